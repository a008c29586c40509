/*
 * Copies each matching count from the map onto the adapter's category items, keyed by category id.
 * It then posts a CategoryCountTask to the adapter's main-thread handler so the list refreshes
 * there.
 */
package tasks;

import app.adapters.CategoryCountTask;
import app.adapters.ChannelListAdapter;
import model.CategoryItem;

import java.util.Map;

/**
 * Kind 15 writes per-category counts into the adapter's categories, then refreshes the list on the
 * main thread.
 */
public final class DispatchTask implements Runnable {
    public final ChannelListAdapter adapter;
    public final Map counts;

    public DispatchTask(int kind, ChannelListAdapter adapter, Map counts) {
        this.adapter = adapter;
        this.counts = counts;
    }

    @Override
    public final void run() {
        // A null map skips the copy, but the refresh is still posted.
        if (counts != null) {
            for (Object item : adapter.all) {
                Object total = counts.get(((CategoryItem) item).id);
                // Categories missing from the map keep their current count.
                if (total != null) {
                    ((CategoryItem) item).count = String.valueOf(total);
                }
            }
        }
        adapter.mainHandler.post(new CategoryCountTask(adapter, 1));
    }
}
