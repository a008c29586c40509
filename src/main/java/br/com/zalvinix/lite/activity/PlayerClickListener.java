/*
 * Sends a click to ExoPlayerLiveActivity's channel switching: mode 0 goes to the previous channel
 * and any other mode to the next.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import br.com.zalvinix.lite.utils.AppUtils2;

public final class PlayerClickListener implements View.OnClickListener {

    public final int mode;
    public final ExoPlayerLiveActivity activity;

    public PlayerClickListener(ExoPlayerLiveActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The shared static AppUtils2.flagTwo is set before the switch in both branches,
                // so code reading it during the change already sees TRUE.
                AppUtils2.flagTwo = Boolean.TRUE;
                this.activity.previousChannel();
                return;
            default:
                AppUtils2.flagTwo = Boolean.TRUE;
                this.activity.nextChannel();
                return;
        }
    }
}
