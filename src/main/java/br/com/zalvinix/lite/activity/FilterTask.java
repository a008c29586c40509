/*
 * Runnable that runs one of three filter-screen steps, chosen by action: 0 starts a category load,
 * 1 clears both loading flags and plays the current item with playlist id 1, and any other value
 * reloads the data.
 */
package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.executor.CategoryLoadTask;

public final class FilterTask implements Runnable {
   

   
   public final FilterActivity activity;
   public final int action;


   public FilterTask(FilterActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      final FilterActivity activity = this.activity;
      switch (action) {
         case 0:
            new CategoryLoadTask(
                  activity,
                  activity.sourceType.equals("playlist") ? 4 : 1,
                  new FilterLoadCallback(activity, 0)
            ).execute();

         break;
         case 1:
            activity.firstLoad = activity.loading = Boolean.FALSE;
            activity.playlistId = 1;
            activity.playCurrent();

         break;
         default:
            final int i = FilterActivity.INITIAL_INDEX;
            activity.loadData();
         break;
      }
   }
}
