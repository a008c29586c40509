// Stand-in for Kotlin's collections ListBuilder as the shrunk build names it: only the members the merged code uses.
package collections;

public class GrowableList {
    public static final GrowableList EMPTY = new GrowableList();
    public GrowableList parent;
    public boolean readOnly;
    public int length;

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
