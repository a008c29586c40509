// Stand-in for leanback's ViewsStateBundle as the merged code names it.
package state;

public class ViewStateHolder {
    public Object store;
}
