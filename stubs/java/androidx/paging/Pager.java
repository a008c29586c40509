// Stand-in for androidx.paging.Pager (paging is not served): only the members the app calls.
package androidx.paging;

import kotlin.jvm.functions.Function0;

public final class Pager<Key, Value> {
    public final PagingConfig config;
    public final Function0<? extends PagingSource<Key, Value>> pagingSourceFactory;

    public Pager(PagingConfig config, Function0<? extends PagingSource<Key, Value>> pagingSourceFactory) {
        this.config = config;
        this.pagingSourceFactory = pagingSourceFactory;
    }
}
