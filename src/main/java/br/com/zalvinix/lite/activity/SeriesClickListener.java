/*
 * Click handler for the series screen's buttons, chosen by action: 0 closes the screen, 1 opens
 * the order dialog, 2 opens search for series, and any other value launches the category filter.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;

import app.dialog.DialogHelper;

public final class SeriesClickListener implements View.OnClickListener {
   
   public final SeriesActivity activity;
   public final int action;

   
   public SeriesClickListener(SeriesActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      final SeriesActivity activity = this.activity;
      switch (action) {
         case 0:
            int i = SeriesActivity.INITIAL_INDEX;
            activity.finish();
            break;
         case 1:
            i = SeriesActivity.INITIAL_INDEX;
            // The dialog reports back through SeriesCallbacks, whose onOrderChanged reloads the
            // selected category.
            DialogHelper.showOrderDialog(activity, 3, new SeriesCallbacks(activity));
            break;
         case 2:
            i = SeriesActivity.INITIAL_INDEX;
            Intent it = new Intent(activity, SearchActivity.class);
            // Tells the search screen which section to search.
            it.putExtra("page", "Series");
            activity.startActivity(it);
            break;
         default:
            i = SeriesActivity.INITIAL_INDEX;
            // Opens the category filter screen and waits for its result
            Intent intent = new Intent(activity, FilterCategoriesActivity.class);
            // The "series" type limits the filter screen to series categories.
            intent.putExtra("cat_type", "series");
            activity.filterLauncher.launch(intent);
            break;
      }
   }
}
