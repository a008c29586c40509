/*
 * Handles two buttons of FilterPlaylistActivity. Type 0 closes the screen. Any other type opens
 * the order dialog in mode 1, and the choice comes back through FilterPlaylistCallback type 1.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import app.dialog.DialogHelper;

public final class FilterPlaylistClickListener implements View.OnClickListener {
   public final int type;
   public final FilterPlaylistActivity activity;

   public FilterPlaylistClickListener(FilterPlaylistActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FilterPlaylistActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         int defaultValue = FilterPlaylistActivity.DEFAULT_FLAG;
         activity.finish();
         return;
      }
      default: {
         int defaultValue = FilterPlaylistActivity.DEFAULT_FLAG;
         DialogHelper.showOrderDialog(activity, 1, new FilterPlaylistCallback(activity, 1));
         return;
      }
      }
   }
}
