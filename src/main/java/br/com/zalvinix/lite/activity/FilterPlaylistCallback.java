/*
 * Passes list, order, refresh and position events of the playlist filter screen back to that
 * screen. In mode 2 a picked position schedules a FilterRunnable on the main thread. In other
 * modes it returns that item's stream id to the caller and closes the screen. Continue and order
 * changes reload the list, and a delayed refresh reapplies the current search through
 * FilterPlaylistTask.
 */
package br.com.zalvinix.lite.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.adapters.ItemSelectListener;
import app.adapters.PositionCallback;
import app.dialog.DataListener;
import dialog.OrderCallback;
import dialog.RefreshListener;
import model.Channel;

public final class FilterPlaylistCallback implements DataListener, OrderCallback, RefreshListener, PositionCallback, ItemSelectListener {
    public final int mode;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistCallback(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPosition(int position) {
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 2:
                int i = FilterPlaylistActivity.DEFAULT_FLAG;
                // Posting with zero delay runs the runnable on the main looper after the current
                // event finishes, not inside this call.
                new Handler(Looper.getMainLooper()).postDelayed(new FilterRunnable(activity, position, 0), 0);
                break;
            default:
                int j = FilterPlaylistActivity.DEFAULT_FLAG;
                activity.getClass();
                Intent resultIntent = new Intent();
                // position indexes multiAdapter.items directly, so it must be a valid index there,
                // and the item must be a Channel.
                resultIntent.putExtra("stream_id", ((Channel) activity.multiAdapter.items.get(position)).getStreamId());
                // RESULT_OK with the stream_id extra lets the screen that started this one read
                // the chosen id from its activity result.
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                break;
        }
    }

    @Override
    public void onContinue() {
        FilterPlaylistActivity activity = this.activity;
        // Both modes reload the list the same way.
        switch (mode) {
            case 0:
                int i = FilterPlaylistActivity.DEFAULT_FLAG;
                activity.refreshList();
                break;
            default:
                int j = FilterPlaylistActivity.DEFAULT_FLAG;
                activity.refreshList();
                break;
        }
    }

    @Override
    public void onOrderChanged() {
        onContinue();
    }

    @Override
    public void onRefreshDelayed() {
        int i = FilterPlaylistActivity.DEFAULT_FLAG;
        FilterPlaylistActivity activity = this.activity;
        // Mode 1 of FilterPlaylistTask reapplies searchQuery once the main looper reaches it.
        new Handler(Looper.getMainLooper()).postDelayed(new FilterPlaylistTask(activity, 1), 0);
    }
}
