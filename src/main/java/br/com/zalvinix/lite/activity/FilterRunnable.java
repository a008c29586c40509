/*
 * A Runnable bound to a FilterPlaylistActivity and a list position. Type 0 selects the item at
 * that position. Other types reset paging and reload the channels for the category at that
 * position.
 */
package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.utils.AppUtils;

import app.dialog.DialogHelper;

import model.CategoryItem;

public final class FilterRunnable implements Runnable {
   public final int type;
   public final FilterPlaylistActivity activity;
   public final int position;

   public FilterRunnable(FilterPlaylistActivity activity, int position, int type) {
      this.type = type;
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final void run() {
      int position = this.position;
      FilterPlaylistActivity activity = this.activity;
      switch(this.type) {
      case 0: {
         int defaultValue = FilterPlaylistActivity.DEFAULT_FLAG;
         activity.selectItem(position);
         return;
      }
      default: {
         // Paging state is reset before either branch runs. After a category change, the next load
         // therefore starts on page 1 with an empty list, even when the category turns out to be
         // locked.
         if(!activity.channels.isEmpty()) {
            activity.channels.clear();
         }

         Boolean value = Boolean.FALSE;
         activity.isOver = value;
         activity.isScroll = value;
         activity.isLoading = value;
         activity.page = 1;
         // A locked category name opens the list picker at selectedPosition instead of loading,
         // and FilterPlaylistCallback type 0 receives the choice. position must be a valid index
         // into items.
         if(AppUtils.isLocked(((CategoryItem)activity.items.get(position)).name)) {
            DialogHelper.showListPicker(activity, activity.selectedPosition, new FilterPlaylistCallback(activity, 0));
         } else {
            activity.loadChannels();
         }

         return;
      }
      }
   }
}
