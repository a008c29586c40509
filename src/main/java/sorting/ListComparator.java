package sorting;

import model.Movie;
import model.Series;

import java.util.Comparator;

/**
 * 16 orders movies by the time they were added, 17 movies by stream id, 18 series by the time
 * they were added, and any other kind series by series id.
 */
public final class ListComparator implements Comparator {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 16:
                return Double.compare(toDouble(((Movie) first).added), toDouble(((Movie) second).added));
            case 17:
                return Double.compare(toDouble(((Movie) first).streamId), toDouble(((Movie) second).streamId));
            case 18:
                return Double.compare(toDouble(((Series) first).added), toDouble(((Series) second).added));
            default:
                return Double.compare(toDouble(((Series) first).seriesId), toDouble(((Series) second).seriesId));
        }
    }

    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
