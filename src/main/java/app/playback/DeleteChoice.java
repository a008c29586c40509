package app.playback;

import app.adapters.CardAdapter2;
import app.adapters.PosterViewHolder;
import app.dialog.ChoiceCallback;
import model.DownloadItem;

/**
 * Deletes the downloaded file at position and drops it from the downloads grid.
 */
public final class DeleteChoice implements ChoiceCallback {
    public final int position;
    public final CardAdapter2 adapter;

    public DeleteChoice(int position, CardAdapter2 adapter, PosterViewHolder holder) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void reload() {
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        adapter.deleteFile(((DownloadItem) adapter.items.get(position)).videoUrl);
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
