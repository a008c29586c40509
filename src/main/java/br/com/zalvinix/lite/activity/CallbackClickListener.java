/*
 * Turns each change in a search box into a filter pass over the list of the screen given as
 * target, and kind picks which adapter and filter call are used. Only onTextChanged acts; the
 * before and after hooks are empty. Screens whose adapter is still null are skipped, so typing
 * before a list has loaded changes nothing. The filter playlist screen is the exception: it has no
 * adapter check and instead stores the query and asks FilterPlaylistCallback to refresh.
 */
package br.com.zalvinix.lite.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.ListFilter;

/**
 * Search-box watcher shared by several screens: each keystroke filters the screen's list. kind
 * picks the screen and must match target's class: 0 CatchUp, 1 CatchUpLive, 2 Categories, 3
 * FilterPlaylist, 4 LiveTv, 5 LocalStorage, 6 Movie, and any other value Series.
 */
public final class CallbackClickListener implements TextWatcher {
    public final int kind;
    public final android.app.Activity target;

    public CallbackClickListener(android.app.Activity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every branch casts target to its class, so a kind that does not match the activity
        // throws ClassCastException on the first keystroke rather than at construction.
        switch (kind) {
            case 0:
                CatchUpActivity catchUpActivity = (CatchUpActivity) target;
                if (catchUpActivity.adapter != null) {
                    // The second ListFilter argument differs per screen: 0 for catch-up and
                    // categories, 2 for catch-up live, 4 for local storage.
                    new ListFilter(catchUpActivity.adapter, 0).filter(s);
                }
                return;
            case 1:
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) target;
                if (catchUpLiveActivity.helper != null) {
                    new ListFilter(catchUpLiveActivity.helper, 2).filter(s);
                }
                return;
            case 2:
                CategoriesActivity categoriesActivity = (CategoriesActivity) target;
                if (categoriesActivity.helper != null) {
                    new ListFilter(categoriesActivity.helper, 0).filter(s);
                }
                return;
            case 3:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) target;
                // The query is written to the activity before the refresh call, so the refresh
                // sees the text just typed; no adapter null check applies on this path.
                filterPlaylistActivity.searchQuery = s.toString();
                new FilterPlaylistCallback(filterPlaylistActivity, 4).onRefreshDelayed();
                return;
            case 4:
                LiveTvActivity liveTvActivity = (LiveTvActivity) target;
                if (liveTvActivity.categoryAdapter != null) {
                    // Live TV, movies and series filter through the adapter's own createFilter
                    // instead of a ListFilter, so their matching is whatever that adapter defines.
                    liveTvActivity.categoryAdapter.createFilter().filter(s);
                }
                return;
            case 5:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) target;
                if (localStorageActivity.fileAdapter != null) {
                    new ListFilter(localStorageActivity.fileAdapter, 4).filter(s);
                }
                return;
            case 6:
                MovieActivity movieActivity = (MovieActivity) target;
                if (movieActivity.categoryAdapter != null) {
                    movieActivity.categoryAdapter.createFilter().filter(s);
                }
                return;
            default:
                SeriesActivity seriesActivity = (SeriesActivity) target;
                if (seriesActivity.categoryAdapter != null) {
                    seriesActivity.categoryAdapter.createFilter().filter(s);
                }
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
