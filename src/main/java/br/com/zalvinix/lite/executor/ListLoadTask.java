/*
 * Loads a movie or series list for a screen and delivers it: kind 0 feeds a MovieActivity through
 * a MovieActivityMapCallback, and kind 1 hands the list to an ActivationCallback. getLabel fills
 * items according to mode. Mode 1 reads the "fav_*" list and mode 2 the "recent_*" list from
 * StreamDatabase, mode 3 takes the first 50 of the store's sorted full list, mode 4 the whole
 * sorted list, and any other mode the category named by query. It returns "1" once the chosen
 * branch finishes, or "0" for an empty store list or a caught exception. Unless cancelled is set,
 * onResult updates the movie screen's progress, empty view, page counter and paging data, or
 * forwards status and items for series.
 */
package br.com.zalvinix.lite.executor;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import android.util.Log;

import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.activity.SeriesActivity;
import br.com.zalvinix.lite.activity.MovieActivityCallbacks;
import br.com.zalvinix.lite.activity.MovieActivityMapCallback;
import br.com.zalvinix.lite.utils.BaseHelper;

import callbacks.ActivationCallback;

import app.database.StreamDatabase;

import app.iptv.IptvStore;

import viewmodel.MovieViewModel;
import paging.PagingSourceFactory;

import sorting.ListComparator;

import java.util.ArrayList;
import java.util.Collections;

public final class ListLoadTask extends BaseHelper {

    /**
     * Holds a MovieActivityMapCallback when kind is 0 and an ActivationCallback otherwise; every
     * method casts it by kind, so the two constructors keep them paired.
     */
    public final Object target;
    /**
     * Read only by getLabel; values outside 1 to 4 fall to the category lookup that uses query.
     */
    public final int mode;
    /**
     * Category id for the default mode; modes 1 to 4 ignore it.
     */
    public final String query;
    public final IptvStore store;
    public final StreamDatabase repo;
    /**
     * Filled by getLabel and handed over unchanged in onResult.
     */
    public final ArrayList items = new ArrayList();
    public volatile boolean cancelled = false;

    // 0 loads movies for MovieActivity, 1 loads series for SeriesActivity
    public final int kind;

    @Override
    public final void onInit() {
        switch (this.kind) {
            case 0:
                // The progress bar is shown (0, View.VISIBLE) only while the activity holds no
                // movies, so later pages load without it; the empty container is hidden (8,
                // View.GONE).
                MovieActivity activity = ((MovieActivityMapCallback) this.target).activity;
                if (activity.movies.isEmpty()) {
                    activity.progressBar.setVisibility(0);
                    activity.emptyContainer.setVisibility(8);
                }
                return;
            default:
                ((ActivationCallback) this.target).onStart();
                return;
        }
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                String str = (String) result;
                if (!this.cancelled) {
                    MovieActivityMapCallback mapCallback = (MovieActivityMapCallback) this.target;
                    ArrayList list = this.items;
                    MovieActivity activity = mapCallback.activity;
                    // The views are not touched once the activity is finishing. When
                    // activity.loading is not FALSE, including when it is null, only the progress
                    // bar is hidden.
                    if (!activity.isFinishing()) {
                        activity.progressBar.setVisibility(8);
                        if (Boolean.FALSE.equals(activity.loading)) {
                            if (str.equals("1")) {
                                if (list.isEmpty()) {
                                    MovieActivity.updateEmptyView(activity);
                                } else {
                                    activity.emptyContainer.setVisibility(8);
                                    activity.movieList.setVisibility(0);
                                    // The page counter advances only when a non-empty batch
                                    // arrives, so an empty result never moves the activity past
                                    // its last page.
                                    activity.page++;
                                    activity.movies.addAll(list);
                                    int categoryCode = activity.categoryCode;
                                    // Category codes 1 to 3, or 4 with movie_order on, reverse the
                                    // whole accumulated movie list, not just the batch just
                                    // appended.
                                    if (categoryCode == 1 || categoryCode == 2 || categoryCode == 3 || (categoryCode == 4 && Boolean.TRUE.equals(activity.connection.getBooleanPref("movie_order")))) {
                                        Collections.reverse(activity.movies);
                                    }
                                    ArrayList movies = activity.movies;
                                    activity.progressBar.setVisibility(8);
                                    MovieViewModel paginator = activity.paginator;
                                    paginator.items = movies;
                                    // A new Pager with a page size of 4 over the updated list
                                    // replaces the previous LiveData, and a fresh
                                    // MovieActivityCallbacks observer is attached to it.
                                    paginator.pagedData = PagingLiveData.getLiveData(new Pager(new PagingConfig(4), new PagingSourceFactory(paginator, 0)));
                                    paginator.pagedData.observe(activity, new MovieActivityCallbacks(activity));
                                    // Logs the size of this batch, not of the accumulated list.
                                    Log.e("RecyclerSize", "" + list.size());
                                }
                            } else {
                                MovieActivity.updateEmptyView(activity);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                String status = (String) result;
                // Series results go to the callback with the items list getLabel filled, whatever
                // the status.
                if (!this.cancelled) {
                    ((ActivationCallback) this.target).onEnd(status, this.items);
                    return;
                }
                return;
        }
    }

    @Override
    public final String getLabel() {
        String str = "0";
        String categoryId = this.query;
        StreamDatabase streamdatabase = this.repo;
        int listMode = this.mode;
        ArrayList arraylist = this.items;
        final IptvStore iptvstore = this.store;
        int taskKind = this.kind;
        switch (taskKind) {
            case 0:
                try {
                    switch (listMode) {
                        case 1: {
                            // The order flag is passed to the database query. A null preference
                            // makes booleanValue throw, and the catch turns that into "0".
                            arraylist.addAll(streamdatabase.getMovieStreams("fav_movie", iptvstore.getBooleanPref("movie_order").booleanValue()));
                            break;
                        }
                        case 2: {
                            arraylist.addAll(streamdatabase.getMovieStreams("recent_movie", iptvstore.getBooleanPref("movie_order").booleanValue()));
                            break;
                        }
                        case 3: {
                            ArrayList sortedList = new ArrayList(iptvstore.getAllMovies());
                            // An empty store list returns "0" here, while an empty "fav_movie" or
                            // "recent_movie" list still reaches "1".
                            if (sortedList.isEmpty()) {
                                return "0";
                            }
                            // After sorting with ListComparator(16) and reversing, 120 movies
                            // yield the first 50 of that reversed order. movie_order then reverses
                            // just those 50 in items.
                            Collections.sort(sortedList, new ListComparator(16));
                            Collections.reverse(sortedList);
                            // keep at most the first 50 entries
                            for (int index = 0; index < Math.min(50, sortedList.size()); index++) {
                                arraylist.add(sortedList.get(index));
                            }
                            if (Boolean.TRUE.equals(iptvstore.getBooleanPref("movie_order"))) {
                                Collections.reverse(arraylist);
                            }
                            break;
                        }
                        case 4: {
                            ArrayList sortedList = new ArrayList(iptvstore.getAllMovies());
                            if (sortedList.isEmpty()) {
                                return "0";
                            }
                            Collections.sort(sortedList, new ListComparator(17));
                            Collections.reverse(sortedList);
                            if (!sortedList.isEmpty()) {
                                arraylist.addAll(sortedList);
                            }
                            if (!Boolean.TRUE.equals(iptvstore.getBooleanPref("movie_order")) || sortedList.isEmpty()) {
                                break;
                            }
                            Collections.reverse(sortedList);
                            break;
                        }
                        default: {
                            // query is the category id passed to getMoviesByCategory. Copying into
                            // a new list lets movie_order reverse it without altering the
                            // collection the store returned.
                            ArrayList categoryList = new ArrayList(iptvstore.getMoviesByCategory(categoryId));
                            if (categoryList.isEmpty()) {
                                return "0";
                            }
                            if (Boolean.TRUE.equals(iptvstore.getBooleanPref("movie_order"))) {
                                Collections.reverse(categoryList);
                            }
                            arraylist.addAll(categoryList);
                            break;
                        }
                    }
                } catch (Exception unused) {
                    return "0";
                }
                break;
            default:
                try {
                    switch (listMode) {
                        case 1: {
                            // Series lists from the database use series_order instead of
                            // movie_order.
                            arraylist.addAll(streamdatabase.getSeriesStreams("fav_series", iptvstore.getBooleanPref("series_order").booleanValue()));
                            break;
                        }
                        case 2: {
                            arraylist.addAll(streamdatabase.getSeriesStreams("recent_series", iptvstore.getBooleanPref("series_order").booleanValue()));
                            break;
                        }
                        case 3: {
                            ArrayList sortedList = new ArrayList(iptvstore.getAllSeries());
                            if (sortedList.isEmpty()) {
                                return "0";
                            }
                            Collections.sort(sortedList, new ListComparator(18));
                            Collections.reverse(sortedList);
                            // subList takes at most 50 entries, so a store of 30 series
                            // contributes all 30, matching the loop used for movies.
                            arraylist.addAll(sortedList.subList(0, Math.min(50, sortedList.size())));
                            if (Boolean.TRUE.equals(iptvstore.getBooleanPref("series_order")) && !arraylist.isEmpty()) {
                                Collections.reverse(arraylist);
                            }
                            break;
                        }
                        case 4: {
                            ArrayList sortedList = new ArrayList(iptvstore.getAllSeries());
                            if (sortedList.isEmpty()) {
                                return "0";
                            }
                            Collections.sort(sortedList, new ListComparator(19));
                            Collections.reverse(sortedList);
                            if (!sortedList.isEmpty()) {
                                arraylist.addAll(sortedList);
                            }
                            // With series_order on, the whole sorted list already in items is
                            // reversed.
                            if (!Boolean.TRUE.equals(iptvstore.getBooleanPref("series_order")) || arraylist.isEmpty()) {
                                break;
                            }
                            Collections.reverse(arraylist);
                            break;
                        }
                        default: {
                            // Same category lookup as for movies, keyed by query and ordered by
                            // series_order.
                            ArrayList categoryList = new ArrayList(iptvstore.getSeriesByCategory(categoryId));
                            if (categoryList.isEmpty()) {
                                return "0";
                            }
                            if (Boolean.TRUE.equals(iptvstore.getBooleanPref("series_order"))) {
                                Collections.reverse(categoryList);
                            }
                            arraylist.addAll(categoryList);
                            break;
                        }
                    }
                } catch (Exception unused) {
                    return "0";
                }
                break;
        }
        // Reached only when the chosen branch finished without returning early, so "1" can come
        // with an empty items list.
        str = "1";
        return str;
    }


    /**
     * Series task: kind 1, with its own IptvStore and StreamDatabase built from the activity.
     */
    public ListLoadTask(SeriesActivity activity, String query, int mode, ActivationCallback activationCallback) {
        super(0);
        this.kind = 1;
        this.target = activationCallback;
        this.mode = mode;
        this.query = query;
        this.store = new IptvStore(activity, 5);
        this.repo = new StreamDatabase(activity);
    }

    /**
     * Movie task: kind 0, reusing the store and database the caller passes in.
     */
    public ListLoadTask(String query, int mode, MovieActivityMapCallback mapCallback, IptvStore iptvstore, StreamDatabase streamdatabase) {
        super(0);
        this.kind = 0;
        this.target = mapCallback;
        this.mode = mode;
        this.query = query;
        this.store = iptvstore;
        this.repo = streamdatabase;
    }
}
