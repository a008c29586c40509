/*
 * Routes the filter screen's adapter and dialog events back to the activity: category position
 * changes, continue requests, channel clicks and focus changes. A channel click ends the screen
 * and returns the chosen stream id to the screen that started it for a result.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.adapters.FocusSelectListener;
import app.adapters.ItemClickListener2;
import app.adapters.PositionCallback;
import app.dialog.DataListener;
import handlers.PositionRunnable;
import model.Channel;

public final class FilterSelectionCallbacks implements PositionCallback, ItemClickListener2, FocusSelectListener, DataListener {
    public final FilterActivity activity;

    public FilterSelectionCallbacks(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public void onPosition(int i) {
        // Reporting the category that is already selected is ignored, so selectCategory is not
        // called again for it.
        if (this.activity.selectedIndex != i) {
            this.activity.selectCategory(i);
        }
    }

    @Override
    public void onContinue() {
        int i = FilterActivity.INITIAL_INDEX;
        // A continue request from the dialog simply reloads the activity's data.
        this.activity.loadData();
    }

    @Override
    public void onItemClick(Channel channel, int i) {
        int i2 = FilterActivity.INITIAL_INDEX;
        FilterActivity filterActivity = this.activity;
        Intent intent = new Intent();
        // RESULT_OK (-1) returns the clicked channel's stream id.
        intent.putExtra("stream_id", channel.getStreamId());
        filterActivity.setResult(-1, intent);
        filterActivity.finish();
    }

    @Override
    public void onFocused(int i) {
        int i2 = FilterActivity.INITIAL_INDEX;
        FilterActivity filterActivity = this.activity;
        // Handling of the new position is deferred one second on the main looper. Each focus
        // change posts its own runnable and none is cancelled, so quick focus moves queue several.
        new Handler(Looper.getMainLooper()).postDelayed(new PositionRunnable(filterActivity, i, 4), 1000L);
    }
}
