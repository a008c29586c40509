/*
 * Routes callbacks from the live player screen back to its activity: category selection, a
 * continue signal, channel clicks and player controller visibility changes. Each handler reads and
 * writes the activity's public fields directly, so it must only run while that activity is alive.
 * A channel click saves the scroll state of both lists, puts the activity's channel list and the
 * clicked index into the static AppConfig state, and posts a task to the UI thread before showing
 * the player controls.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import androidx.media3.ui.PlayerView;

import app.adapters.ItemClickListener2;
import app.adapters.PositionCallback;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import config.AppConfig;
import app.dialog.DataListener;
import model.Channel;

public final class ExoPlayerLiveListener implements DataListener, PositionCallback, ItemClickListener2, PlayerView.ControllerVisibilityListener {
    public final ExoPlayerLiveActivity activity;

    public ExoPlayerLiveListener(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPosition(int index) {
        // Only a change of category does anything, so a repeated notification for the current
        // position does not reselect or rescroll it.
        if (activity.selectedIndex != index) {
            this.activity.selectCategory(index);
            if (this.activity.channelAdapter != null) {
                this.activity.channelRecycler.scrollToPosition(0);
                // Posted after the scroll request so the task runs on a later pass of the
                // recycler's message queue, once the jump to the top is queued.
                this.activity.channelRecycler.post(new ExoPlayerLiveTask(this.activity, 6));
            }
        }
    }

    @Override
    public void onContinue() {
        this.activity.loadChannels();
    }

    @Override
    public void onItemClick(Channel channel, int index) {
        if (AppUtils.isTvDevice(activity)) {
            activity.loadingLayout.setVisibility(View.VISIBLE);
        }
        activity.channelAdapter.setFocusedPosition(index);
        activity.epgLoader.saveScrollState("category1", activity.categoryRecycler, activity.categoryAdapter.selected);
        activity.epgLoader.saveScrollState("live1", activity.channelRecycler, activity.channelAdapter.focusedPosition);
        AppUtils2.flagTwo = Boolean.TRUE;
        // The shared channel list is emptied and replaced with the activity's list, and the
        // clicked index becomes the current position in it.
        AppConfig.currentPosition = index;
        if (!AppConfig.channels.isEmpty()) {
            AppConfig.channels.clear();
        }
        AppConfig.setChannels(activity.channelList);
        activity.runOnUiThread(new ExoPlayerLiveTask(this.activity, 4));
        activity.playerView.setUseController(true);
        activity.playerView.hideController();
        activity.showControls();
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        boolean z = true;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the panel counts as open only while
        // the controller is visible.
        activity.panelOpen = visibility == 0;
        activity.isTablet = activity.playerView.isControllerFullyVisible();
        if (visibility == 8) {
            activity.loadingLayout.setVisibility(View.GONE);
        }
        if (activity.isTablet) {
            activity.findViewById(R.id.settingsButton).requestFocus();
        }
        ExoPlayerLiveActivity exoPlayerLiveActivity = activity;
        if (visibility != 0) {
            z = false;
        }
        // The system bars are shown only while the controller is visible.
        AppUtils2.setSystemBarsVisible(exoPlayerLiveActivity, activity.playerView, z);
    }
}
