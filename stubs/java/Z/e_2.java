// Stand-in for androidx customview's ViewDragHelper as the shrunk build names it: only the members the merged code calls.
package Z;

public class e_2 {
    public boolean f() {
        return false;
    }
}
