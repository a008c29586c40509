/*
 * Lets the user choose one of two values for the decoder preference with a radio group, held in
 * the boolean useInternalPlayer. onCreate preselects a button from
 * AppPreferences.getDecoderPreference, and the two buttons set the field to true or false. The
 * save button passes the activity and settings to a DispatchClickListener built with 3, and
 * onKeyDown handles two key codes.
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

public class SettingPlayerActivity
   extends BaseActivity {

   // ── Fields ────────────────────────────────────────────────────────────────
   public static final int defaultValue      = 0;
   /**
    * Starts true but is overwritten in onCreate by the stored preference; later changes stay in
    * memory until save.
    */
   public        boolean   useInternalPlayer = true;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      setContentView(2131624000);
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

      // Highlight current player preference
      final RadioGroup radioGroup = findViewById(R.id.radiogroup);

      AppPreferences prefs = settings;
      useInternalPlayer = prefs.getDecoderPreference();

      // true maps to 2131428238 and false to 2131428239, matching what the two click listeners
      // below assign.
      if (useInternalPlayer) {
         radioGroup.check(2131428238);
      } else {
         radioGroup.check(2131428239);
      }

      // Internal player radio button
      findViewById(2131428238).setOnClickListener(
              v -> useInternalPlayer = true);

      // External player radio button
      findViewById(2131428239).setOnClickListener(
              v -> useInternalPlayer = false);

      // Save button
      findViewById(R.id.btn_save).setOnClickListener(
              new DispatchClickListener(3, this, settings));
   }
   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only action 0 events are handled: key code 4 finishes and key code 3 calls
      // AppUtils.goHome; anything else goes to the superclass.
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
