/*
 * On confirm, reload() deletes the row the holder currently shows. It reads the holder's position
 * and removes that SingleItem's record from the "single" table by id. It then drops the item from
 * the adapter's list and redraws.
 */
package callbacks;

import app.adapters.ImageCardHolder;
import app.database.StreamDatabase;
import app.dialog.ChoiceCallback;
import app.model.SingleItem;
import app.ui.components.ContentAdapter;

import java.util.ArrayList;

/**
 * Kind 1 deletes the saved single URL of the pressed row from the database and the list.
 */
public final class ImageCardCallback implements ChoiceCallback {
    public final ContentAdapter adapter;
    public final ImageCardHolder holder;

    public ImageCardCallback(int kind, ContentAdapter adapter, ImageCardHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void reload() {
        // getAdapterPosition() is negative once the holder is no longer bound, and the list may
        // have shrunk since the dialog opened; either case returns without deleting anything.
        int position = holder.getAdapterPosition();
        ArrayList items = (ArrayList) adapter.secondaryData;
        if (position < 0 || position >= items.size()) {
            return;
        }
        SingleItem item = (SingleItem) items.get(position);
        ((StreamDatabase) adapter.host).database.delete("single", "id=?", new String[]{item.id});
        // The row leaves the list only after the database delete call has returned, so a throwing
        // delete leaves the list unchanged.
        items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
