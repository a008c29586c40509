/*
 * Click handler for the time format screen: mode 0 closes it, mode 1 picks the 12-hour format, and
 * any other mode picks the 24-hour format.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

public final class SettingTimeFormatClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingTimeFormatActivity activity;

    public SettingTimeFormatClickListener(SettingTimeFormatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0:
                SettingTimeFormatActivity activity = this.activity;
                int i = SettingTimeFormatActivity.defaultValue;
                activity.finish();
                break;
            case 1:
                // Only the flag changes; this listener does not save it or refresh the view.
                this.activity.use24HourFormat = false;
                break;
            default:
                this.activity.use24HourFormat = true;
                break;
        }
    }
}
