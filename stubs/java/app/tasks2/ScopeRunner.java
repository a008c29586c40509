// Stand-in for kotlinx-coroutines' scope runner: only the member the merged code calls.
package app.tasks2;

import app.guard.GuardedBlock;

public class ScopeRunner {
    public static Object runScoped(GuardedBlock block) {
        return null;
    }
}
