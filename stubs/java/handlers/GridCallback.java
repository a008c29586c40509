// Stand-in for guava's Supplier / Suppliers memoizing internals as the shrunk build names them: only the members the merged code uses.
package handlers;

public class GridCallback implements Closer {
    public Closer delegate;
    public Object value;

    public GridCallback(Closer delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (delegate != null) {
            value = delegate.get();
            delegate = null;
        }
        return value;
    }
}
