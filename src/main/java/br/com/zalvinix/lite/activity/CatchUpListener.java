package br.com.zalvinix.lite.activity;

import android.content.Intent;

import app.adapters.ListItemListener;
import callbacks.CategoryClickListener;
import models.CategoryItem;

/**
 * Links the catch-up list to its activity. Selecting a row moves the highlight, and opening a row
 * starts its live catch-up screen.
 */
public final class CatchUpListener implements CategoryClickListener, ListItemListener {
    public final CatchUpActivity activity;

    public CatchUpListener(CatchUpActivity catchUpActivity) {
        this.activity = catchUpActivity;
    }

    @Override // app.adapters.ListItemListener
    public final void onItemSelected(int i) {
        this.activity.imageLoader.selectItem(i);
    }

    @Override // callbacks.CategoryClickListener
    public final void openCategory(int i) {
        int i2 = CatchUpActivity.DEFAULT_FLAG;
        CatchUpActivity catchUpActivity = this.activity;
        Intent intent = new Intent(catchUpActivity, CatchUpLiveActivity.class);
        // The position must index into the activity's items. The category id and name are passed
        // as extras.
        intent.putExtra("cat_id", ((CategoryItem) catchUpActivity.items.get(i)).id);
        intent.putExtra("cat_name", ((CategoryItem) catchUpActivity.items.get(i)).name);
        catchUpActivity.startActivity(intent);
    }
}
