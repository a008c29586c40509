/*
 * Handles two buttons on the multi-screen settings screen: mode 0 closes the screen and any other
 * mode opens the menu dialog from DialogHelper.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import callbacks.ActivationCallback;
import app.dialog.DialogHelper;

public final class SettingMultiScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingMultiScreenActivity activity;

    public SettingMultiScreenClickListener(SettingMultiScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0:
                SettingMultiScreenActivity activity = this.activity;
                int i = SettingMultiScreenActivity.defaultValue;
                activity.finish();
                break;
            default:
                SettingMultiScreenActivity activity2 = this.activity;
                int i2 = SettingMultiScreenActivity.defaultValue;
                // The dialog reports back through ActivationCallback mode 28, which is built
                // around this same activity, so its result goes to the screen that opened it.
                DialogHelper.showMenuDialog(activity2, new ActivationCallback(28, this.activity));
                break;
        }
    }
}
