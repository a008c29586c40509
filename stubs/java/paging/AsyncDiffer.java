// Stand-in for androidx.paging's AsyncPagingDataDiffer internals: only the member the merged code reads.
package paging;

public class AsyncDiffer {
    public Object updateCallback;
}
