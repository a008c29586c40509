/*
 * Click handler for the player settings screen: mode 0 closes it, mode 1 sets the internal player
 * flag, and any other mode clears it.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

public final class SettingPlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingPlayerActivity activity;

    public SettingPlayerClickListener(SettingPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0:
                SettingPlayerActivity activity = this.activity;
                int i = SettingPlayerActivity.defaultValue;
                activity.finish();
                break;
            case 1:
                // Only the field changes here; this listener does not save it or redraw anything.
                this.activity.useInternalPlayer = true;
                break;
            default:
                this.activity.useInternalPlayer = false;
                break;
        }
    }
}
