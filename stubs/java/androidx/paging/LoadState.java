// Stand-in for androidx.paging.LoadState (paging is not served): only the members the app calls.
package androidx.paging;

public abstract class LoadState {
    public LoadState(boolean endOfPaginationReached) {
    }

    public static final class NotLoading extends LoadState {
        public NotLoading(boolean endOfPaginationReached) {
            super(endOfPaginationReached);
        }
    }
}
