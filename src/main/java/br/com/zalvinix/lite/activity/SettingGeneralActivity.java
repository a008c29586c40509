/*
 * Shows general preferences: an autoplay flag, category ordering, a splash-audio flag, a name
 * field filled from the stored user agent, and movie and live limits. onCreate reads each value
 * from AppPreferences or IptvStore into the views and into the movieLimit and liveLimit fields,
 * then hides rows according to the login type. It wires SettingGeneralClickListener instances with
 * codes 0, 1 and 2 to the back, movie and live buttons. SettingGeneralSaveListener receives the
 * name input and the three checkboxes, and updateLimitTexts renders the two limit fields into
 * their labels.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.iptv.IptvStore;
import prefs.AppPreferences;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import base.BaseActivity;

public class SettingGeneralActivity
   extends BaseActivity {

   // ── Fields ────────────────────────────────────────────────────────────────
   public static final int defaultValue    = 0;

   public TextView         movieLimitText;
   public TextView         liveLimitText;

   public AppPreferences   settings;
   public IptvStore        appSettings;

   /**
    * Working copies of the stored limits, defaulting to 20 each; the labels change only when
    * updateLimitTexts is called.
    */
   public int              movieLimit      = 0;
   public int              liveLimit       = 0;

   // ── onCreate ──────────────────────────────────────────────────────────────
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      setContentView(2131623998);
      AppUtils2.applyRtlLayout(this);
      AppUtils2.blockScreenshots(this);
      AppUtils2.hideSystemUi(this);

      // Apply themed background drawable
      findViewById(2131428424).setBackgroundResource(
              AppUtils.getBackgroundResource(this));

      // Checked with Boolean.TRUE.equals, so a null value counts as not TV.
      Boolean isTv = AppUtils.isTvDevice(this);

      // Back button  (hidden in TV mode)
      findViewById(R.id.btn_back).setOnClickListener(
              new SettingGeneralClickListener(this, 0));
      if (Boolean.TRUE.equals(isTv)) {
         findViewById(R.id.btn_back).setVisibility(View.GONE);
      }

      // Initialise data sources
      settings    = new AppPreferences(this, 3);
      // Category ordering comes from this IptvStore, not from AppPreferences like the other
      // values.
      appSettings = new IptvStore(this, 5);

      // View references
      movieLimitText = findViewById(R.id.movies_limit);
      liveLimitText  = findViewById(R.id.live_limit);

      // Checkbox / EditText views
      CheckBox autoplayEpgBox   = findViewById(2131427496);
      CheckBox preserveCatOrder = findViewById(2131427499);
      CheckBox splashAudio      = findViewById(2131427505);
      EditText nameInput        = findViewById(2131427635);

      // ── Populate fields ──────────────────────────────────────────────────
      autoplayEpgBox.setChecked(
              ((SharedPreferences) settings.preferences).getBoolean("is_autoplay_epg", false));

      preserveCatOrder.setChecked(appSettings.isCategoriesOrdered());
      splashAudio.setChecked(
              ((SharedPreferences) settings.preferences).getBoolean("splash_audio", true));
      String currentName   = settings.getUserAgent();

      nameInput.setText(currentName);
      movieLimit = ((SharedPreferences) settings.preferences).getInt("movie_limit", 20);
      liveLimit  = ((SharedPreferences) settings.preferences).getInt("live_limit",  20);
      // Must run after movieLimitText and liveLimitText are looked up above, because it writes
      // into both views.
      updateLimitTexts();
      // ── Source-type visibility rules ────────────────────────────────────
      if (settings.getLoginType().equals("playlist")) {
         findViewById(2131428005).setVisibility(View.GONE);
         findViewById(2131428004).setVisibility(View.GONE);
         autoplayEpgBox.setVisibility(View.GONE);
      } else if (settings.getLoginType().equals("single_stream")) {
         findViewById(2131428005).setVisibility(View.GONE);
         findViewById(2131428004).setVisibility(View.GONE);
         autoplayEpgBox.setVisibility(View.GONE);
         preserveCatOrder.setVisibility(View.GONE);
      }

      // ── Button listeners ─────────────────────────────────────────────────
      findViewById(R.id.btn_movie).setOnClickListener(
              new SettingGeneralClickListener(this, 1));

      findViewById(R.id.btn_live).setOnClickListener(
              new SettingGeneralClickListener(this, 2));

      // The save listener is handed the input views themselves, not values read here.
      findViewById(R.id.btn_save).setOnClickListener(
              new SettingGeneralSaveListener(this, nameInput, autoplayEpgBox,
                      preserveCatOrder, splashAudio));

      // On TV the autoplay checkbox takes initial focus, because the back button is hidden there.
      if (Boolean.TRUE.equals(isTv)) {
         findViewById(2131427496).requestFocus();
      }
   }

   // ── updateLimitTexts ──────────────────────────────────────────────────────
   public final void updateLimitTexts() {
      movieLimitText.setText(String.valueOf(movieLimit));
      liveLimitText.setText(String.valueOf(liveLimit));
   }

   // ── onKeyDown ─────────────────────────────────────────────────────────────
   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // Only action 0 events are handled; back finishes and home calls AppUtils.goHome, while
      // other keys fall through to the superclass.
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
