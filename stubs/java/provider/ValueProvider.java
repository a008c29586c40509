// Stand-in for a dependency-injection internal (provider): only the members the merged code calls.
package provider;

public interface ValueProvider {
    Object provide();
}
