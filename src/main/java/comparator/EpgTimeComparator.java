package comparator;

import java.util.Comparator;

import model.EpgEntry;

/**
 * Orders EPG entries by start time (epoch seconds). Kinds 6 and 7 are the live and the catch-up
 * lists; both sort the same way.
 */
public final class EpgTimeComparator implements Comparator {

    public EpgTimeComparator(int kind) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(Long.parseLong(((EpgEntry) first).startTimestamp), Long.parseLong(((EpgEntry) second).startTimestamp));
    }
}
