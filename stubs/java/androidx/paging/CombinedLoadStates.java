// Stand-in for androidx.paging.CombinedLoadStates (paging is not served): only the members the app calls.
package androidx.paging;

public final class CombinedLoadStates {
    public final LoadState refresh;

    public CombinedLoadStates(LoadState refresh) {
        this.refresh = refresh;
    }
}
