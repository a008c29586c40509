// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags internal: only the members the merged code calls.
package bounds;

public class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public boolean matches() {
        return false;
    }
}
