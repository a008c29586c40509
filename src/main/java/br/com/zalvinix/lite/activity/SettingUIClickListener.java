/*
 * Handles the buttons of the UI settings screen by type. Type 0 closes the screen, and type 1
 * opens a grid of blur-radius choices. Types 2 to 4 and the default each select one theme page.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import app.dialog.DialogHelper;

import java.util.ArrayList;

import model.ListOption;

public final class SettingUIClickListener implements View.OnClickListener {
   public final int type;
   public final SettingUIActivity activity;

   public SettingUIClickListener(SettingUIActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SettingUIActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         int defaultValue = SettingUIActivity.defaultValue;
         activity.finish();
         return;
      }
      case 1: {
         int defaultValue = SettingUIActivity.defaultValue;
         ArrayList list = new ArrayList<>();
         // Each option pairs a label with its radius value. The dialog preselects the stored
         // radius and reports the choice to ActivityCallback type 12.
         list.add(new ListOption("10 Radius", 10));
         list.add(new ListOption("25 Radius", 25));
         list.add(new ListOption("40 Radius", 40));
         list.add(new ListOption("70 Radius", 70));
         list.add(new ListOption("80 Radius", 80));
         list.add(new ListOption("90 Radius", 90));
         DialogHelper.showGridDialog(activity, list, activity.settings.getBlurRadius(), activity.getString(2131952148), new ActivityCallback(activity, 12));
         return;
      }
      case 2:
         // applyTheme runs only when the requested page differs from the current one; for example,
         // with page 2 active, the type 3 button does nothing. Page 0 is the only page applied
         // with FALSE.
         if(activity.themeEngine.getThemePage() != 0) {
            activity.applyTheme(Boolean.FALSE, 0);
         }
         return;
      case 3:
         if(activity.themeEngine.getThemePage() != 2) {
            activity.applyTheme(Boolean.TRUE, 2);
         }
         return;
      case 4:
         if(activity.themeEngine.getThemePage() != 3) {
            activity.applyTheme(Boolean.TRUE, 3);
         }
         return;
      default:
         if(activity.themeEngine.getThemePage() != 1) {
            activity.applyTheme(Boolean.TRUE, 1);
         }
         return;
      }
   }
}
