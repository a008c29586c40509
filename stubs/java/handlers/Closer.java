// Stand-in for guava's Supplier / Suppliers memoizing internals as the shrunk build names them: only the members the merged code uses.
package handlers;

public interface Closer {
}
