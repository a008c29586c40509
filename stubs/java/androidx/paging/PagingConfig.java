// Stand-in for androidx.paging.PagingConfig (paging is not served): only the members the app calls.
package androidx.paging;

public final class PagingConfig {
    public final int pageSize;

    public PagingConfig(int pageSize) {
        this.pageSize = pageSize;
    }
}
