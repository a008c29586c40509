// Stand-in for a kotlinx-coroutines flow collector type: only what the merged code names.
package app.guard;

public interface GuardedCollector {
}
