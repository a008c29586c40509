/*
 * A Runnable whose mode picks one of two jobs on the player activity. Mode 0 refreshes the channel
 * view once. Any other mode writes the current time into the clock text and reschedules itself on
 * the activity's main handler every second.
 */
package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.R;

import java.net.CookieManager;
import java.util.Date;
import java.util.Locale;

public final class ClockTicker implements Runnable {
    public final ExoPlayerLiveActivity activity;
    public final int mode;

    public ClockTicker(ExoPlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ExoPlayerLiveActivity player = this.activity;
        switch (mode) {
            case 0:
                CookieManager cookieManager = ExoPlayerLiveActivity.cookieManager;
                player.refreshChannelView();
                return;
            default:
                if (player.clockText != null) {
                    String time = player.dateFormat.format(new Date());
                    player.getString(R.string.refresh_layout).toUpperCase(Locale.getDefault());
                    player.clockText.setText(time);
                    // Reposting this same instance keeps the clock ticking; the cycle stops on the
                    // first run that finds clockText null.
                    player.mainHandler.postDelayed(this, 1000L);
                }
                return;
        }
    }
}
