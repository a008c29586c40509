package app.ui.components;

import app.core.Entry;
import app.core.EntryList;

public final class IndexedItem {
    public final Entry item;
    public final int position;
    public final String label;

    public IndexedItem(EntryList list, int index, int position, String label) {
        // The entry is looked up once, so later changes to list.entries don't reach this item.
        this.item = list.entries.get(index);
        this.position = position;
        this.label = label;
    }
}
