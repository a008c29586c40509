/*
 * Pairs a Tracks group, picked by index, with a track position inside it and a display label;
 * DialogClickListener's mode-0 click reads all three.
 */
package app.ui.components;

import androidx.media3.common.Tracks;

public final class IndexedItem {
    public final Tracks.Group item;
    public final int position;
    public final String label;

    public IndexedItem(Tracks list, int index, int position, String label) {
        this.item = list.getGroups().get(index);
        this.position = position;
        this.label = label;
    }
}
