/*
 * Landscape screen for automatic content updates. It shows three checkboxes for live, movies and
 * series, loaded from preference keys that default to true, and a label with the update interval
 * in hours. The less button goes to a SettingAutomationClickListener, and the save button goes to
 * a DialogClickListener that is given all three checkboxes. updateIntervalHours and hoursLabel are
 * public fields set in onCreate.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.ui.components.DialogClickListener;
import text.StringUtils;

public class SettingAutomationActivity extends base.BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public prefs.AppPreferences settingsStore;
    public TextView hoursLabel;

    /**
     * Starts at 0 and is replaced in onCreate by the stored interval from
     * settingsStore.getUpdateInterval().
     */
    public int updateIntervalHours = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_setting_automation);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        findViewById(R.id.tvFrame).setBackgroundResource(AppUtils.getBackgroundResource(this));

        Boolean isTVDevice = AppUtils.isTvDevice(this);

        findViewById(R.id.back_button).setOnClickListener(new SettingAutomationClickListener(this, 0));

        if (Boolean.TRUE.equals(isTVDevice)) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }

        settingsStore = new prefs.AppPreferences(this, 3);
        hoursLabel = findViewById(R.id.hourQuantityLabel);

        final CheckBox liveCheckBox = findViewById(R.id.liveCheckBox);
        // Each checkbox starts checked when its key was never saved, because getBoolean falls back
        // to true.
        liveCheckBox.setChecked(((SharedPreferences) settingsStore.preferences).getBoolean("auto_update_live", true));

        final CheckBox moviesCheckBox = findViewById(R.id.moviesCheckBox);
        moviesCheckBox.setChecked(((SharedPreferences) settingsStore.preferences).getBoolean("auto_update_movies", true));

        final CheckBox seriesCheckBox = findViewById(R.id.seriesCheckBox);
        seriesCheckBox.setChecked(((SharedPreferences) settingsStore.preferences).getBoolean("auto_update_series", true));

        updateIntervalHours = settingsStore.getUpdateInterval();

        findViewById(R.id.lessButton).setOnClickListener(new SettingAutomationClickListener(this, 1));

        // The save listener is given the three checkbox views themselves, so it reads their state
        // at the moment of the click rather than the values loaded here.
        findViewById(R.id.saveButton).setOnClickListener(new DialogClickListener(this, liveCheckBox, moviesCheckBox, seriesCheckBox, 1));

        // The label is built from the interval and the text " Hours". For an interval of 6, the
        // pieces passed are 6 and " Hours".
        String hoursText = StringUtils.concat(new StringBuilder(), updateIntervalHours, " Hours");

        hoursLabel.setText(hoursText);

        // On TV, focus starts on the live checkbox so that the remote can move through the
        // options.
        if (Boolean.TRUE.equals(isTVDevice)) {
            findViewById(R.id.liveCheckBox).requestFocus();
        }
    }

    /**
     * On ACTION_DOWN, back finishes the screen without saving anything itself, and home calls
     * AppUtils.goHome. Other keys and actions go to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
