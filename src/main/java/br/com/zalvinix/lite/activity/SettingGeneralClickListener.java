/*
 * Handles clicks on the general settings screen. Mode 0 closes the screen. Mode 1 opens a grid
 * dialog for the movie list limit, and any other mode opens one for the live limit. Each dialog
 * starts on the stored value, or 20 when none is stored, and hands the choice to a
 * SettingGeneralLimitListener built with mode 1 for movies or mode 0 for live.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import br.com.zalvinix.lite.R;
import app.dialog.DialogHelper;
import model.ListOption;

public final class SettingGeneralClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingGeneralActivity activity;

    public SettingGeneralClickListener(SettingGeneralActivity settingGeneralActivity, int i) {
        this.mode = i;
        this.activity = settingGeneralActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = SettingGeneralActivity.defaultValue;
                this.activity.finish();
                return;
            case 1:
                int i2 = SettingGeneralActivity.defaultValue;
                ArrayList arrayList = new ArrayList();
                // The six options pair each label with the limits 10, 20, 30, 40, 50 and 55; the
                // ints are the values, and the strings are only the text shown.
                arrayList.add(new ListOption("10 Lists", 10));
                arrayList.add(new ListOption("20 Lists", 20));
                arrayList.add(new ListOption("30 Lists", 30));
                arrayList.add(new ListOption("40 Lists", 40));
                arrayList.add(new ListOption("50 Lists", 50));
                arrayList.add(new ListOption("55 Lists", 55));
                SettingGeneralActivity settingGeneralActivity = this.activity;
                // The preselected value comes from movie_limit in the settings' SharedPreferences
                // and falls back to 20, so a fresh install opens on 20 Lists.
                DialogHelper.showGridDialog(settingGeneralActivity, arrayList, ((SharedPreferences) settingGeneralActivity.settings.preferences).getInt("movie_limit", 20), this.activity.getString(R.string.epg_set_limit), new SettingGeneralLimitListener(this.activity, 1));
                return;
            default:
                int i3 = SettingGeneralActivity.defaultValue;
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(new ListOption("10 Lists", 10));
                arrayList2.add(new ListOption("20 Lists", 20));
                arrayList2.add(new ListOption("30 Lists", 30));
                arrayList2.add(new ListOption("40 Lists", 40));
                arrayList2.add(new ListOption("50 Lists", 50));
                arrayList2.add(new ListOption("55 Lists", 55));
                SettingGeneralActivity settingGeneralActivity2 = this.activity;
                // This builds the same list as the movie dialog but reads live_limit and answers
                // through mode 0 of the limit listener.
                DialogHelper.showGridDialog(settingGeneralActivity2, arrayList2, ((SharedPreferences) settingGeneralActivity2.settings.preferences).getInt("live_limit", 20), this.activity.getString(R.string.epg_set_limit), new SettingGeneralLimitListener(this.activity, 0));
                return;
        }
    }
}
