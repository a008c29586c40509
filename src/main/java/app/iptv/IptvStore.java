/*
 * Reads and writes the cached panel lists as JSON strings in one SharedPreferences file, plus
 * flags, counts and the last-sync stamp. Every list method calls parse again on each invocation,
 * so results are fresh copies and no parsed list is kept in memory. Category, search, catch-up and
 * radio lookups filter those parsed lists in their stored order. The catch-up and radio lookups
 * parse json_live twice, as Channel and as ArchiveEntry, and pair the two lists by index.
 */
package app.iptv;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import br.com.zalvinix.lite.utils.ItemListTypeToken;
import model.CategoryItem;
import model.Channel;
import model.Movie;
import model.Series;

/**
 * The panel's lists as fetched (json_live_cat, json_live, json_movie_cat, json_movie,
 * json_series_cat, json_series) and the imported playlist (json_playlist), kept in the
 * "androidx.multidex_js_helper" file. Lists, counts and searches are computed from that JSON.
 */
public final class IptvStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor target;

    public IptvStore(Context context, int mode) {
        // Mode 0 is Context.MODE_PRIVATE; the editor is created once and shared by every write
        // method.
        this.preferences = context.getSharedPreferences("androidx.multidex_js_helper", 0);
        this.target = this.preferences.edit();
    }

    public void putStringPref(String key, String value) {
        // apply writes in the background, but reads through the same SharedPreferences see the new
        // value at once.
        target.putString(key, value).apply();
    }

    public String getStringPref(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBooleanPref(String key, Boolean value) {
        target.putBoolean(key, value).apply();
    }

    public Boolean getBooleanPref(String key) {
        // A key that was never written reads as false.
        return preferences.getBoolean(key, false);
    }

    public Boolean isCategoriesOrdered() {
        return preferences.getBoolean("is_categories_order", false);
    }

    public Boolean isReverseOrder() {
        return getBooleanPref("live_order");
    }

    public String getLastSync() {
        // An empty string means no sync was recorded; otherwise it holds epoch milliseconds as
        // decimal text.
        return preferences.getString("last_sync", "");
    }

    public void updateLastSync() {
        target.putString("last_sync", String.valueOf(System.currentTimeMillis())).apply();
    }

    public int getLiveCount() {
        // Counts default to 0 until a sync stores them.
        return preferences.getInt("live_size_all", 0);
    }

    public int getMovieCount() {
        return preferences.getInt("movie_size_all", 0);
    }

    public int getSeriesCount() {
        return preferences.getInt("series_size_all", 0);
    }

    public void clearCachedLists() {
        // Removes the catalogue lists, counts and last_sync, so the next getLastSync returns
        // empty; json_playlist and the boolean flags are kept.
        target.remove("json_live_cat").remove("json_live").remove("json_live_epg")
                .remove("json_movie_cat").remove("json_movie")
                .remove("json_series_cat").remove("json_series")
                .remove("live_size_all").remove("movie_size_all").remove("series_size_all")
                .remove("last_sync").apply();
    }

    /**
     * The categories stored under key, leaving out the ids listed in filterIds (the hidden ones
     * of the filter_* tables, comma separated).
     */
    public ArrayList getCategories(String key, String filterIds) {
        ArrayList result = new ArrayList();
        ArrayList<CategoryItem> all = parse(key, new TypeToken<ArrayList<CategoryItem>>() {});
        for (CategoryItem item : all) {
            // Both sides are wrapped in commas so that only whole ids match: with filterIds
            // "12,5", id "5" is hidden but id "2" is kept, because ",2," does not occur in
            // ",12,5,".
            if (!("," + filterIds + ",").contains("," + item.id + ",")) {
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList getLiveChannels() {
        return parse("json_live", new TypeToken<ArrayList<Channel>>() {});
    }

    public ArrayList getAllMovies() {
        return parse("json_movie", new TypeToken<ArrayList<Movie>>() {});
    }

    public ArrayList getAllSeries() {
        return parse("json_series", new TypeToken<ArrayList<Series>>() {});
    }

    public ArrayList loadStreams(String categoryId) {
        ArrayList result = new ArrayList();
        for (Object item : getLiveChannels()) {
            // Channels with a null category never match; a null categoryId argument throws.
            if (categoryId.equals(((Channel) item).categoryId)) {
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList getMoviesByCategory(String categoryId) {
        ArrayList result = new ArrayList();
        for (Object item : getAllMovies()) {
            if (categoryId.equals(((Movie) item).categoryId)) {
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList getSeriesByCategory(String categoryId) {
        ArrayList result = new ArrayList();
        for (Object item : getAllSeries()) {
            if (categoryId.equals(((Series) item).categoryId)) {
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList searchLiveChannels(String query) {
        ArrayList result = new ArrayList();
        for (Object item : getLiveChannels()) {
            // The match is a case-insensitive substring test, so an empty query returns every
            // named item.
            if (matches(((Channel) item).name, query)) {
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList searchMovies(String query) {
        ArrayList result = new ArrayList();
        for (Object item : getAllMovies()) {
            if (matches(((Movie) item).name, query)) {
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList searchSeries(String query) {
        ArrayList result = new ArrayList();
        for (Object item : getAllSeries()) {
            if (matches(((Series) item).name, query)) {
                result.add(item);
            }
        }
        return result;
    }

    /** The live categories that hold at least one channel with an archive. */
    public ArrayList getCatchUpCategories() {
        ArrayList result = new ArrayList();
        // Starting with a comma lets each collected id be looked up as ",id,", the same way
        // getCategories does.
        String archived = ",";
        // Re-reads json_live as ArchiveEntry only for the fields Channel does not expose.
        for (Object item : parse("json_live", new TypeToken<ArrayList<ArchiveEntry>>() {})) {
            if ("1".equals(((ArchiveEntry) item).tvArchive)) {
                archived += ((ArchiveEntry) item).categoryId + ",";
            }
        }
        for (Object item : getCategories("json_live_cat", "")) {
            if (archived.contains("," + ((CategoryItem) item).id + ",")) {
                result.add(item);
            }
        }
        return result;
    }

    /** The channels of a category that have an archive. */
    public ArrayList getCatchUpStreams(String categoryId) {
        ArrayList result = new ArrayList();
        ArrayList entries = parse("json_live", new TypeToken<ArrayList<ArchiveEntry>>() {});
        ArrayList channels = getLiveChannels();
        for (int i = 0; i < entries.size(); i++) {
            ArchiveEntry entry = (ArchiveEntry) entries.get(i);
            if ("1".equals(entry.tvArchive) && categoryId.equals(entry.categoryId)) {
                // Index i picks the same stream in both lists because both parse the same JSON
                // array in the same order.
                result.add(channels.get(i));
            }
        }
        return result;
    }

    /** The live streams the panel marks as radio stations. */
    public ArrayList loadItems() {
        ArrayList result = new ArrayList();
        ArrayList entries = parse("json_live", new TypeToken<ArrayList<ArchiveEntry>>() {});
        ArrayList channels = getLiveChannels();
        for (int i = 0; i < entries.size(); i++) {
            // The same index pairing as in getCatchUpStreams selects the Channel objects whose
            // stream_type is radio_streams.
            if ("radio_streams".equals(((ArchiveEntry) entries.get(i)).streamType)) {
                result.add(channels.get(i));
            }
        }
        return result;
    }

    /** Keeps the channels of an imported playlist. */
    public void saveCategories(ArrayList channels) {
        // Replaces any previously saved playlist as a whole.
        putStringPref("json_playlist", new Gson().toJson(channels));
    }

    public ArrayList getPlaylistChannels() {
        return parse("json_playlist", new ItemListTypeToken());
    }

    /** The playlist's entries as movies (streamId holds the video URL; an M3U has no rating). */
    public ArrayList getOtherPlaylists() {
        ArrayList movies = parse("json_playlist", new TypeToken<ArrayList<Movie>>() {});
        // The same playlist JSON is read into Movie objects, and each rating is blanked.
        for (Object movie : movies) {
            ((Movie) movie).rating = "";
        }
        return movies;
    }

    /** One entry per playlist channel, named after its group; ids are the channel positions. */
    public ArrayList getPlaylistGroups(int tab) {
        ArrayList result = new ArrayList();
        ArrayList channels = getPlaylistChannels();
        for (int i = 0; i < channels.size(); i++) {
            // Duplicate groups are not merged: three channels in one group give three entries with
            // ids "0", "1" and "2".
            result.add(new CategoryItem(String.valueOf(i), ((Channel) channels.get(i)).categoryId));
        }
        return result;
    }

    public ArrayList parse(String key, TypeToken typeToken) {
        String json = preferences.getString(key, null);
        // A missing or empty key gives a new empty list rather than null.
        if (json == null || json.isEmpty()) {
            return new ArrayList();
        }
        ArrayList list = new Gson().fromJson(json, typeToken.getType());
        // Gson returns null for the JSON text "null", which also becomes an empty list; malformed
        // JSON makes Gson throw.
        return list == null ? new ArrayList() : list;
    }

    public static boolean matches(String name, String query) {
        // A null name never matches; a null query throws.
        return name != null && name.toLowerCase().contains(query.toLowerCase());
    }

    /** The archive and type fields of a live stream entry. */
    public static final class ArchiveEntry {
        /**
         * The SerializedName annotations map the panel's snake_case keys onto these fields.
         */
        @com.google.gson.annotations.SerializedName("stream_type")
        public String streamType;
        @com.google.gson.annotations.SerializedName("category_id")
        public String categoryId;
        @com.google.gson.annotations.SerializedName("tv_archive")
        public String tvArchive;
    }
}
