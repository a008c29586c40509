/*
 * Opens a user item when a detail row is tapped. Every kind does the same thing: it passes the
 * holder's current adapter position to the owning StreamListAdapter's listener, cast to
 * ActivityCallback.
 */
package app.adapters;

import android.view.View;

import br.com.zalvinix.lite.activity.ActivityCallback;

public final class ItemClickListener implements View.OnClickListener {
    public final DetailRowHolder holder;
    public final StreamListAdapter owner;
    public final int kind;

    public ItemClickListener(StreamListAdapter adapter, DetailRowHolder holder, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            default:
                ((ActivityCallback) owner.listener).openUserItem(holder.getAdapterPosition());
                return;
        }
    }
}
