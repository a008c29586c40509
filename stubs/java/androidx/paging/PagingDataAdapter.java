// Stand-in for androidx.paging.PagingDataAdapter (paging is not served): holds the submitted items and reports NotLoading to the load-state listeners.
package androidx.paging;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> items = new ArrayList<>();
    public final List<Function1<CombinedLoadStates, ?>> loadStateListeners = new ArrayList<>();

    public PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    /**
     * The paging library diffs pages off the main thread and reports real load states; this stub
     * copies the items at once, redraws everything and always reports NotLoading.
     */
    public final void submitData(Lifecycle lifecycle, PagingData<T> pagingData) {
        items = new ArrayList<>(pagingData.items);
        notifyDataSetChanged();
        for (Function1<CombinedLoadStates, ?> listener : new ArrayList<>(loadStateListeners)) {
            listener.invoke(new CombinedLoadStates(new LoadState.NotLoading(false)));
        }
    }

    public final void addLoadStateListener(Function1<CombinedLoadStates, ?> listener) {
        loadStateListeners.add(listener);
    }

    protected final T getItem(int position) {
        return items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
