/*
 * Loads one page of movies from a single category for a MovieActivityCallback. onInit signals the
 * start. getLabel filters the store's other-playlist entries by category, reverses them when
 * movie_order is on, and copies one page into results. onResult hands a status string and that
 * list to the callback unless cancelled has been set.
 */
package br.com.zalvinix.lite.executor;

import br.com.zalvinix.lite.activity.MovieActivityCallback;
import br.com.zalvinix.lite.utils.BaseHelper;

import app.iptv.IptvStore;

import model.Movie;

import java.util.ArrayList;
import java.util.Collections;

public final class CategoryPageTask extends BaseHelper {

    public final MovieActivityCallback callback;
    public final String categoryId;
    public final int page;
    public final IptvStore store;
    public final ArrayList results = new ArrayList();
    public volatile boolean cancelled = false;

    public CategoryPageTask(int page, String categoryId, MovieActivityCallback callback, IptvStore iptvstore) {
        super(0);
        this.callback = callback;
        this.categoryId = categoryId;
        this.page = page;
        this.store = iptvstore;
    }

    @Override
    public final void onInit() {
        this.callback.onStart();
    }

    @Override
    public final void onResult(Object res) {
        String str = (String) res;
        // Setting cancelled suppresses onEnd; the field is volatile, so a write from another
        // thread is seen here.
        if (!this.cancelled) {
            this.callback.onEnd(str, this.results);
        }
    }

    @Override
    public final String getLabel() {
        final IptvStore iptvstore = this.store;
        try {
            ArrayList arraylist = new ArrayList(iptvstore.getOtherPlaylists());
            if (arraylist.isEmpty()) {
                return "0";
            }
            ArrayList filtered = new ArrayList();
            for (Movie movie : (ArrayList<Movie>) arraylist) {
                // Category ids match regardless of case, so "Action" and "action" select the same
                // movies.
                if (movie.categoryId.equalsIgnoreCase(this.categoryId)) {
                    filtered.add(movie);
                }
            }
            if (Boolean.TRUE.equals(iptvstore.getBooleanPref("movie_order"))) {
                Collections.reverse(filtered);
            }
            // pages are 1-based with 10 entries each
            int pageNumber = this.page;
            // Page 3 with 25 matches copies indices 20 to 24. A page past the end copies nothing
            // but still returns "1". Page 0 starts at index -10, so get throws and the catch
            // returns "0".
            for (int index = (pageNumber - 1) * 10; index < Math.min(pageNumber * 10, filtered.size()); index++) {
                this.results.add((Movie) filtered.get(index));
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }
}
