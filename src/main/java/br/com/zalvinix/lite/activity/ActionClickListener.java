/*
 * Runs the click actions of ExoPlayerLiveActivity, with one listener per control and mode fixed
 * when the listener is built. Each action works directly on the activity's public fields: its
 * player, player view, icons and favorites store. The favorite and multi-screen actions read the
 * shared channel list and position from AppConfig, so the screen must have set both before those
 * controls are clicked. A mode with no case of its own falls to the default branch and shows the
 * controls.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.TrackSelectionParameters;

import br.com.zalvinix.lite.R;
import config.AppConfig;
import app.database.StreamDatabase;
import model.Channel;

import java.util.ArrayList;

/**
 * Multi-purpose click listener for ExoPlayerLiveActivity.
 * A single class handles all of the activity's click actions by dispatching on mode.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Modes 0 to 14 each have a case; any other value takes the default branch.
     */
    public final int mode;
    public final ExoPlayerLiveActivity activity;

    public ActionClickListener(ExoPlayerLiveActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ExoPlayerLiveActivity a = this.activity;
        switch (mode) {
            case 0:
                a.backButton.setVisibility(View.GONE);
                a.prevIcon.setVisibility(View.VISIBLE);
                a.nextIcon.setVisibility(View.VISIBLE);
                a.loadingProgress.setVisibility(View.VISIBLE);
                break;
            case 1:
                a.handlePlayback(a.player);
                break;
            case 2:
                a.closeActivity();
                break;
            case 3:
                a.playerView.toggleControls();
                break;
            case 4:
                // TrackSelectionParameters cannot be changed in place, so each branch copies it
                // with buildUpon, flips the text track and sets the rebuilt copy back on the
                // player.
                TrackSelectionParameters params = a.player.getTrackSelectionParameters();
                // track type 3 is the text (subtitle) track
                if (!params.disabledTrackTypes.contains(3)) {
                    TrackSelectionParameters.Builder builder = params.buildUpon();
                    builder.setTrackTypeDisabled(3, true);
                    a.player.setTrackSelectionParameters(builder.build());
                    a.closeButton.setImageResource(R.drawable.ic_subtitles_on);
                } else {
                    TrackSelectionParameters.Builder builder = params.buildUpon();
                    builder.setTrackTypeDisabled(3, false);
                    a.player.setTrackSelectionParameters(builder.build());
                    a.closeButton.setImageResource(R.drawable.ic_subtitles_off);
                }
                break;
            case 5:
                // The flag is flipped first and then read back, so the icon follows the new state.
                // For example, a paused player becomes true and gets ic_fullscreen_on.
                a.player.setPlayWhenReady(!a.player.getPlayWhenReady());
                a.fullscreenIcon.setImageResource(
                        Boolean.TRUE.equals(Boolean.valueOf(a.player.getPlayWhenReady()))
                                ? R.drawable.ic_fullscreen_on : R.drawable.ic_fullscreen_off);
                break;
            case 6:
                a.player.setPlayWhenReady(!a.player.getPlayWhenReady());
                // Same toggle as mode 5, but the result is shown on the tablet icon.
                a.fullscreenIconTablet.setImageResource(
                        Boolean.TRUE.equals(Boolean.valueOf(a.player.getPlayWhenReady()))
                                ? R.drawable.ic_fullscreen_on : R.drawable.ic_fullscreen_off);
                break;
            case 7: {
                // AppConfig.currentPosition must be a valid index into AppConfig.channels; both
                // branches read it.
                ArrayList<Channel> streams = AppConfig.channels;
                // If the stream is already a favorite it is removed, otherwise it is added, so a
                // second click undoes the first. A channel whose stream id is null skips the
                // delete step.
                if (Boolean.TRUE.equals(a.favoritesStore.hasLiveStream("fav_live",
                        streams.get(AppConfig.currentPosition).getStreamId()))) {
                    StreamDatabase store = a.favoritesStore;
                    String streamId = streams.get(AppConfig.currentPosition).getStreamId();
                    if (streamId != null) {
                        try {
                            if (Boolean.TRUE.equals(store.hasLiveStream("fav_live", streamId))) {
                                // The delete is limited to this stream id and the current user's
                                // id, so other users' favorites stay untouched.
                                store.database.delete("fav_live", "stream_id=? AND user_id=?",
                                        new String[]{streamId, String.valueOf(store.session.getUserId())});
                            }
                        } catch (Exception ignored) {
                            // a failed removal is ignored
                        }
                    }
                    a.favoriteIcon.setImageResource(2131231177);
                    Toast.makeText(a, a.getString(R.string.favourite_removed), 0).show();
                } else {
                    // The whole Channel object at the current position is stored, not only its id.
                    a.favoritesStore.saveLive("fav_live",
                            streams.get(AppConfig.currentPosition), 0);
                    a.favoriteIcon.setImageResource(2131231176);
                    Toast.makeText(a, a.getString(R.string.favourite_added), 0).show();
                }
                break;
            }
            case 8:
                a.previousChannel();
                break;
            case 9:
                a.previousChannel();
                break;
            case 10:
                a.hideCategoryPanel();
                break;
            case 11: {
                // Stopping the player first means this stream does not keep playing behind the new
                // screen. The null check lets the action run even before a player exists.
                if (a.player != null) a.player.stop();
                Intent i = new Intent(a, MultipleScreenActivity.class);
                i.putExtra("is_player", true);
                // The multi-screen view receives the stream id of the channel playing now. This
                // needs AppConfig.currentPosition to be a valid index.
                i.putExtra("stream_id", ((Channel) AppConfig.channels.get(AppConfig.currentPosition)).getStreamId());
                a.startActivity(i);
                // Finishing removes this screen from the back stack once the multi-screen activity
                // has been started.
                a.finish();
                break;
            }
            case 12:
                // Scaling is skipped unless both the player and its view exist, and in that case
                // scaleMode stays unchanged.
                if (a.player != null && a.playerView != null) {
                    // scaleMode cycles 1 → 2 → 3 → 1. From 1 it sets resize mode 3 with video
                    // scaling mode 1, and from 2 resize mode 4 with scaling mode 2. Any other value,
                    // such as 0, resets to resize mode 0 with scaling mode 1.
                    switch (a.scaleMode) {
                        case 1:
                            a.playerView.setResizeMode(3);
                            a.player.setVideoScalingMode(1);
                            a.scaleMode = 2;
                            break;
                        case 2:
                            a.playerView.setResizeMode(4);
                            a.player.setVideoScalingMode(2);
                            a.scaleMode = 3;
                            break;
                        default:
                            a.playerView.setResizeMode(0);
                            a.player.setVideoScalingMode(1);
                            a.scaleMode = 1;
                            break;
                    }
                }
                break;
            case 13:
                a.toggleInfoOverlay(true);
                break;
            case 14:
                a.toggleInfoOverlay(false);
                break;
            default:
                // Any mode outside 0 to 14 ends up here.
                a.showControls();
                break;
        }
    }
}
