// Stand-in for androidx.paging's internal ViewportHint.Access.
package paging;

public class AccessHint extends ViewportHint {
}
