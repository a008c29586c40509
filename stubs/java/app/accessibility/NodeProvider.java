// Stand-in for the accessibility node-provider compat wrapper (library internal): only the constructor the merged code calls.
package app.accessibility;

public class NodeProvider {
    public NodeProvider(Object owner) {
    }
}
