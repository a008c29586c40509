/*
 * Shows a radio group for the integer "live_format" preference and tracks the user's choice in
 * liveFormat. onCreate preselects the button that matches the stored value, and each button's
 * click listener rewrites liveFormat. The save button passes the activity and its AppPreferences
 * to a DispatchClickListener built with 1. onKeyDown handles two key codes.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;

import prefs.AppPreferences;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import base.BaseActivity;

public class SettingFormatActivity
        extends BaseActivity {

    public static final int defaultValue = 0;
    /**
     * Current selection, 0, 1 or 2, held in memory only until the save listener runs.
     */
    public        int       liveFormat   = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(2131623997);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.background).setBackgroundResource(
                AppUtils.getBackgroundResource(this));
        // Back button
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        AppPreferences settings = new AppPreferences(this, 3);

        final RadioGroup radioGroup = findViewById(R.id.radiogroup);

        AppPreferences prefs = settings;
        liveFormat = ((SharedPreferences) prefs.preferences).getInt("live_format", 0);
        // Stored values other than 1 or 2, including the default 0, select 2131428238, so an
        // out-of-range value appears as option 0.
        if (liveFormat == 1) {
            radioGroup.check(2131428239);
        } else if (liveFormat == 2) {
            radioGroup.check(2131428240);
        } else {
            radioGroup.check(2131428238);
        }
        findViewById(2131428238).setOnClickListener(
                v -> liveFormat = 0);
        findViewById(2131428239).setOnClickListener(
                v -> liveFormat = 1);
        findViewById(2131428240).setOnClickListener(
                v -> liveFormat = 2);

        // Save button
        findViewById(R.id.btn_save).setOnClickListener(
                new DispatchClickListener(1, this, settings));
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only action 0 events are handled: key code 4 closes the screen and key code 3 calls
        // AppUtils.goHome, while every other key goes to the superclass.
        if (event.getAction() == 0) {
            if (keyCode == 4) {
                finish();
                return true;
            }
            if (keyCode == 3) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
