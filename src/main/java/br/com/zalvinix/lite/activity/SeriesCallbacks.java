/*
 * Single callback object for the series screen that serves category picks, order changes,
 * list-picker confirmation, activity results and paging data. Most paths reload through
 * loadCategory or rebuild the ListLoadTask from listKey and listFilter. Paging data reaches the
 * adapter only until dataSubmitted is set.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;

import app.adapters.PositionCallback;
import br.com.zalvinix.lite.executor.ListLoadTask;
import callbacks.ActivationCallback;
import app.dialog.DataListener;
import dialog.OrderCallback;
import listeners.CategoryClickListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

public final class SeriesCallbacks implements PositionCallback, OrderCallback, DataListener, Observer, ActivityResultCallback, CategoryClickListener {
   

   
   public final SeriesActivity activity;

   
   public SeriesCallbacks(SeriesActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPosition(final int position) {
      final SeriesActivity activity = this.activity;
      // Picking the current category again does nothing; a new pick clears focusRequested so the
      // first item of the new list can take focus again.
      if (activity.selectedPosition != position) {
         activity.focusRequested = false;
         activity.loadCategory(position);
      }
   }

   @Override
   public void onContinue() {
      int i = SeriesActivity.INITIAL_INDEX;
      final SeriesActivity activity = this.activity;
      // The same list load that SeriesTask starts for unlocked categories, run here after the list
      // picker confirms.
      ListLoadTask task = new ListLoadTask(activity, activity.listKey, activity.listFilter, new ActivationCallback(27, activity));
      // The running task is kept on the activity, and this replaces any earlier one.
      activity.listLoadTask = task;
      task.execute();
   }

   @Override
   public void onOrderChanged() {
      final SeriesActivity activity = this.activity;
      // A new sort order reloads the current category so the list is fetched again in that order.
      activity.loadCategory(activity.selectedPosition);
   }

   @Override
   public void onItemClick(final int position) {
      int i = SeriesActivity.INITIAL_INDEX;
      this.activity.openItem(position);
   }

   @Override
   public void onActivityResult(Object result) {
      final ActivityResult activityResult = (ActivityResult) result;
      final int i = SeriesActivity.INITIAL_INDEX;
      final SeriesActivity activity = this.activity;

      // Reloads the screen when the filter screen returned data
      if (activityResult.getResultCode() == -1) {
         Intent data = activityResult.getData();
         if (data != null) {
            activity.recreate();
         }
      }
   }

   @Override
   public void onChanged(Object input) {
      final PagingData responseData = (PagingData) input;
      final SeriesActivity activity = this.activity;
      // The loaded data is handed to the adapter only once
      if (!activity.dataSubmitted) {
         activity.contentAdapter.submitData(activity.getLifecycle(), responseData);
         // Set after the submit, so every later PagingData emission is ignored.
         activity.dataSubmitted = true;
      }
   }
}
