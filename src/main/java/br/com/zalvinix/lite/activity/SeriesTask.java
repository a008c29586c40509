/*
 * Runnable for the series screen, chosen by action: 0 focuses the first item, 1 starts loading the
 * selected category, 2 runs the list load, and any other value loads the category list. Action 1
 * leads to action 2 either directly or after the list picker confirms.
 */
package br.com.zalvinix.lite.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHelper;
import model.CategoryItem;
import br.com.zalvinix.lite.executor.CategoryLoadTask;
import br.com.zalvinix.lite.executor.ListLoadTask;
import br.com.zalvinix.lite.utils.AppUtils;
import callbacks.ActivationCallback;

public final class SeriesTask implements Runnable {
   

   
   public final SeriesActivity activity;
   public final int action;


   public SeriesTask(SeriesActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      final SeriesActivity activity = this.activity;
      switch (action) {
         case 0:
            RecyclerView.ViewHolder viewHolder = activity.contentRecycler.findViewHolderForAdapterPosition(0);
            // The view holder is null until position 0 is laid out, and focusRequested limits this
            // to once per category selection.
            if (viewHolder != null && !activity.focusRequested) {
               activity.contentRecycler.scrollToPosition(0);
               viewHolder.itemView.requestFocus();
               activity.focusRequested = true;
            }
         break;
         case 1:
            // Paging restarts at page 1 for each category.
            activity.lastPageReached = Boolean.FALSE;
            activity.currentPage = 1;
            // Locked categories ask through a dialog before loading
            if (AppUtils.isLocked(((CategoryItem) activity.categories.get(activity.selectedPosition)).name)) {
               DialogHelper.showListPicker(activity, activity.selectedPosition, new SeriesCallbacks(activity));
            } else {
               // A zero delay still defers the list load to a later turn of the main looper.
               new Handler(Looper.getMainLooper())
                     .postDelayed(new SeriesTask(activity, 2), 0L);
            }

         break;
         case 2:
            int i = SeriesActivity.INITIAL_INDEX;
            ListLoadTask runnable = new ListLoadTask(activity, activity.listKey, activity.listFilter, new ActivationCallback(27, activity));
            activity.listLoadTask = runnable;
            runnable.execute();
         break;
         default:
            i = SeriesActivity.INITIAL_INDEX;
            // Category kind 3 is loaded here, and SeriesLoadListener receives the result.
            new CategoryLoadTask(activity, 3, new SeriesLoadListener(activity)).execute();
         break;
      }
   }
}
