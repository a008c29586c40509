package app.adapters;

import model.Movie;
import model.Series;

/**
 * mode 0 compares Movie items and any other mode compares Series.
 */
public final class DiffCallback extends Q1.o_2 {
    public final int mode;

    public DiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        switch (mode) {
            case 0:
                return ((Movie) oldItem).equals((Movie) newItem);
            default:
                return ((Series) oldItem).equals((Series) newItem);
        }
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        switch (mode) {
            case 0:
                Movie movie = (Movie) oldItem;
                Movie newMovie = (Movie) newItem;
                return movie.id.equals(newMovie.id);
            default:
                Series seriesItem = (Series) oldItem;
                Series newSeries = (Series) newItem;
                return seriesItem.id.equals(newSeries.id);
        }
    }
}
