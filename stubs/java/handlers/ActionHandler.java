// Stand-in for guava's Supplier / Suppliers memoizing internals as the shrunk build names them: only the members the merged code uses.
package handlers;

import java.io.Serializable;

public class ActionHandler implements Closer, Serializable {
    public final Closer delegate;
    public transient boolean initialized;
    public transient Object value;

    public ActionHandler(Closer delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (!initialized) {
            value = delegate.get();
            initialized = true;
        }
        return value;
    }
}
