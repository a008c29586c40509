/*
 * Connects a YouTube player to YouTubePlayerActivity in one of three modes. Mode 1 only records
 * the current second and whether the player is playing into activity fields. Modes 0 and 2 react
 * in onReady by attaching a tracker and loading the video from activity.currentSeconds. That is
 * the position a mode-1 listener keeps up to date. Mode 2 also stores the player, hides the
 * progress bar and marks playback as started.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

public final class YouTubePlayerListener extends AbstractYouTubePlayerListener {

    public final int mode;
    public final YouTubePlayerActivity activity;
    public final String videoId;

    public YouTubePlayerListener(YouTubePlayerActivity activity, String videoId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onCurrentSecond(YouTubePlayer player, float currentSecond) {
        switch (this.mode) {
            case 1:
                // Keeping currentSeconds current lets a later onReady in mode 0 or 2 start the
                // video from this position.
                this.activity.currentSeconds = currentSecond;
                return;
            default:
                super.onCurrentSecond(player, currentSecond);
                return;
        }
    }

    @Override
    public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
        switch (this.mode) {
            case 1:
                // Any state other than PLAYING, such as paused, buffering or ended, sets isPlaying
                // to false.
                this.activity.isPlaying = state == PlayerConstants.PlayerState.PLAYING;
                return;
            default:
                super.onStateChange(player, state);
                return;
        }
    }

    @Override
    public final void onReady(YouTubePlayer player) {
        switch (this.mode) {
            case 0: {
                YouTubePlayerTracker tracker = new YouTubePlayerTracker();
                this.activity.playbackState = tracker;
                player.addListener(tracker);
                // The activity lifecycle is passed so the library can choose between loading the
                // video and only cueing it, starting at currentSeconds.
                YouTubePlayerUtils.loadOrCueVideo(player, this.activity.getLifecycle(), this.videoId, this.activity.currentSeconds);
                return;
            }
            case 1:
                super.onReady(player);
                return;
            default: {
                this.activity.youTubePlayer = player;
                YouTubePlayerTracker tracker = new YouTubePlayerTracker();
                this.activity.playbackState = tracker;
                player.addListener(tracker);
                YouTubePlayerUtils.loadOrCueVideo(player, this.activity.getLifecycle(), this.videoId, this.activity.currentSeconds);
                this.activity.progressBar.setVisibility(View.GONE);
                // isPlaying is set true right away, before any state change event arrives.
                this.activity.isPlaying = true;
                return;
            }
        }
    }
}
