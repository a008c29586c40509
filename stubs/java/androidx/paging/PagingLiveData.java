// Stand-in for androidx.paging.PagingLiveData (paging is not served): reads every page of the source at once.
package androidx.paging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public final class PagingLiveData {

    public static <Key, Value> LiveData<PagingData<Value>> getLiveData(Pager<Key, Value> pager) {
        PagingSource<Key, Value> source = pager.pagingSourceFactory.invoke();
        List<Value> all = new ArrayList<>();
        while (true) {
            List<Value> page = source.load(all.size(), pager.config.pageSize);
            if (page.isEmpty()) {
                break;
            }
            all.addAll(page);
        }
        return new MutableLiveData<>(PagingData.from(all));
    }
}
