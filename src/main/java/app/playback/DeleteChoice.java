/*
 * Runs when the delete dialog is confirmed. It removes the item at the stored position from disk,
 * from the download_movie table and from the adapter's list, in that order.
 */
package app.playback;

import app.adapters.CardAdapter2;
import app.adapters.PosterViewHolder;
import app.dialog.ChoiceCallback;
import model.DownloadItem;

/**
 * Deletes the downloaded file at position and its download row, and drops it from the downloads grid.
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
        // A position that has gone stale, for example after an earlier delete shrank the list,
        // does nothing.
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        DownloadItem item = (DownloadItem) adapter.items.get(position);
        adapter.deleteFile(item.videoUrl);
        // The row is matched on both stream_id and temp_name, so only that one download's row is
        // removed.
        adapter.database.database.delete("download_movie", "stream_id=? AND temp_name=?", new String[]{item.streamId, item.tempName});
        // Removing by index shifts every later item down by one, which is why the full refresh
        // follows.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
