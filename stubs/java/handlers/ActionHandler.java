// Stand-in for guava's Supplier / Suppliers memoizing internals as the shrunk build names them: only the members the merged code uses.
package handlers;

import java.io.Serializable;

public class ActionHandler implements Closer, Serializable {
    public ActionHandler(Closer delegate) {
    }
}
