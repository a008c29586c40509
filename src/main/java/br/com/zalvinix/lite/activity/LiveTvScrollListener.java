/*
 * Watches scrolling of LiveTvActivity's grid and queues a request for more items when the end is
 * near.
 */
package br.com.zalvinix.lite.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LiveTvScrollListener extends RecyclerView.OnScrollListener {

    public final LiveTvActivity activity;
    public final GridLayoutManager layoutManager;

    public LiveTvScrollListener(LiveTvActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Load the next page when the last visible item is within 5 of the end
        if (this.layoutManager.getItemCount() <= this.layoutManager.findLastVisibleItemPosition() + 5) {
            Log.e("RecyclerViewScroll", "Carregando mais itens...");
            int obj = LiveTvActivity.NONE;
            // DeferredTask 8 goes onto the main looper, and a new one is posted on every scroll
            // callback while the condition holds.
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(8, this), 0L);
        }
    }
}
