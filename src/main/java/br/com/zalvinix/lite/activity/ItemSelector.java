package br.com.zalvinix.lite.activity;

import listeners.CategoryClickListener;

/**
 * Opens the item picked in a list: the adapter reports the position, the screen forwards it here.
 */
public final class ItemSelector {
    public CategoryClickListener callback;

    public ItemSelector(int kind, Object activity, CategoryClickListener callback) {
        this.callback = callback;
    }

    public final void select(int position) {
        callback.onItemClick(position);
    }
}
