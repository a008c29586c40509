/*
 * Handles clicks on the format settings screen. Mode 0 closes it, and modes 1, 2 and anything
 * higher set the activity's liveFormat to 0, 1 and 2.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

public final class SettingFormatClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingFormatActivity activity;

    public SettingFormatClickListener(SettingFormatActivity settingFormatActivity, int i) {
        this.mode = i;
        this.activity = settingFormatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = SettingFormatActivity.defaultValue;
                this.activity.finish();
                return;
            case 1:
                // Only the field changes here; this listener neither saves nor redraws anything,
                // so persisting liveFormat is up to the activity.
                this.activity.liveFormat = 0;
                return;
            case 2:
                this.activity.liveFormat = 1;
                return;
            default:
                this.activity.liveFormat = 2;
                return;
        }
    }
}
