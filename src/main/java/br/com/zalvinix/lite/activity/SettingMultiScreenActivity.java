/*
 * Shows a multi-screen preference: a checkbox for the boolean "is_screen" value and an icon that
 * reflects the integer "screen_data" value. onCreate builds AppPreferences and loads the checkbox.
 * It wires the back button and the screen-size button to SettingMultiScreenClickListener with
 * codes 0 and 1, and the save button to a DispatchClickListener built with 2 and the checkbox.
 * updateScreenImage reads the stored value each time, so calling it again refreshes the icon from
 * preferences.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;

import prefs.AppPreferences;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import base.BaseActivity;

public class SettingMultiScreenActivity
   extends BaseActivity {

   // ── Fields ────────────────────────────────────────────────────────────────
   public static final int defaultValue = 0;

   /**
    * Icon chosen by updateScreenImage; assigned in onCreate before the first call.
    */
   public ImageView        screenIcon;
   public AppPreferences   settings;

   // ── onCreate ──────────────────────────────────────────────────────────────
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      setContentView(2131623999);
      AppUtils2.applyRtlLayout(this);
      AppUtils2.blockScreenshots(this);
      AppUtils2.hideSystemUi(this);
      // Apply themed background drawable
      findViewById(2131428424).setBackgroundResource(
              AppUtils.getBackgroundResource(this));
      Boolean isTv = AppUtils.isTvDevice(this);

      // Back button (hidden in TV mode)
      findViewById(R.id.btn_back).setOnClickListener(
              new SettingMultiScreenClickListener(this, 0));

      if (Boolean.TRUE.equals(isTv)) {
         findViewById(R.id.btn_back).setVisibility(View.GONE);
      }

      settings   = new AppPreferences(this, 3);
      screenIcon = findViewById(2131427888);
      CheckBox screenCheckbox = findViewById(2131427501);

      // Defaults to checked when the key is absent.
      screenCheckbox.setChecked(
              ((SharedPreferences) settings.preferences).getBoolean("is_screen", true));

      // Screen-size button
      findViewById(2131427479).setOnClickListener(
              new SettingMultiScreenClickListener(this, 1));

      // Save button
      findViewById(R.id.btn_save).setOnClickListener(
              new DispatchClickListener(2, this, screenCheckbox));

      // Called only after settings and screenIcon are set, because it reads the first and writes
      // the second.
      updateScreenImage();

      if (Boolean.TRUE.equals(isTv)) {
         screenCheckbox.requestFocus();
      }
   }
   // ── updateScreenImage ─────────────────────────────────────────────────────
   public final void updateScreenImage() {
      // Defaults to 5; values 1 to 5 each select one drawable, for example 3 selects 2131231502,
      // and any other value leaves the icon unchanged.
      int gridSize = ((SharedPreferences) settings.preferences).getInt("screen_data", 5);

      if (gridSize == 1) {
         screenIcon.setImageResource(2131231501);
      } else if (gridSize == 2) {
         screenIcon.setImageResource(2131231503);
      } else if (gridSize == 3) {
         screenIcon.setImageResource(2131231502);
      } else if (gridSize == 4) {
         screenIcon.setImageResource(2131231500);
      } else if (gridSize == 5) {
         screenIcon.setImageResource(2131231499);
      }
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only action 0 events are handled; back finishes and home calls AppUtils.goHome, while
      // other keys reach the superclass.
      if (event.getAction() == 0) {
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
