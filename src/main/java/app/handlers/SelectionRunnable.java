/*
 * Applies a stored position to one of two list adapters when run, typically posted to a view or
 * handler.
 */
package app.handlers;

import app.adapters.ChannelListAdapter;
import app.adapters.ItemListAdapter2;

public class SelectionRunnable implements Runnable {
    public final Object adapter;
    public final int position;
    public final int kind;

    public SelectionRunnable(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 means a ChannelListAdapter; any other kind casts to ItemListAdapter2, so a
        // mismatched adapter throws ClassCastException.
        if (kind == 1) {
            ((ChannelListAdapter) adapter).setSelected(position);
        } else {
            ((ItemListAdapter2) adapter).setFocusedPosition(position);
        }
    }
}
