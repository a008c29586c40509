// Stand-in for CoordinatorLayout.LayoutParams as the merged code reads it: only the member it uses.
package app.coordinator;

public class ChildLayoutParams {
    public Object behavior;
}
