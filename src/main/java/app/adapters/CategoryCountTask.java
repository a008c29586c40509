/*
 * Computes the count shown beside each category of a ChannelListAdapter, then refreshes the list,
 * in two passes on different threads. The adapter's loadCounts runs a kind 0 task on its single
 * worker thread. That pass reads the adapter's section and handles each category id in one of two
 * ways: it sizes a sorted copy of the store's channels, movies or series, or it runs a COUNT(*)
 * query on a favourites or recents table. After the loop it writes the totals into the items,
 * replaces the shown list and posts a kind 1 task to the main handler, which only calls
 * notifyDataSetChanged.
 */
package app.adapters;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.iptv.IptvStore;
import model.CategoryItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CategoryCountTask implements Runnable {
    /**
     * Selects the pass: 0 computes counts, and any other value only notifies the adapter.
     */
    public final int kind;
    /**
     * Adapter whose all, section, database, helper and handlers the counting pass reads, and whose
     * shown list it replaces.
     */
    public final ChannelListAdapter adapter;

    public CategoryCountTask(ChannelListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        ChannelListAdapter a = adapter;
        switch (kind) {
            case 0:
                // Maps a category id to its computed total. Ids that match no case below never get
                // an entry, so those items keep the count they already had.
                HashMap counts = new HashMap();
                ArrayList itemst = a.all;
                Iterator<CategoryItem> iterator = itemst.iterator();
                while (true) {
                    String category;
                    String id;
                    // When the iterator is exhausted the pass copies the totals into the items and
                    // returns, so this branch never reaches the default case.
                    if (!iterator.hasNext()) {
                        for (CategoryItem entry : (ArrayList<CategoryItem>) itemst) {
                            Integer total = (Integer) counts.get(entry.id);
                            if (total != null) {
                                // Stored as text because the holder puts count straight into
                                // TextViews. Items that share an id receive the same total.
                                entry.count = String.valueOf(total);
                            }
                        }
                        // A fresh copy of all becomes shown, so the list binds every category with
                        // its new counts.
                        ArrayList resolved = new ArrayList(itemst);
                        a.shown = resolved;
                        // The second pass goes to the main looper because notifyDataSetChanged
                        // touches the RecyclerView. It is also recorded in the adapter's pending
                        // list.
                        CategoryCountTask pass2 = new CategoryCountTask(a, 1);
                        a.pending.add(pass2);
                        a.mainHandler.post(pass2);
                        return;
                    }
                    CategoryItem item = iterator.next();
                    id = item.id;
                    // The section is one value for the whole adapter, read again for each item. A
                    // null section, or a null id below, makes the string switch throw
                    // NullPointerException.
                    category = a.section;
                    int count = -1;
                    // Here count is the section index: live is 0, movie 1, serie 2. Any other
                    // section gives -1, which matches no case below and leaves value null.
                    switch (category) {
                        case "live":
                            count = 0;
                            break;
                        case "movie":
                            count = 1;
                            break;
                        case "serie":
                            count = 2;
                            break;
                    }
                    IptvStore store = a.database;
                    SQLiteOpenHelper helper = a.helper;
                    Object value = null;
                    // In every section, ids 03 and 04 size a sorted copy of the section's full
                    // list, and 01 and 02 count rows of its favourites and recents tables. Any
                    // other id produces no count.
                    switch (count) {
                        case 0:
                            switch(id) {
                                case "03":
                                    // sortedCopy with full false keeps at most the first 50 sorted
                                    // entries. With 120 live channels, id 03 shows 50 and id 04
                                    // shows 120. The order preference only reverses the list and
                                    // never changes its size.
                                    value = String.valueOf(a.sortedCopy(store.getLiveChannels(), store.getBooleanPref("live_order"), false).size());
                                    break;
                                case "04":
                                    value = String.valueOf(a.sortedCopy(store.getLiveChannels(), store.getBooleanPref("live_order"), true).size());
                                    break;
                                case "01":
                                    int res = 0;
                                    SQLiteDatabase db01 = helper.getReadableDatabase();
                                    Cursor c01 = null;
                                    try {
                                        // If the table is missing or the query fails, the
                                        // exception is swallowed and res stays 0, so the category
                                        // shows 0.
                                        c01 = db01.rawQuery("SELECT COUNT(*) FROM fav_live", null);
                                        if (c01.moveToFirst()) {
                                            res = c01.getInt(0);
                                        }
                                    } catch (Exception e01) {
                                    } finally {
                                        // The cursor and the readable database are closed in
                                        // finally on every path, including after a failed query.
                                        // The cursor is null only if rawQuery threw.
                                        if (c01 != null) c01.close();
                                        db01.close();
                                    }
                                    value = String.valueOf(res);
                                    break;
                                case "02":
                                    int res2 = 0;
                                    SQLiteDatabase db02 = helper.getReadableDatabase();
                                    Cursor c02 = null;
                                    try {
                                        c02 = db02.rawQuery("SELECT COUNT(*) FROM recent_live", null);
                                        if (c02.moveToFirst()) {
                                            res2 = c02.getInt(0);
                                        }
                                    } catch (Exception e02) {
                                    } finally {
                                        if (c02 != null) c02.close();
                                        db02.close();
                                    }
                                    value = String.valueOf(res2);
                                    break;
                            }
                            break;
                        case 1:
                            switch(id) {
                                case "03":
                                    // Same 50-entry cap as the live case, using the movie_order
                                    // preference.
                                    value = String.valueOf(a.sortedCopy(store.getAllMovies(), store.getBooleanPref("movie_order"), false).size());
                                    break;
                                case "04":
                                    value = String.valueOf(a.sortedCopy(store.getAllMovies(), store.getBooleanPref("movie_order"), true).size());
                                    break;
                                case "01":
                                    int res11 = 0;
                                    SQLiteDatabase db11 = helper.getReadableDatabase();
                                    Cursor c11 = null;
                                    try {
                                        c11 = db11.rawQuery("SELECT COUNT(*) FROM fav_movie", null);
                                        if (c11.moveToFirst()) {
                                            res11 = c11.getInt(0);
                                        }
                                    } catch (Exception e11) {
                                    } finally {
                                        if (c11 != null) c11.close();
                                        db11.close();
                                    }
                                    value = String.valueOf(res11);
                                    break;
                                case "02":
                                    int res22 = 0;
                                    SQLiteDatabase db22 = helper.getReadableDatabase();
                                    Cursor c22 = null;
                                    try {
                                        c22 = db22.rawQuery("SELECT COUNT(*) FROM recent_movie", null);
                                        if (c22.moveToFirst()) {
                                            res22 = c22.getInt(0);
                                        }
                                    } catch (Exception e22) {
                                    } finally {
                                        if (c22 != null) c22.close();
                                        db22.close();
                                    }
                                    value = String.valueOf(res22);
                                    break;
                            }
                            break;
                        case 2:
                            switch(id) {
                                case "03":
                                    // Same pattern for series with series_order. The section
                                    // string matched above is serie, not series.
                                    value = String.valueOf(a.sortedCopy(store.getAllSeries(), store.getBooleanPref("series_order"), false).size());
                                    break;
                                case "04":
                                    value = String.valueOf(a.sortedCopy(store.getAllSeries(), store.getBooleanPref("series_order"), true).size());
                                    break;
                                case "01":
                                    int res32 = 0;
                                    SQLiteDatabase db32 = helper.getReadableDatabase();
                                    Cursor c32 = null;
                                    try {
                                        c32 = db32.rawQuery("SELECT COUNT(*) FROM fav_series", null);
                                        if (c32.moveToFirst()) {
                                            res32 = c32.getInt(0);
                                        }
                                    } catch (Exception e32) {
                                    } finally {
                                        if (c32 != null) c32.close();
                                        db32.close();
                                    }
                                    value = String.valueOf(res32);
                                    break;
                                case "02":
                                    int res42 = 0;
                                    SQLiteDatabase db42 = helper.getReadableDatabase();
                                    Cursor c42 = null;
                                    try {
                                        c42 = db42.rawQuery("SELECT COUNT(*) FROM recent_series", null);
                                        if (c42.moveToFirst()) {
                                            res42 = c42.getInt(0);
                                        }
                                    } catch (Exception e42) {
                                    } finally {
                                        if (c42 != null) c42.close();
                                        db42.close();
                                    }
                                    value = String.valueOf(res42);
                                    break;
                            }
                            break;
                    }
                    if (value != null) {
                        try {
                            // The string built above is parsed back into an int. A parse failure
                            // is ignored and leaves no entry for this id.
                            counts.put(id, Integer.parseInt((String) value));
                        } catch (NumberFormatException ignored) {}
                    }
                }
            // Reached for any kind other than 0. The task posted above uses 1 and runs on the main
            // thread.
            default:
                a.notifyDataSetChanged();
                return;
        }
    }
}
