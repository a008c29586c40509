// Stand-in for androidx.paging.PagingSource (paging is not served): a source read synchronously, one page at a time.
package androidx.paging;

import java.util.List;

public abstract class PagingSource<Key, Value> {
    public abstract List<Value> load(int offset, int loadSize);
}
