// Stand-in for androidx.paging's LoadState.NotLoading: only the member the merged code reads.
package paging;

public class NotLoadingState extends LoadState {
    public static final NotLoadingState idle = new NotLoadingState();
}
