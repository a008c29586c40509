// Stand-in for an RxJava callback observer internal: only the members the merged code reads.
package observers;

public class CallbackSet {
    public Object errorConsumer;
}
