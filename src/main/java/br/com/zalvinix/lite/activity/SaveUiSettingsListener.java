/*
 * Saves the UI settings screen when its button is clicked. It reads the eight checkboxes and the
 * activity's gridSize, writes them through the preferences editor in five applied batches, and
 * raises a global recreate flag. The save indicator views are swapped at the start and swapped
 * back half a second later by DeferredTask type 20, which also shows the confirmation toast.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import config.AppConfig;

import prefs.AppPreferences;

public final class SaveUiSettingsListener implements View.OnClickListener {
   public final SettingUIActivity activity;
   public final CheckBox cardTitleBox;
   public final CheckBox downloadBox;
   public final CheckBox castBox;
   public final CheckBox shimmerHomeBox;
   public final CheckBox shimmerDetailsBox;
   public final CheckBox subtitleBox;
   public final CheckBox vrBox;
   public final CheckBox snowFallBox;

   public SaveUiSettingsListener(SettingUIActivity activity, CheckBox cardTitleBox, CheckBox downloadBox, CheckBox castBox, CheckBox shimmerHomeBox, CheckBox shimmerDetailsBox, CheckBox subtitleBox, CheckBox vrBox, CheckBox snowFallBox) {
      this.activity = activity;
      this.cardTitleBox = cardTitleBox;
      this.downloadBox = downloadBox;
      this.castBox = castBox;
      this.shimmerHomeBox = shimmerHomeBox;
      this.shimmerDetailsBox = shimmerDetailsBox;
      this.subtitleBox = subtitleBox;
      this.vrBox = vrBox;
      this.snowFallBox = snowFallBox;
   }

   @Override
   public final void onClick(View view) {
      int defaultValue = SettingUIActivity.defaultValue;
      SettingUIActivity activity = this.activity;
      // 8 is View.GONE and 0 is View.VISIBLE; DeferredTask type 20 later reverses this pair.
      activity.findViewById(2131428537).setVisibility(8);
      activity.findViewById(2131428191).setVisibility(0);
      AppPreferences settings = activity.settings;
      boolean cardTitle = this.cardTitleBox.isChecked();
      boolean download = this.downloadBox.isChecked();
      boolean cast = this.castBox.isChecked();
      // Every batch goes through the editor held by AppPreferences. apply() updates the in-memory
      // preferences at once and writes them to disk in the background, so the new values can be
      // read as soon as this method returns.
      SharedPreferences.Editor editor = (SharedPreferences.Editor)settings.editor;
      editor.putBoolean("ui_card_title", cardTitle);
      editor.putBoolean("ui_download", download);
      editor.putBoolean("ui_cast", cast);
      editor.apply();
      settings = activity.settings;
      boolean shimmerHome = this.shimmerHomeBox.isChecked();
      boolean shimmerDetails = this.shimmerDetailsBox.isChecked();
      editor = (SharedPreferences.Editor)settings.editor;
      editor.putBoolean("shimmer_home", shimmerHome);
      editor.putBoolean("shimmer_details", shimmerDetails);
      editor.apply();
      settings = activity.settings;
      boolean subtitle = this.subtitleBox.isChecked();
      boolean vr = this.vrBox.isChecked();
      editor = (SharedPreferences.Editor)settings.editor;
      editor.putBoolean("ui_player_subtitle", subtitle);
      editor.putBoolean("ui_player_vr", vr);
      editor.apply();
      settings = activity.settings;
      boolean snowFall = this.snowFallBox.isChecked();
      editor = (SharedPreferences.Editor)settings.editor;
      editor.putBoolean("switch_snow_fall", snowFall);
      editor.apply();
      settings = activity.settings;
      // gridSize is saved under blur_radius as an int.
      int blurRadius = activity.gridSize;
      editor = (SharedPreferences.Editor)settings.editor;
      editor.putInt("blur_radius", blurRadius);
      editor.apply();
      // The flag is raised after every save, whether or not any value actually changed.
      AppConfig.needsRecreate = Boolean.TRUE;
      (new Handler()).postDelayed(new DeferredTask(20, activity), 500L);
   }
}
