/*
 * Saves the general settings form on click. It writes the agent name, autoplay, category order,
 * splash audio and both list limits to preferences. It then swaps the save button for a progress
 * bar and runs a deferred task half a second later. The limits are read from the activity's
 * liveLimit and movieLimit fields rather than from the dialogs, so those fields must already hold
 * the chosen values when this runs.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import br.com.zalvinix.lite.R;
import prefs.AppPreferences;
import app.iptv.IptvStore;

public final class SettingGeneralSaveListener implements View.OnClickListener {
    public final SettingGeneralActivity activity;
    /**
     * These views are captured when the listener is built; their values are read only at click
     * time, so edits made after construction are saved.
     */
    public final EditText nameInput;
    public final CheckBox autoplayBox;
    public final CheckBox categoriesBox;
    public final CheckBox splashBox;

    public SettingGeneralSaveListener(SettingGeneralActivity settingGeneralActivity, EditText editText, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        this.activity = settingGeneralActivity;
        this.nameInput = editText;
        this.autoplayBox = checkBox;
        this.categoriesBox = checkBox2;
        this.splashBox = checkBox3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingGeneralActivity activity = this.activity;
        AppPreferences appPreferences = activity.settings;
        String obj = this.nameInput.getText().toString();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) appPreferences.editor;
        editor.putString("agent_name", obj);
        // apply writes to storage asynchronously, so each group of keys is committed without
        // blocking the UI thread.
        editor.apply();
        // Autoplay is saved only when the login type is not playlist; for playlist logins the
        // stored is_autoplay_epg keeps its earlier value.
        if (!activity.settings.getLoginType().equals("playlist")) {
            AppPreferences appPreferences2 = activity.settings;
            boolean autoplay = this.autoplayBox.isChecked();
            SharedPreferences.Editor editor2 = (SharedPreferences.Editor) appPreferences2.editor;
            editor2.putBoolean("is_autoplay_epg", autoplay);
            editor2.apply();
        }
        // Category order is written through activity.appSettings, not through the settings object
        // used for the other keys.
        IptvStore appSettings = activity.appSettings;
        boolean categoriesOrder = this.categoriesBox.isChecked();
        ((SharedPreferences.Editor) appSettings.target).putBoolean("is_categories_order", categoriesOrder).apply();
        AppPreferences appPreferences3 = activity.settings;
        boolean splashAudio = this.splashBox.isChecked();
        SharedPreferences.Editor editor3 = (SharedPreferences.Editor) appPreferences3.editor;
        editor3.putBoolean("splash_audio", splashAudio);
        editor3.apply();
        AppPreferences appPreferences4 = activity.settings;
        int liveLimit = activity.liveLimit;
        int movieLimit = activity.movieLimit;
        SharedPreferences.Editor editor4 = (SharedPreferences.Editor) appPreferences4.editor;
        editor4.putInt("live_limit", liveLimit);
        editor4.putInt("movie_limit", movieLimit);
        editor4.apply();
        // 8 is GONE and 0 is VISIBLE: the save button is hidden and cannot be tapped again while
        // the deferred task is pending.
        activity.findViewById(R.id.btn_save_layout).setVisibility(8);
        activity.findViewById(R.id.linear_progress_layout).setVisibility(0);
        // new Handler() binds to the looper of the calling thread, which for a click is the UI
        // thread.
        new Handler().postDelayed(new DeferredTask(15, activity), 500L);
    }
}
