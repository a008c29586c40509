/*
 * Landscape settings menu that builds a four-column grid of SettingItem tiles and hands them to
 * SettingsAdapter with an ItemClickCallback tagged 24. The set of tiles depends on the login type
 * from AppPreferences, on whether the device is a TV and on the "is_oven" preference flag.
 * onResume reads the static SettingAutomationConfig flags, which are shared with other screens,
 * and recreates this screen once when a reset was requested.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.SettingsAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import callback.ItemClickCallback;
import config.SettingAutomationConfig;
import app.models.SettingItem;
import app.ui.DialogStyler;

public class SettingActivity extends base.BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Built in onCreate with the argument 3. Every login-type check and the "is_oven" flag are
     * read through it.
     */
    public prefs.AppPreferences settingsStore;
    public Boolean isTvDevice;
    public RecyclerView settingsList;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_setting);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        findViewById(R.id.tvFrame).setBackgroundResource(AppUtils.getBackgroundResource(this));

        // The TV result is cached here for the back button and the focus request, although the
        // automation check below calls AppUtils.isTvDevice again.
        this.isTvDevice = AppUtils.isTvDevice(this);

        findViewById(R.id.back_button).setOnClickListener(new ActivityClickListener(this, 14));

        if (Boolean.TRUE.equals(this.isTvDevice)) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }

        settingsStore = new prefs.AppPreferences(this, 3);

        settingsList = findViewById(R.id.resultList);

        // The constructor's span count is 4 and is set to 4 again, giving four columns.
        GridLayoutManager glm = new GridLayoutManager(this, 4);
        glm.setSpanCount(4);

        settingsList.setLayoutManager(glm);
        settingsList.setNestedScrollingEnabled(false);

        // Conditional entries shift the grid positions of every later tile. For example, login
        // type "stream" or "one_ui" adds reload EPG, reload, update channels and EPG sub-settings;
        // "playlist" adds only reload; other types add none of these.
        ArrayList settings = new ArrayList();

        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_themes), R.drawable.square_theme));
        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_sort), R.drawable.square_sort));

        if (settingsStore.getLoginType().equals("stream") || settingsStore.getLoginType().equals("one_ui")) {
            settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_reload_epg), R.drawable.square_epg));
        }

        if (settingsStore.getLoginType().equals("stream") || settingsStore.getLoginType().equals("one_ui") || settingsStore.getLoginType().equals("playlist")) {
            settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_reload), R.drawable.square_reload));
        }

        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_clean_favorites), R.drawable.square_clear_favorites));

        if (settingsStore.getLoginType().equals("stream") || settingsStore.getLoginType().equals("one_ui")) {
            settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_update_channels), R.drawable.square_refresh));
        }

        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_language), R.drawable.square_language));
        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_autoplay), R.drawable.square_autoplay));
        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_main_settings), R.drawable.square_main));

        // The automation tile is left out on TV devices, so SettingAutomationActivity is only
        // reachable through this menu on other devices.
        if (AppUtils.isTvDevice(this) == false) {
            settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_automation), R.drawable.square_automation));
        }

        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_credits), R.drawable.square_credits));
        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_tech_details), R.drawable.square_support));

        if (settingsStore.getLoginType().equals("stream") || settingsStore.getLoginType().equals("one_ui")) {
            settings.add(new SettingItem(getResources().getString(R.string.nav_menu_sub_settings_epg), R.drawable.square_epg_dynamic));
        }
        // The raw preferences object is cast to SharedPreferences to test "is_oven" with
        // DialogStyler.prefEquals. The oven tile appears only when that check passes.
        if (DialogStyler.prefEquals((SharedPreferences) settingsStore.preferences, "is_oven", false, Boolean.TRUE)) {
            settings.add(new SettingItem(getResources().getString(R.string.connect_form_oven), R.drawable.square_oven));
        }

        settings.add(new SettingItem(getResources().getString(R.string.nav_menu_settings_log_view), R.drawable.square_log));

        // Every login type except "single_stream" gets the about tile.
        if (!settingsStore.getLoginType().equals("single_stream")) {
            settings.add(new SettingItem(getResources().getString(R.string.menu_about), R.drawable.square_home));
        }

        settings.add(new SettingItem(getResources().getString(R.string.nav_share_app_button), R.drawable.square_share_2));
        settings.add(new SettingItem(getResources().getString(R.string.nav_clear_button), R.drawable.square_clear));
        settings.add(new SettingItem(getResources().getString(R.string.nav_update_app_button), R.drawable.square_update));

        SettingsAdapter settingsAdapter = new SettingsAdapter(
                this,
                settings,
                new ItemClickCallback(24, this, settings)
        );

        settingsList.setAdapter(settingsAdapter);

        if (Boolean.TRUE.equals(this.isTvDevice)) {
            settingsList.requestFocus();
        }
    }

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

    /**
     * When another screen set s_Reset, the flag is cleared before recreate() so the recreated
     * activity's own onResume does not recreate it again. s_OpenSettings is set to TRUE at the
     * same time. super.onResume() runs in both cases.
     */
    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(SettingAutomationConfig.s_Reset)) {
            SettingAutomationConfig.s_Reset = Boolean.FALSE;
            SettingAutomationConfig.s_OpenSettings = Boolean.TRUE;
            recreate();
        }
        super.onResume();
    }
}
