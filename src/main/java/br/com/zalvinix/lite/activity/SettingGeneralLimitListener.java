/*
 * Receives the index picked in a limit dialog on the general settings screen. Mode 0 stores it as
 * the live limit and other modes store it as the movie limit. Each pick shows a long toast built
 * from the index, then calls updateLimitTexts so the shown values match the fields.
 */
package br.com.zalvinix.lite.activity;

import android.widget.Toast;

import br.com.zalvinix.lite.utils.Toasty;
import app.dialog.IndexSelectListener;
import app.ui.DialogStyler;

public final class SettingGeneralLimitListener implements IndexSelectListener {
    public final int mode;
    public final SettingGeneralActivity activity;

    public SettingGeneralLimitListener(SettingGeneralActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int index) {
        switch (mode) {
            case 0:
                SettingGeneralActivity activity = this.activity;
                int i = SettingGeneralActivity.defaultValue;
                activity.getClass();
                Boolean todo2 = Boolean.TRUE;
                Toasty.makeText(activity, todo2, DialogStyler.concat("Changed limit (", index, ")"), Toast.LENGTH_LONG);
                // The picked index is stored as is, not mapped to a count, so picking index 2 sets
                // liveLimit to 2.
                activity.liveLimit = index;
                activity.updateLimitTexts();
                break;
            default:
                SettingGeneralActivity activity2 = this.activity;
                int i2 = SettingGeneralActivity.defaultValue;
                activity2.getClass();
                Boolean todo3 = Boolean.TRUE;
                Toasty.makeText(activity2, todo3, DialogStyler.concat("Changed limit (", index, ")"), Toast.LENGTH_LONG);
                activity2.movieLimit = index;
                activity2.updateLimitTexts();
                break;
        }
    }
}
