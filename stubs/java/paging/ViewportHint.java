// Stand-in for androidx.paging's internal ViewportHint.
package paging;

public class ViewportHint {
}
