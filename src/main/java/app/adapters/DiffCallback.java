/*
 * Tells DiffUtil how to compare list items, as Movie objects when mode is 0 and as Series objects
 * for any other mode. Two items are the same entry when their streamId or seriesId strings are
 * equal, and their contents match when equals returns true; items of the other type cause a
 * ClassCastException.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import model.Movie;
import model.Series;

public final class DiffCallback extends DiffUtil.ItemCallback {
    public final int mode;

    public DiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (mode) {
            case 0:
                return ((Movie) oldItem).equals((Movie) newItem);
            default:
                return ((Series) oldItem).equals((Series) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (mode) {
            case 0:
                Movie movie = (Movie) oldItem;
                Movie newMovie = (Movie) newItem;
                return movie.streamId.equals(newMovie.streamId);
            default:
                Series seriesItem = (Series) oldItem;
                Series newSeries = (Series) newItem;
                return seriesItem.seriesId.equals(newSeries.seriesId);
        }
    }
}
