/*
 * Handles clicks on the filter screen, with the mode fixed at construction choosing the action.
 * Mode 0 closes the activity. Every other mode copies the activity's current streams into the
 * shared channel list and opens the live player with a shared-element transition.
 */
package br.com.zalvinix.lite.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import br.com.zalvinix.lite.R;
import config.AppConfig;

public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterActivity activity;

    public FilterClickListener(FilterActivity filterActivity, int i) {
        this.mode = i;
        this.activity = filterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = FilterActivity.INITIAL_INDEX;
                this.activity.finish();
                return;
            default:
                // With no streams loaded there is nothing to play, so the click is ignored and the
                // shared channel list is left as it was.
                if (this.activity.streams.isEmpty()) {
                    return;
                }
                FilterActivity filterActivity = this.activity;
                AppConfig.currentPosition = filterActivity.noSelection;
                ArrayList playlist = AppConfig.channels;
                // The shared list is emptied first and then refilled from this screen's streams;
                // an already empty list skips the clear call.
                if (!playlist.isEmpty()) {
                    playlist.clear();
                }
                AppConfig.setChannels(this.activity.streams);
                Intent intent = new Intent(this.activity, (Class<?>) ExoPlayerLiveActivity.class);
                // The animation bundle carries the view found by adViewContainer into the player
                // activity as a shared element named video_player.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this.activity, filterActivity.findViewById(R.id.adViewContainer), "video_player");
                this.activity.startActivity(intent, options.toBundle());
                return;
        }
    }
}
