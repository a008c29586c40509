/*
 * Handles the buttons of SettingAutomationActivity. Kind 0 finishes it; every other kind builds
 * six interval choices and shows them in a grid dialog.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import java.util.ArrayList;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.R;
import model.ListOption;

/**
 * Type 0 closes the screen; type 1 opens the update-interval picker, which reports to
 * ActivityCallback type 10.
 */
public final class SettingAutomationClickListener implements View.OnClickListener {
    public final int type;
    public final SettingAutomationActivity activity;

    public SettingAutomationClickListener(SettingAutomationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingAutomationActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            default:
                ArrayList list = new ArrayList();
                // Each option pairs its label with the hour count. activity.updateIntervalHours
                // goes in as the current value, so the dialog opens on the chosen interval.
                list.add(new ListOption("1 Hours", 1));
                list.add(new ListOption("3 Hours", 3));
                list.add(new ListOption("6 Hours", 6));
                list.add(new ListOption("12 Hours", 12));
                list.add(new ListOption("24 Hours", 24));
                list.add(new ListOption("48 Hours", 48));
                DialogHelper.showGridDialog(activity, list, activity.updateIntervalHours, activity.getString(R.string.settings_update_interval), new ActivityCallback(activity, 10));
                return;
        }
    }
}
