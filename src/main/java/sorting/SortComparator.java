/*
 * Orders items newest first by the numeric label the adapter gives each one. It compares second
 * against first to reverse the natural order. Labels that fail to parse count as 0 and sink to the
 * end.
 */
package sorting;

import app.adapters.ChannelListAdapter;

import java.util.Comparator;

/**
 * Kind 1 orders streams newest first by the time they were added.
 */
public final class SortComparator implements Comparator {
    public final ChannelListAdapter adapter;

    public SortComparator(int kind, ChannelListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Example: labels 1700 and 1500 compare 1500 against 1700, which is negative, so the 1700
        // item comes first.
        return Long.compare(toLong(ChannelListAdapter.labelOf(adapter, second)), toLong(ChannelListAdapter.labelOf(adapter, first)));
    }

    public static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
