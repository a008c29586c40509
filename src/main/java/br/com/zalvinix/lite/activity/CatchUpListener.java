/*
 * Turns list events from the catch-up category screen into actions. A focused position is passed
 * to the activity's imageLoader, and a clicked position opens CatchUpLiveActivity for that
 * category.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;

import app.adapters.ListItemListener;
import listeners.CategoryClickListener;
import model.CategoryItem;

public final class CatchUpListener implements CategoryClickListener, ListItemListener {
    public final CatchUpActivity activity;

    public CatchUpListener(CatchUpActivity catchUpActivity) {
        this.activity = catchUpActivity;
    }

    @Override // app.adapters.ListItemListener
    public final void onPosition(int i) {
        this.activity.imageLoader.select(i);
    }

    @Override // listeners.CategoryClickListener
    public final void onItemClick(int i) {
        int i2 = CatchUpActivity.DEFAULT_FLAG;
        CatchUpActivity catchUpActivity = this.activity;
        Intent intent = new Intent(catchUpActivity, CatchUpLiveActivity.class);
        // The position must index into catchUpActivity.items; that entry's id and name travel as
        // the cat_id and cat_name extras.
        intent.putExtra("cat_id", ((CategoryItem) catchUpActivity.items.get(i)).id);
        intent.putExtra("cat_name", ((CategoryItem) catchUpActivity.items.get(i)).name);
        catchUpActivity.startActivity(intent);
    }
}
