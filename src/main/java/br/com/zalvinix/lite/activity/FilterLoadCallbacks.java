/*
 * Receives the filter screen's paged stream loads, category counts and EPG listings, and writes
 * each result back into the activity it was built with. onEnd appends a page, advances playlistId
 * and refreshes the list, then schedules a follow-up three seconds later. Setting loading to TRUE
 * on an empty page makes every later onEnd return early. The mode only affects onStart.
 */
package br.com.zalvinix.lite.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

import br.com.zalvinix.lite.executor.CountCallback;
import listener.EpgListener;
import listeners.ResultListener;
import runnables.DelayedRunnable;

public final class FilterLoadCallbacks implements ResultListener, CountCallback, EpgListener {
    public final int mode;
    public final FilterActivity activity;

    public FilterLoadCallbacks(FilterActivity filterActivity, int i) {
        this.mode = i;
        this.activity = filterActivity;
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0:
                this.activity.streams.isEmpty();
                return;
            default:
                // Any mode other than 0 shows the loading bar; 0 is VISIBLE.
                this.activity.loadingBar.setVisibility(0);
                return;
        }
    }

    @Override
    public void onEnd(String str, ArrayList arrayList) {
        FilterActivity filterActivity = this.activity;
        // Results are dropped once the activity is finishing, or when loading is anything but
        // FALSE, which includes null as well as TRUE after the list has ended.
        if (filterActivity.isFinishing() || !Boolean.FALSE.equals(filterActivity.loading)) {
            return;
        }
        // Only the status "1" counts as success. A failed status adds nothing and leaves loading
        // unchanged, but it still reaches the delayed post below.
        if (str.equals("1") && !arrayList.isEmpty()) {
            filterActivity.streams.addAll(arrayList);
            // playlistId counts the non-empty pages received, so two successful pages raise it by
            // 2.
            filterActivity.playlistId++;
            filterActivity.refreshStreams();
        } else if (str.equals("1")) {
            // An empty page ends the list, as in FilterLoadCallback.
            filterActivity.loading = Boolean.TRUE;
        }
        // The follow-up runs on the main thread after three seconds with this callback, whether
        // the page succeeded, ended the list or failed.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(25, this), 3000L);
    }

    @Override
    public void onCountsReady(Map map) {
        // A null map leaves the adapter's counts as they were.
        if (map != null) {
            this.activity.categoryAdapter.applyCounts(map);
        }
    }

    @Override
    public void onEpgLoaded(ArrayList arrayList) {
        FilterActivity filterActivity = this.activity;
        if (filterActivity.isFinishing()) {
            return;
        }
        // 8 is GONE, so the bar is hidden before any listings are shown.
        filterActivity.loadingBar.setVisibility(8);
        // An empty result is passed on as null rather than as an empty list.
        if (!arrayList.isEmpty()) {
            FilterActivity.showListings(filterActivity, arrayList);
        } else {
            FilterActivity.showListings(filterActivity, null);
        }
    }
}
