// Stand-in for a kotlinx-coroutines flow collecting block: only the constructor the merged code calls.
package app.guard;

public class GuardedBlock {
    public GuardedBlock(Object owner, GuardedCollector collector, Object continuation) {
    }
}
