package br.com.zalvinix.lite.activity;

import android.view.View;

/**
 * Mode 1 tracks position and play state. Mode 0 only sets up a player again, and any other mode
 * performs the first setup.
 */
public final class YouTubePlayerListener extends k8.a_2 {

    public final int mode;
    public final YouTubePlayerActivity activity;
    public final String videoId;

    public YouTubePlayerListener(YouTubePlayerActivity activity, String videoId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void g(j8.a_2 player, float currentSecond) {
        switch (this.mode) {
            case 1:
                // Kept current so that c() can pass the last known second when a player is set up
                // again.
                this.activity.currentSeconds = currentSecond;
                return;
            default:
                super.g(player, currentSecond);
                return;
        }
    }

    @Override
    public void j(j8.a_2 player, int state) {
        switch (this.mode) {
            case 1:
                this.activity.isPlaying = state == 4;
                return;
            default:
                super.j(player, state);
                return;
        }
    }

    @Override
    public final void c(j8.a_2 player) {
        switch (this.mode) {
            // Mode 0 does not store the player or touch the progress bar or isPlaying.
            case 0: {
                m8.d_2 tracker = new m8.d_2();
                // A new tracker replaces playbackState on every setup and is added to the player's
                // c list before the start call.
                this.activity.playbackState = tracker;
                n8.h_2 webViewPlayer = (n8.h_2) player;
                webViewPlayer.c.add(tracker);
                S9.l_2.f(webViewPlayer, this.activity.videoKey, this.videoId, this.activity.currentSeconds);
                return;
            }
            default: {
                this.activity.youTubePlayer = player;
                m8.d_2 tracker = new m8.d_2();
                this.activity.playbackState = tracker;
                n8.h_2 webViewPlayer = (n8.h_2) player;
                webViewPlayer.c.add(tracker);
                S9.l_2.f(webViewPlayer, this.activity.videoKey, this.videoId, this.activity.currentSeconds);
                this.activity.progressBar.setVisibility(View.GONE);
                this.activity.isPlaying = true;
                return;
            }
        }
    }
}
