/*
 * Focus listener for a thumbnail row of ItemListAdapter2. It makes the title's selected state
 * follow focus, and when the row gains focus at a valid position it reports that position to the
 * adapter's focusChangeListener.
 */
package app.adapters;

import android.view.View;

import model.Channel;

public final class CategoryFocusListener implements View.OnFocusChangeListener {
    public final ItemListAdapter2 adapter;
    public final ThumbnailViewHolder holder;

    public CategoryFocusListener(ItemListAdapter2 adapter, ThumbnailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ItemListAdapter2 a = this.adapter;
        ThumbnailViewHolder h = this.holder;
        h.title.setSelected(hasFocus);
        if (hasFocus) {
            int index = h.getLayoutPosition();
            // Skips positions outside items, such as -1 while the row is not laid out, so
            // items.get never receives a bad index.
            if (index != -1 && index >= 0 && index < a.items.size()) {
                FocusSelectListener listener = a.focusChangeListener;
                if (listener != null) {
                    Channel item = (Channel) a.items.get(index);
                    listener.onFocused(index);
                }
            }
        }
    }
}
