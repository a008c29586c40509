/*
 * Lets the user choose between a 12-hour and a 24-hour option through a radio group, held in the
 * boolean use24HourFormat. onCreate preselects a button from AppPreferences.isUse24HourFormat, and
 * the two buttons set the field. The save button passes the activity and settings to a
 * DispatchClickListener built with 4, and onKeyDown handles two key codes.
 */
package br.com.zalvinix.lite.activity;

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

public class SettingTimeFormatActivity
   extends BaseActivity {

   // ── Fields ────────────────────────────────────────────────────────────────
   public static final int defaultValue    = 0;
   /**
    * Starts true but is replaced in onCreate by the stored value; clicks only change this field
    * until save.
    */
   public         boolean  use24HourFormat = true;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      setContentView(2131624001);
      AppUtils2.applyRtlLayout(this);
      AppUtils2.blockScreenshots(this);
      AppUtils2.hideSystemUi(this);

      // Apply themed background drawable
      findViewById(2131428424).setBackgroundResource(
              AppUtils.getBackgroundResource(this));

      // Back button (hidden in TV mode)
      findViewById(R.id.btn_back).setOnClickListener(v -> finish());
      if (AppUtils.isTvDevice(this)) {
         findViewById(R.id.btn_back).setVisibility(View.GONE);
      }

      AppPreferences settings = new AppPreferences(this, 3);

      // Set current radio selection
      final RadioGroup radioGroup = findViewById(R.id.radiogroup);

      AppPreferences prefs = settings;
      use24HourFormat = prefs.isUse24HourFormat();

      // true selects 2131428239 and false 2131428238, the reverse of the boolean mapping
      // SettingPlayerActivity uses for the same two ids.
      if (use24HourFormat) {
         radioGroup.check(2131428239);
      } else {
         radioGroup.check(2131428238);
      }

      // 12-hour option selected
      findViewById(2131428238).setOnClickListener(
              v -> use24HourFormat = false);

      // 24-hour option selected
      findViewById(2131428239).setOnClickListener(
              v -> use24HourFormat = true);

      // Save button
      findViewById(R.id.btn_save).setOnClickListener(
              new DispatchClickListener(4, this, settings));
   }
   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only action 0 events are handled: key code 4 finishes and key code 3 calls
      // AppUtils.goHome; other keys go to the superclass.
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
