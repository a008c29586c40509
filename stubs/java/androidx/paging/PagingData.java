// Stand-in for androidx.paging.PagingData (paging is not served): only the members the app calls.
package androidx.paging;

import java.util.ArrayList;
import java.util.List;

public final class PagingData<T> {
    public final List<T> items;

    public PagingData(List<T> items) {
        this.items = items;
    }

    public static <T> PagingData<T> empty() {
        return new PagingData<>(new ArrayList<T>());
    }

    public static <T> PagingData<T> from(List<T> items) {
        return new PagingData<>(items);
    }
}
