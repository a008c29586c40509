// Stand-in for a dependency-injection internal (lazy provider): only the members the merged code calls.
package provider;

public interface LazyProvider {
    Object provide();
}
