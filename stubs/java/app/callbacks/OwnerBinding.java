// Stand-in for a library binding object that holds its owner: only the constructor the merged code calls.
package app.callbacks;

public class OwnerBinding {
    public OwnerBinding(Object owner) {
    }
}
