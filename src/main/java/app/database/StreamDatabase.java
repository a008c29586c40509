/*
 * Stores per-user playback data for a streaming client in one SQLite database: favourite and
 * recently watched live channels, movies and series, resume positions, category filters, DNS
 * entries, saved accounts, single links and downloaded movies. The constructor opens one writable
 * handle, and every method shares it. The active user is read from the preferences session on each
 * call, so rows are scoped to whoever is currently selected. Icons, covers, URLs and account
 * fields pass through the codec's encryptString when written and decryptString when read. Most
 * methods swallow exceptions and return false, zero, "0" or an empty list instead.
 */
package app.database;

import model.DnsEntry;
import model.DownloadItem;
import model.Channel;
import model.Movie;
import model.Series;
import app.model.SingleItem;
import model.UserAccount;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.delegate.CompositeDelegate;


import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import prefs.AppPreferences;

/**
 * Extends SQLiteOpenHelper, so the framework runs onCreate on first open and onUpgrade when the
 * stored schema version is below the one passed to super.
 */
public final class StreamDatabase extends SQLiteOpenHelper {

    public final Context appContext;
    /**
     * Opened once in the constructor and used by every method; after close() the queries below no
     * longer work.
     */
    public final SQLiteDatabase database;
    /**
     * Read through getUserId on each query, so switching the user in preferences changes which
     * rows every method sees, without reopening the database.
     */
    public final AppPreferences session;
    /**
     * Encodes stored text on the save paths for icons, covers, DNS entries, single links and
     * account fields, and decodes it on the matching read paths. A value written one way must be
     * read the other way.
     */
    public final CompositeDelegate codec;
    /**
     * Projections passed to query. Each name must exist in the matching table created by onCreate,
     * or the query throws and the caller falls back to its default result.
     */
    public final String[] movieColumns = {
            "id", "user_id", "name", "stream_id", "stream_icon", "rating"};
    public final String[] seriesColumns = {
            "id", "user_id", "name", "series_id", "cover", "rating"};
    public final String[] liveColumns = {
            "id", "user_id", "num", "name", "stream_id", "stream_icon"};
    /**
     * Shared by movie_seek and epi_seek, which onCreate gives identical layouts.
     */
    public final String[] seekColumns = {
            "id", "user_id", "stream_id", "title", "seek", "seek_full"};
    /**
     * Used for both tbl_dns_xui and tbl_dns_stream, which share one layout.
     */
    public final String[] dnsColumns = {
            "id", "dns_title", "dns_base"};
    /**
     * The users table keys on user_id instead of id. The other tables store that same value as
     * text in their own user_id column.
     */
    public final String[] userColumns = {
            "user_id", "any_name", "user_name", "user_pass", "user_url", "user_type"};
    public final String[] filterColumns = {
            "id", "user_id", "filter_id"};
    public final String[] singleColumns = {
            "id", "any_name", "single_url"};
    public final String[] downloadColumns = {
            "id", "user_id", "name", "stream_id", "stream_icon", "video_url", "container", "temp_name"};

    /**
     * Fixes the file name and schema version 4. Raising the version makes onUpgrade drop and
     * recreate every table. getWritableDatabase runs onCreate or onUpgrade before the constructor
     * returns.
     */
    public StreamDatabase(Context context) {
        super(context, "com.example.player_db_helper.db", null, 4);
        this.codec = new CompositeDelegate(context);
        this.appContext = context;
        this.session = new AppPreferences(context, 3);
        this.database = getWritableDatabase();
    }

    /**
     * Reports whether the current user already has this stream id in the given live table. A null
     * id or any query error reads as absent. saveLive uses it to remove an old recent_live row, so
     * the reinserted channel gets the newest id.
     */
    public final boolean hasLiveStream(String table, String streamId) {
        if (streamId == null) return false;
        // The user id is concatenated into the clause, while the stream id is bound as an
        // argument.
        String whereClause = "user_id=" + session.getUserId() + " AND stream_id=?";
        String[] whereArgs = {streamId};
        try {
            Cursor cursor = database.query(table, liveColumns, whereClause, whereArgs, null, null, null);
            boolean hasData = false;
            try {
                // moveToFirst succeeds only when at least one row matched.
                if (cursor.moveToFirst()) hasData = true;
            } finally {
                cursor.close();
            }
            return hasData;
        } catch (Exception error) {
            return false;
        }
    }

    /**
     * Performs the same check as hasLiveStream but for movie tables, counting rows instead of
     * moving to the first one. saveMovie relies on it to keep one recent_movie row per stream.
     */
    public final boolean hasMovieStream(String table, String streamId) {
        if (streamId == null) return false;
        try {
            Cursor cursor = database.query(table, movieColumns,
                    "user_id=" + session.getUserId() + " AND stream_id=?", new String[]{streamId},
                    null, null, null);
            boolean hasData = false;
            try {
                if (cursor.getCount() > 0) hasData = true;
            } finally {
                cursor.close();
            }
            return hasData;
        } catch (Exception error) {
            return false;
        }
    }

    /**
     * Looks up a resume row by user, stream and title. The title is encoded the same way saveSeek
     * stores it, with each apostrophe written as %27, so the bound argument matches the stored
     * text. For example, the title "It's Late" is searched as "It%27s Late".
     */
    public final boolean hasSeekRecord(String table, String streamId, String title) {
        if (streamId == null || title == null) return false;
        String whereClause = "user_id=? AND stream_id=? AND title=?";
        String encodedTitle = title.replace("'", "%27");
        // All three values are bound here, including the user id, unlike the favourite and recent
        // checks.
        String[] whereArgs = {session.getUserId(), streamId, encodedTitle};
        try {
            Cursor cursor = database.query(table, seekColumns, whereClause, whereArgs, null, null, null);
            boolean hasData = false;
            try {
                if (cursor.moveToFirst()) hasData = true;
            } finally {
                cursor.close();
            }
            return hasData;
        } catch (Exception error) {
            return false;
        }
    }

    /**
     * Checks series tables by series_id for the current user. saveSeries uses it before removing
     * an older recent_series row.
     */
    public final boolean hasSeriesStream(String table, String seriesId) {
        if (seriesId == null) return false;
        try {
            Cursor cursor = database.query(table, seriesColumns,
                    "user_id=" + session.getUserId() + " AND series_id=?", new String[]{seriesId},
                    null, null, null);
            boolean hasData = false;
            try {
                if (cursor.getCount() > 0) hasData = true;
            } finally {
                cursor.close();
            }
            return hasData;
        } catch (Exception error) {
            return false;
        }
    }

    /**
     * Joins the current user's filter ids into one comma-separated string, newest id first, and
     * returns an empty string when there are none. For example, rows id 1 with filter "12" and id
     * 2 with filter "7" give "7,12". This method catches nothing, so a query error reaches the
     * caller.
     */
    public final String getFilterIds(String table) {
        StringBuilder result = new StringBuilder();
        String whereClause = "user_id=" + session.getUserId();
        Cursor cursor = database.query(table, filterColumns, whereClause,
                null, null, null, "id DESC", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    // The separator goes before every entry except the first, so the result has no
                    // leading or trailing comma.
                    if (result.length() > 0) result.append(",");
                    String filterId = cursor.getString(cursor.getColumnIndex("filter_id"));
                    result.append(filterId);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return result.toString();
    }

    /**
     * Builds Channel objects for the current user from a live table in id order, which is
     * insertion order. The icon is decoded through the codec, and the last Channel argument is
     * left empty. An error on any row ends the loop, and the rows collected so far are still
     * returned.
     */
    public final ArrayList getLiveStreams(String table, boolean ascending) {
        ArrayList result = new ArrayList();
        try {
            // The flag only adds an explicit ASC to the id ordering.
            String order = ascending ? " ASC" : "";
            Cursor cursor = database.query(table, liveColumns, "user_id=" + session.getUserId(),
                    null, null, null, "id" + order);
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String encryptedIcon = codec.decryptString(cursor.getString(cursor.getColumnIndex("stream_icon")));
                        String num = cursor.getString(cursor.getColumnIndex("num"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String streamId = cursor.getString(cursor.getColumnIndex("stream_id"));
                        result.add(new Channel(num, name, streamId, encryptedIcon, ""));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
        }
        return result;
    }

    /**
     * Builds Movie objects from a movie table for the current user in id order, decoding the icon.
     * As with getLiveStreams, a failing row cuts the list short instead of throwing.
     */
    public final ArrayList getMovieStreams(String table, boolean ascending) {
        ArrayList result = new ArrayList();
        try {
            String order = ascending ? " ASC" : "";
            Cursor cursor = database.query(table, movieColumns, "user_id=" + session.getUserId(),
                    null, null, null, "id" + order);
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String encryptedIcon = codec.decryptString(cursor.getString(cursor.getColumnIndex("stream_icon")));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String streamId = cursor.getString(cursor.getColumnIndex("stream_id"));
                        String rating = cursor.getString(cursor.getColumnIndex("rating"));
                        result.add(new Movie(name, streamId, encryptedIcon, rating, ""));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
        }
        return result;
    }

    /**
     * Returns the saved resume value from the seek column for this user, stream and title, or 0.
     * For example, a row saved with seek "1500" gives 1500. A missing row, a null or empty value,
     * or null arguments give 0.
     */
    public final int getSeekPosition(String table, String streamId, String title) {
        int position = 0;
        if (streamId == null || title == null) return position;
        String encodedTitle = title.replace("'", "%27");
        String[] whereArgs = {session.getUserId(), streamId, encodedTitle};
        try {
            Cursor cursor = database.query(table, seekColumns,
                    "user_id=? AND stream_id=? AND title=?", whereArgs, null, null, null);
            try {
                String seekValue = "0";
                if (cursor.moveToFirst()) {
                    int colIndex = cursor.getColumnIndex("seek");
                    // getColumnIndex returns -1 for a column that is not in the projection, so the
                    // default "0" stays in that case.
                    if (colIndex != -1) {
                        seekValue = cursor.getString(colIndex);
                        if (seekValue == null || seekValue.isEmpty()) seekValue = "0";
                    }
                }
                // parseInt throws on non-integer text such as "12.5", and the catch below turns
                // that into 0.
                position = Integer.parseInt(seekValue);
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
            position = 0;
        }
        return position;
    }

    /**
     * Performs the same lookup as getSeekPosition but reads seek_full. A row saved with seek "600"
     * and seek_full "3000" returns 3000 here and 600 from getSeekPosition.
     */
    public final int getSeekTotal(String table, String streamId, String title) {
        int total = 0;
        if (streamId == null || title == null) return total;
        String encodedTitle = title.replace("'", "%27");
        String[] whereArgs = {session.getUserId(), streamId, encodedTitle};
        try {
            Cursor cursor = database.query(table, seekColumns,
                    "user_id=? AND stream_id=? AND title=?", whereArgs, null, null, null);
            try {
                String totalValue = "0";
                if (cursor.moveToFirst()) {
                    int colIndex = cursor.getColumnIndex("seek_full");
                    if (colIndex != -1) {
                        totalValue = cursor.getString(colIndex);
                        if (totalValue == null || totalValue.isEmpty()) totalValue = "0";
                    }
                }
                total = Integer.parseInt(totalValue);
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
            total = 0;
        }
        return total;
    }

    /**
     * Builds Series objects for the current user in id order, decoding the cover. An error keeps
     * the rows already collected.
     */
    public final ArrayList getSeriesStreams(String table, boolean ascending) {
        ArrayList result = new ArrayList();
        try {
            String order = ascending ? " ASC" : "";
            Cursor cursor = database.query(table, seriesColumns, "user_id=" + session.getUserId(),
                    null, null, null, "id" + order);
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String encryptedCover = codec.decryptString(cursor.getString(cursor.getColumnIndex("cover")));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String seriesId = cursor.getString(cursor.getColumnIndex("series_id"));
                        String rating = cursor.getString(cursor.getColumnIndex("rating"));
                        result.add(new Series(name, seriesId, encryptedCover, rating));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
        }
        return result;
    }

    /**
     * Reads every row of the given DNS table regardless of user, oldest first, decoding both the
     * title and the base URL.
     */
    public final ArrayList getDnsEntries(String table) {
        CompositeDelegate codecRef = this.codec;
        ArrayList result = new ArrayList();
        try {
            Cursor cursor = database.query(table, dnsColumns, null, null, null, null, "id" + " ASC");
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String title = codecRef.decryptString(cursor.getString(cursor.getColumnIndex("dns_title")));
                        String base = codecRef.decryptString(cursor.getString(cursor.getColumnIndex("dns_base")));
                        result.add(new DnsEntry(title, base));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
        }
        return result;
    }

    /**
     * Lists every download_movie row for all users. The empty order string adds no ORDER BY
     * clause. For each row, %27 in the name is turned back into an apostrophe, and the decoded
     * icon path is wrapped as a file URI. The file path is built as the app's external files
     * directory plus "temp/" plus temp_name, so temp_name "abc" gives <external>/temp/abc.
     */
    public final ArrayList getDownloads() {
        ArrayList downloads = new ArrayList();
        try {
            Cursor cursor = database.query("download_movie", downloadColumns,
                    null, null, null, null, "");
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String streamId = cursor.getString(cursor.getColumnIndex("stream_id"));
                        // A null name throws here and ends the listing, keeping the earlier
                        // entries.
                        String name = cursor.getString(cursor.getColumnIndex("name")).replace("%27", "'");
                        String encryptedIcon = codec.decryptString(cursor.getString(cursor.getColumnIndex("stream_icon")));
                        String iconUri = Uri.fromFile(new File(encryptedIcon)).toString();
                        String container = cursor.getString(cursor.getColumnIndex("container"));
                        String tempName = cursor.getString(cursor.getColumnIndex("temp_name"));
                        File externalDir = appContext.getExternalFilesDir("");
                        // getExternalFilesDir returns null when shared storage is unavailable.
                        // requireNonNull turns that into an exception, which the catch below
                        // absorbs, stopping the listing.
                        Objects.requireNonNull(externalDir);
                        String filePath = externalDir.getAbsolutePath() + File.separator + "temp/" + tempName;
                        DownloadItem download = new DownloadItem(name, streamId, iconUri, filePath, container);
                        // Carries temp_name alongside the full path; isDownloaded uses the same
                        // stored name with a suffix appended.
                        download.tempName = tempName;
                        downloads.add(download);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
        }
        return downloads;
    }

    /**
     * Returns every single link, oldest first. The id is returned raw, and the name and URL are
     * decoded.
     */
    public final ArrayList getSingles() {
        CompositeDelegate codecRef = this.codec;
        ArrayList result = new ArrayList();
        try {
            Cursor cursor = database.query("single", singleColumns, null, null, null, null, "id" + " ASC");
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String title = codecRef.decryptString(cursor.getString(cursor.getColumnIndex("any_name")));
                        String url = codecRef.decryptString(cursor.getString(cursor.getColumnIndex("single_url")));
                        result.add(new SingleItem(id, title, url));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
        }
        return result;
    }

    /**
     * Returns every stored account ordered by user_id, decoding the label, user name, password and
     * URL; user_type is stored and read as plain text. UserAccount receives the id, name, pass and
     * url, then the label, then the type, so keep that argument order in step with its
     * constructor.
     */
    public final ArrayList getUsers() {
        CompositeDelegate codecRef = this.codec;
        ArrayList result = new ArrayList();
        try {
            Cursor cursor = database.query("users", userColumns, null, null, null, null, "user_id" + " ASC");
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String userId = cursor.getString(cursor.getColumnIndex("user_id"));
                        String title = codecRef.decryptString(cursor.getString(cursor.getColumnIndex("any_name")));
                        String name = codecRef.decryptString(cursor.getString(cursor.getColumnIndex("user_name")));
                        String pass = codecRef.decryptString(cursor.getString(cursor.getColumnIndex("user_pass")));
                        String url = codecRef.decryptString(cursor.getString(cursor.getColumnIndex("user_url")));
                        String type = cursor.getString(cursor.getColumnIndex("user_type"));
                        result.add(new UserAccount(userId, name, pass, url, title, type));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
        }
        return result;
    }

    /**
     * Deletes the current user's rows for this filter id only after hasFilter finds one. hasFilter
     * does not catch query errors, so this method's catch is what keeps it silent.
     */
    public final void removeFilter(String table, String filterId) {
        try {
            if (filterId != null && Boolean.TRUE.equals(hasFilter(table, filterId))) {
                String whereClause = "filter_id=? AND user_id=" + session.getUserId();
                database.delete(table, whereClause, new String[]{filterId});
            }
        } catch (Exception error) {
        }
    }

    /**
     * Removes every row for the given user id from the eight history, favourite and seek tables,
     * then removes the account row itself. Filter and download rows are not touched. The deletes
     * run one by one without a transaction, so an error partway leaves the earlier deletes applied
     * and skips the rest.
     */
    public final void clearUserData(String userId) {
        if (userId != null) {
            String[] whereArgs = {userId};
            try {
                database.delete("recent_live", "user_id=?", whereArgs);
                database.delete("fav_live", "user_id=?", whereArgs);
                database.delete("recent_movie", "user_id=?", whereArgs);
                database.delete("fav_movie", "user_id=?", whereArgs);
                database.delete("recent_series", "user_id=?", whereArgs);
                database.delete("fav_series", "user_id=?", whereArgs);
                database.delete("epi_seek", "user_id=?", whereArgs);
                database.delete("movie_seek", "user_id=?", whereArgs);
                // The text argument is compared against the integer key. SQLite's integer affinity
                // converts "5" to 5, so the account row matches.
                database.delete("users", "user_id=?", whereArgs);
            } catch (Exception error) {
            }
        }
    }

    /**
     * Deletes the resume row for the current user, stream and title. It first confirms the row
     * through hasSeekRecord and then uses the same %27-encoded title so both lookups match.
     */
    public final void removeSeek(String table, String streamId, String title) {
        try {
            if (streamId != null && title != null && Boolean.TRUE.equals(hasSeekRecord(table, streamId, title))) {
                String whereClause = "user_id=? AND stream_id=? AND title=?";
                String encodedTitle = title.replace("'", "%27");
                String[] whereArgs = {session.getUserId(), streamId, encodedTitle};
                database.delete(table, whereClause, whereArgs);
            }
        } catch (Exception error) {
        }
    }

    /**
     * Appends a DNS entry without checking for duplicates. Spaces in the base URL become %20
     * before encoding, and the title is encoded as given.
     */
    public final void insertDns(String table, DnsEntry entry) {
        CompositeDelegate codecRef = this.codec;
        try {
            String title = codecRef.encryptString(entry.title);
            String base = codecRef.encryptString(entry.baseUrl.replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("dns_title", title);
            values.put("dns_base", base);
            database.insert(table, null, values);
        } catch (Exception error) {
        }
    }

    /**
     * Adds a filter row for the current user. It neither checks for duplicates nor catches errors,
     * so duplicates are avoided only when the caller checks hasFilter first.
     */
    public final void insertFilter(String table, String filterId) {
        if (filterId == null) return;
        ContentValues values = new ContentValues();
        values.put("filter_id", filterId);
        values.put("user_id", session.getUserId());
        database.insert(table, null, values);
    }

    /**
     * Closes the shared handle and the helper only while the handle is open, so a second call does
     * nothing. Synchronization keeps two concurrent callers from both passing the isOpen check.
     */
    @Override
    public final synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
            super.close();
        }
    }

    /**
     * Stores a channel for the current user. For recent_live only, it first trims: when the user
     * already has more than limit rows, the first row the query returns is deleted. It then
     * removes any existing row for this stream, so the insert becomes the newest entry. Only one
     * row is trimmed per call. For example, with limit 20 and 21 rows, the table drops to 20 and
     * the insert brings it back to 21. Other tables get a plain insert with no duplicate check.
     */
    public final void saveLive(String table, Channel channel, int limit) {
        try {
            if ("recent_live".equals(table)) {
                Cursor cursor = database.query("recent_live", liveColumns,
                        "user_id=" + session.getUserId(), null, null, null, null);
                try {
                    if (cursor.getCount() > limit) {
                        cursor.moveToFirst();
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        database.delete("recent_live", "id=?", new String[]{id});
                    }
                } finally {
                    cursor.close();
                }
                String streamId = channel.getStreamId();
                if (Boolean.TRUE.equals(hasLiveStream("recent_live", streamId))) {
                    database.delete("recent_live", "user_id=" + session.getUserId() + " AND stream_id=?", new String[]{streamId});
                }
            }
            // A null icon throws here, and the catch drops the save silently.
            String icon = codec.encryptString(channel.getStreamIcon().replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("num", channel.getNumber());
            values.put("name", channel.getName());
            values.put("stream_id", channel.getStreamId());
            values.put("stream_icon", icon);
            database.insert(table, null, values);
        } catch (Exception error) {
        }
    }

    /**
     * Follows the same trim, deduplicate and insert sequence as saveLive but for movies, matching
     * recent_movie rows on this user's stream id. The icon has spaces turned into %20 and is then
     * encoded; the name and rating are stored as given.
     */
    public final void saveMovie(String table, Movie movie, int limit) {
        String streamId = movie.streamId;
        try {
            if ("recent_movie".equals(table)) {
                Cursor cursor = database.query("recent_movie", movieColumns,
                        "user_id=" + session.getUserId(), null, null, null, null);
                try {
                    if (cursor.getCount() > limit) {
                        cursor.moveToFirst();
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        database.delete("recent_movie", "id=?", new String[]{id});
                    }
                } finally {
                    cursor.close();
                }
                if (Boolean.TRUE.equals(hasMovieStream("recent_movie", streamId))) {
                    database.delete("recent_movie", "user_id=" + session.getUserId() + " AND stream_id=?", new String[]{streamId});
                }
            }
            String icon = codec.encryptString(movie.streamIcon.replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("name", movie.name);
            values.put("stream_id", streamId);
            values.put("stream_icon", icon);
            values.put("rating", movie.rating);
            database.insert(table, null, values);
        } catch (Exception error) {
        }
    }

    /**
     * Replaces the resume row for this user, stream and title. Every matching row is deleted, then
     * one new row is inserted with the %27-encoded title, so each key normally holds a single row.
     * seek and seek_full are stored as passed, and the getters parse them as integers.
     */
    public final void saveSeek(String table, String seek, String seekFull, String streamId, String title) {
        if (streamId == null || title == null) return;
        String encodedTitle = title.replace("'", "%27");
        String[] whereArgs = {session.getUserId(), streamId, encodedTitle};
        try {
            boolean exists = hasSeekRecord(table, streamId, title);
            if (Boolean.TRUE.equals(exists)) {
                database.delete(table, "user_id=? AND stream_id=? AND title=?", whereArgs);
            }
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("stream_id", streamId);
            values.put("title", encodedTitle);
            values.put("seek", seek);
            values.put("seek_full", seekFull);
            database.insert(table, null, values);
        } catch (Exception error) {
        }
    }

    /**
     * Follows the same trim, deduplicate and insert sequence as saveMovie but for series, encoding
     * the cover after turning spaces into %20.
     */
    public final void saveSeries(String table, Series series, int limit) {
        String seriesId = series.seriesId;
        try {
            if ("recent_series".equals(table)) {
                Cursor cursor = database.query("recent_series", seriesColumns,
                        "user_id=" + session.getUserId(), null, null, null, null);
                try {
                    if (cursor.getCount() > limit) {
                        cursor.moveToFirst();
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        database.delete("recent_series", "id=?", new String[]{id});
                    }
                } finally {
                    cursor.close();
                }
                if (Boolean.TRUE.equals(hasSeriesStream("recent_series", seriesId))) {
                    // This delete matches series_id alone, so it removes that series from
                    // recent_series for every user, not only the current one.
                    database.delete("recent_series", "series_id=?", new String[]{seriesId});
                }
            }
            String cover = codec.encryptString(series.cover.replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("name", series.name);
            values.put("series_id", seriesId);
            values.put("cover", cover);
            values.put("rating", series.rating);
            database.insert(table, null, values);
        } catch (Exception error) {
        }
    }

    /**
     * Creates all sixteen tables. IF NOT EXISTS lets onUpgrade call this again after dropping
     * them. Every table except users has an autoincrement id, which the readers use as insertion
     * order. user_id is TEXT in the per-user tables but is the INTEGER key in users.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS single (id INTEGER PRIMARY KEY AUTOINCREMENT, any_name TEXT,single_url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS fav_live (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,num TEXT,name TEXT,stream_id TEXT,stream_icon TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_live (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,num TEXT,name TEXT,stream_id TEXT,stream_icon TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS movie_seek (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,stream_id TEXT,title TEXT,seek TEXT,seek_full TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS fav_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,rating TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,rating TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS fav_series (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,series_id TEXT,cover TEXT,rating TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_series (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,series_id TEXT,cover TEXT,rating TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS epi_seek (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,stream_id TEXT,title TEXT,seek TEXT,seek_full TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_dns_xui (id INTEGER PRIMARY KEY AUTOINCREMENT, dns_title TEXT,dns_base TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_dns_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, dns_title TEXT,dns_base TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS users (user_id INTEGER PRIMARY KEY AUTOINCREMENT, any_name TEXT,user_name TEXT,user_pass TEXT,user_url TEXT,user_type TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS download_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,video_url TEXT,container TEXT,temp_name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS filter_live (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS filter_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS filter_series (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)");
    }

    /**
     * Any upgrade drops every table and recreates an empty schema, losing accounts, favourites,
     * resume points, filters and download records. oldVersion and newVersion are not consulted.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS download_movie");
        db.execSQL("DROP TABLE IF EXISTS fav_series");
        db.execSQL("DROP TABLE IF EXISTS fav_movie");
        db.execSQL("DROP TABLE IF EXISTS fav_live");
        db.execSQL("DROP TABLE IF EXISTS recent_series");
        db.execSQL("DROP TABLE IF EXISTS recent_movie");
        db.execSQL("DROP TABLE IF EXISTS recent_live");
        db.execSQL("DROP TABLE IF EXISTS tbl_dns_xui");
        db.execSQL("DROP TABLE IF EXISTS tbl_dns_stream");
        db.execSQL("DROP TABLE IF EXISTS single");
        db.execSQL("DROP TABLE IF EXISTS users");
        db.execSQL("DROP TABLE IF EXISTS movie_seek");
        db.execSQL("DROP TABLE IF EXISTS epi_seek");
        db.execSQL("DROP TABLE IF EXISTS filter_live");
        db.execSQL("DROP TABLE IF EXISTS filter_movie");
        db.execSQL("DROP TABLE IF EXISTS filter_series");
        onCreate(db);
    }

    /**
     * Appends a single link, encoding its name and its URL after turning spaces into %20.
     * Duplicates are not checked, and errors are swallowed.
     */
    public final void insertSingle(SingleItem item) {
        CompositeDelegate codecRef = this.codec;
        try {
            String title = codecRef.encryptString(item.name);
            String url = codecRef.encryptString(item.url.replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("any_name", title);
            values.put("single_url", url);
            database.insert("single", null, values);
        } catch (Exception error) {
        }
    }

    /**
     * Inserts an account with encoded fields and returns the new user_id as a string, or "0" when
     * nothing can be read back.
     */
    public final String insertUser(UserAccount user) {
        CompositeDelegate codecRef = this.codec;
        try {
            String title = codecRef.encryptString(user.anyName);
            String name = codecRef.encryptString(user.userName);
            String pass = codecRef.encryptString(user.password);
            String url = codecRef.encryptString(user.url.replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("any_name", title);
            values.put("user_name", name);
            values.put("user_pass", pass);
            values.put("user_url", url);
            values.put("user_type", user.type);
            database.insert("users", null, values);
        } catch (Exception error) {
        }

        // The newest row holds the id of the user just inserted
        try {
            // Ordering by user_id DESC with limit "1" picks the highest id. If the insert above
            // failed, this returns the previous highest id instead.
            Cursor cursor = database.query("users", new String[]{"user_id"}, null, null, null, null, "user_id DESC", "1");
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndex("user_id"));
                }
            } finally {
                cursor.close();
            }
        } catch (Exception error) {
        }
        return "0";
    }

    /**
     * Checks the first download_movie row for the current user and stream, appends temp to its
     * temp_name, and tests whether that file exists under <external files>/temp. For example,
     * temp_name "abc" with temp ".mp4" tests temp/abc.mp4. It returns false for null arguments, no
     * row, unavailable storage or any error.
     */
    public final Boolean isDownloaded(String streamId, String temp) {
        if (streamId == null || temp == null) return Boolean.FALSE;
        boolean exists = false;
        try {
            File externalDir = appContext.getExternalFilesDir("");
            Objects.requireNonNull(externalDir);
            String dirPath = externalDir.getAbsolutePath() + "/temp";
            File tempDir = new File(dirPath);
            Cursor cursor = database.query("download_movie", downloadColumns,
                    "user_id=" + session.getUserId() + " AND stream_id=?", new String[]{streamId}, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String tempName = cursor.getString(cursor.getColumnIndex("temp_name")) + temp;
                exists = new File(tempDir, tempName).exists();
            }
            cursor.close();
        } catch (Exception error) {
        }
        return exists;
    }

    /**
     * Returns true when the current user has at least one row with this filter id. Unlike the
     * other lookups, it lets query errors propagate to the caller.
     */
    public final Boolean hasFilter(String table, String filterId) {
        if (filterId == null) return Boolean.FALSE;
        String whereClause = "filter_id=? AND user_id=" + session.getUserId();
        String[] whereArgs = {filterId};
        Cursor cursor = database.query(table, filterColumns, whereClause, whereArgs, null, null, null);
        try {
            int count = cursor.getCount();
            return count > 0;
        } finally {
            cursor.close();
        }
    }
}
