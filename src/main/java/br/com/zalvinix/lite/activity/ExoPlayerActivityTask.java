/*
 * A Runnable that calls back into the player activity: mode 0 starts playback, and any other mode
 * plays the next episode, so one class can be posted for either action.
 */
package br.com.zalvinix.lite.activity;

import java.net.CookieManager;

public final class ExoPlayerActivityTask implements Runnable {
    public final int mode;
    public final ExoPlayerActivity activity;

    public ExoPlayerActivityTask(ExoPlayerActivity exoPlayerActivity, int i) {
        this.mode = i;
        this.activity = exoPlayerActivity;
    }

    @Override
    public final void run() {
        ExoPlayerActivity exoPlayerActivity = this.activity;
        switch (this.mode) {
            case 0:
                CookieManager manager = ExoPlayerActivity.cookieManager;
                exoPlayerActivity.startPlayback();
                return;
            default:
                CookieManager manager2 = ExoPlayerActivity.cookieManager;
                exoPlayerActivity.playNextEpisode();
                return;
        }
    }
}
