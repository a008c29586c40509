// Stand-in for the API 26 accessibility node-provider compat wrapper (library internal): only the constructor the merged code calls.
package app.accessibility;

public class NodeProvider26 extends NodeProvider {
    public NodeProvider26(Object owner) {
        super(owner);
    }
}
