/*
 * Receives category counts from the count task and passes them to the movie screen's category
 * adapter; a null map is ignored, leaving the counts unchanged.
 */
package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.executor.CountCallback;

import java.util.Map;

public final class MovieActivityMapCallback implements CountCallback {
    public final MovieActivity activity;

    public MovieActivityMapCallback(MovieActivity movieActivity) {
        this.activity = movieActivity;
    }

    @Override
    public void onCountsReady(Map map) {
        if (map != null) {
            this.activity.categoryAdapter.applyCounts(map);
        }
    }
}
