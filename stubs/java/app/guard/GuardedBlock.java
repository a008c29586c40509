// Stand-in for a kotlinx-coroutines flow collecting block: only the constructor the merged code calls.
package app.guard;

public class GuardedBlock {
    public final Object owner;
    public final GuardedCollector collector;
    public final Object continuation;

    public GuardedBlock(Object owner, GuardedCollector collector, Object continuation) {
        this.owner = owner;
        this.collector = collector;
        this.continuation = continuation;
    }
}
