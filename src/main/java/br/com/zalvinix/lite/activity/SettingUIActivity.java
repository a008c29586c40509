/*
 * Shows user-interface preferences: eight checkboxes, a numeric grid-size label, a theme button
 * and four theme-page options. onCreate reads each value from AppPreferences and hides checkboxes
 * and rows according to download support, login type and the stored "is_theme" value. It then
 * highlights the page that ThemeEngine reports. Back, theme and page clicks go to
 * SettingUIClickListener with codes 0 to 5, and save goes to SaveUiSettingsListener with all eight
 * checkboxes. applyTheme stores a new mode and page in the ThemeEngine, sets
 * AppConfig.needsRecreate and recreates the activity, so onCreate runs again and redraws the
 * highlight.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import prefs.AppPreferences;
import config.AppConfig;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.theme.ColorUtils;
import br.com.zalvinix.lite.theme.ThemeEngine;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import base.BaseActivity;

public class SettingUIActivity
   extends BaseActivity {

   // ── Fields ────────────────────────────────────────────────────────────────
   public static final int defaultValue  = 0;

   /**
    * Source of the page highlighted at the end of onCreate and target of applyTheme; it must be
    * created before either runs.
    */
   public ThemeEngine      themeEngine;
   public AppPreferences   settings;

   public TextView         gridSizeText;
   public TextView         themeOptionFirst;
   public TextView         themeOptionSecond;
   public TextView         themeOptionThird;
   public TextView         themeOptionFourth;

   /**
    * Loaded once per onCreate from settings.getBlurRadius() and shown in gridSizeText.
    */
   public int              gridSize      = 0;

   // ── onCreate ──────────────────────────────────────────────────────────────
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      setContentView(2131624002);
      AppUtils2.applyRtlLayout(this);
      AppUtils2.blockScreenshots(this);
      AppUtils2.hideSystemUi(this);

      // Apply themed background drawable
      findViewById(2131428424).setBackgroundResource(
              AppUtils.getBackgroundResource(this));
      Boolean isTv = AppUtils.isTvDevice(this);

      themeEngine = new ThemeEngine(this);

      // Back button (hidden in TV mode)
      findViewById(R.id.btn_back).setOnClickListener(new SettingUIClickListener(this, 0));
      if (Boolean.TRUE.equals(isTv)) {
         findViewById(R.id.btn_back).setVisibility(View.GONE);
      }

      settings = new AppPreferences(this, 3);

      // ── CheckBox views ───────────────────────────────────────────────────
      CheckBox optionOne     = findViewById(2131427503);
      CheckBox optionTwo     = findViewById(2131427502);
      CheckBox cardView      = findViewById(2131427497);
      CheckBox castingMedia  = findViewById(2131427498);
      CheckBox downloadFiles = findViewById(2131427500);
      CheckBox showSubtitle  = findViewById(2131427506);
      CheckBox virtualReality= findViewById(2131427507);
      CheckBox snowFall      = findViewById(2131427504);

      // ── Populate from settings ────────────────────────────────────────────
      optionOne.setChecked(settings.isShimmerEnabled());
      optionTwo.setChecked(settings.isOptionTwo());

      AppPreferences prefs = settings;
      // A stored "ui_card_title" value applies on any device; only the fallback differs, false on
      // TV devices and true elsewhere.
      boolean tvMode = AppUtils.isTvDevice(this);
      cardView.setChecked(tvMode
              ? ((SharedPreferences) prefs.preferences).getBoolean("ui_card_title", false)
              : ((SharedPreferences) prefs.preferences).getBoolean("ui_card_title", true));

      // Both default to true when their key is missing.
      castingMedia.setChecked(((SharedPreferences) prefs.preferences).getBoolean("ui_cast", true));
      downloadFiles.setChecked(((SharedPreferences) prefs.preferences).getBoolean("ui_download", true));

      // Runs before the login-type rules, which can also hide this box; those rules only hide, so
      // either condition alone keeps it hidden.
      if (!settings.isDownloadEnabled()) {
         downloadFiles.setVisibility(View.GONE);
      }

      // Snow-fall checkbox only visible for theme id 6
      AppPreferences prefs2 = settings;
      // Read once and reused for both the snow-fall and the theme-page rules; the default 0 shows
      // neither the snow-fall box nor the page row.
      int currentTheme = ((SharedPreferences) prefs2.preferences).getInt("is_theme", 0);
      // The checked state is loaded even when the box ends up hidden, so the box still holds the
      // stored value.
      snowFall.setChecked(((SharedPreferences) prefs2.preferences).getBoolean("switch_snow_fall", true));
      if (currentTheme == 6) {
         snowFall.setVisibility(View.VISIBLE);
      } else {
         snowFall.setVisibility(View.GONE);
      }

      // Both player options default to true when their key is missing.
      showSubtitle.setChecked(((SharedPreferences) prefs.preferences).getBoolean("ui_player_subtitle", true));
      virtualReality.setChecked(((SharedPreferences) prefs.preferences).getBoolean("ui_player_vr", true));

      gridSizeText = findViewById(R.id.grid_size);
      // Taken from getBlurRadius(), not from a key read in this file.
      gridSize     = settings.getBlurRadius();
      gridSizeText.setText(String.valueOf(gridSize));

      // ── Button listeners ─────────────────────────────────────────────────
      findViewById(R.id.btn_theme).setOnClickListener(
              new SettingUIClickListener(this, 1));

      // The checkboxes are passed in a fixed order that differs from their declaration order, and
      // any change must keep SaveUiSettingsListener's constructor order.
      findViewById(R.id.btn_save).setOnClickListener(
              new SaveUiSettingsListener(this, cardView, downloadFiles,
                      castingMedia, optionOne, optionTwo, showSubtitle, virtualReality, snowFall));

      // ── Source-type visibility rules ─────────────────────────────────────
      if (settings.getLoginType().equals("playlist")) {
         // Playlist hides four controls, and single_stream hides the same four plus cardView; any
         // other login type hides none of them here.
         optionTwo.setVisibility(View.GONE);
         castingMedia.setVisibility(View.GONE);
         downloadFiles.setVisibility(View.GONE);
         findViewById(R.id.btn_theme).setVisibility(View.GONE);
      } else if (settings.getLoginType().equals("single_stream")) {
         optionTwo.setVisibility(View.GONE);
         castingMedia.setVisibility(View.GONE);
         downloadFiles.setVisibility(View.GONE);
         cardView.setVisibility(View.GONE);
         findViewById(R.id.btn_theme).setVisibility(View.GONE);
      }

      // Theme page row is shown only for themes 1, 4, 5, 6 and 7
      if (currentTheme == 1 || currentTheme == 4 || currentTheme == 5 || currentTheme == 6 || currentTheme == 7) {
         // Focus goes to the page row when it is shown, otherwise to 2131427497, which is the
         // cardView checkbox looked up above.
         findViewById(2131428011).setVisibility(View.VISIBLE);
         findViewById(2131428011).requestFocus();
      } else {
         findViewById(2131428011).setVisibility(View.GONE);
         findViewById(2131427497).requestFocus();
      }

      themeOptionFirst  = findViewById(2131428481);
      themeOptionSecond = findViewById(2131428487);
      themeOptionThird  = findViewById(2131428485);
      themeOptionFourth = findViewById(2131428486);

      // Codes do not follow layout order: first gets 2, second 3, fourth 4 and third 5.
      themeOptionFirst.setOnClickListener(new SettingUIClickListener(this, 2));
      themeOptionSecond.setOnClickListener(new SettingUIClickListener(this, 3));
      themeOptionFourth.setOnClickListener(new SettingUIClickListener(this, 4));
      themeOptionThird.setOnClickListener(new SettingUIClickListener(this, 5));

      // ── Highlight active theme page ───────────────────────────────────────
      int themePage = themeEngine.getThemePage();
      // Page 0 highlights the first option, 1 the third, 2 the second and 3 the fourth; the active
      // one gets drawable 2131231084 and white text, the rest get 2131231111 and the title color,
      // and any other page value leaves the layout defaults.
      if (themePage == 0) {
         themeOptionFirst.setBackgroundResource(2131231084);
         themeOptionSecond.setBackgroundResource(2131231111);
         themeOptionFourth.setBackgroundResource(2131231111);
         themeOptionThird.setBackgroundResource(2131231111);
         themeOptionFirst.setTextColor(ColorUtils.colorWhite(this));
         themeOptionSecond.setTextColor(ColorUtils.colorTitle(this));
         themeOptionFourth.setTextColor(ColorUtils.colorTitle(this));
         themeOptionThird.setTextColor(ColorUtils.colorTitle(this));
      } else if (themePage == 1) {
         themeOptionFirst.setBackgroundResource(2131231111);
         themeOptionSecond.setBackgroundResource(2131231111);
         themeOptionFourth.setBackgroundResource(2131231111);
         themeOptionThird.setBackgroundResource(2131231084);
         themeOptionFirst.setTextColor(ColorUtils.colorTitle(this));
         themeOptionSecond.setTextColor(ColorUtils.colorTitle(this));
         themeOptionFourth.setTextColor(ColorUtils.colorTitle(this));
         themeOptionThird.setTextColor(ColorUtils.colorWhite(this));
      } else if (themePage == 2) {
         themeOptionFirst.setBackgroundResource(2131231111);
         themeOptionSecond.setBackgroundResource(2131231084);
         themeOptionFourth.setBackgroundResource(2131231111);
         themeOptionThird.setBackgroundResource(2131231111);
         themeOptionFirst.setTextColor(ColorUtils.colorTitle(this));
         themeOptionSecond.setTextColor(ColorUtils.colorWhite(this));
         themeOptionFourth.setTextColor(ColorUtils.colorTitle(this));
         themeOptionThird.setTextColor(ColorUtils.colorTitle(this));
      } else if (themePage == 3) {
         themeOptionFirst.setBackgroundResource(2131231111);
         themeOptionSecond.setBackgroundResource(2131231111);
         themeOptionFourth.setBackgroundResource(2131231084);
         themeOptionThird.setBackgroundResource(2131231111);
         themeOptionFirst.setTextColor(ColorUtils.colorTitle(this));
         themeOptionSecond.setTextColor(ColorUtils.colorTitle(this));
         themeOptionFourth.setTextColor(ColorUtils.colorWhite(this));
         themeOptionThird.setTextColor(ColorUtils.colorTitle(this));
      }
   }

   // ── applyTheme ────────────────────────────────────────────────────────────
   public final void applyTheme(Boolean isLight, int page) {
      // Mode is written before page, and needsRecreate is set before recreate() so it is already
      // true while the activity is rebuilt; the new onCreate then reads the page again and moves
      // the highlight.
      themeEngine.setThemeMode(isLight);
      themeEngine.setThemePage(page);
      AppConfig.needsRecreate = true;
      this.recreate();
   }

}
