/*
 * A Kotlin function called with paging load states. When the refresh load is not running, it posts
 * a delayed task that focuses the first item of the movie list for mode 0, or of the series list
 * for any other mode.
 */
package br.com.zalvinix.lite.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.jvm.functions.Function1;

public final class MovieActivityPlayerListener implements Function1 {
    public final int mode;
    public final AppCompatActivity owner;

    public MovieActivityPlayerListener(AppCompatActivity baseActivity, int i) {
        this.mode = i;
        this.owner = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppCompatActivity baseActivity = this.owner;
        int i = this.mode;
        CombinedLoadStates arg = (CombinedLoadStates) obj;
        switch (i) {
            case 0:
                int i2 = MovieActivity.NONE;
                // The owner must be a MovieActivity in mode 0 and a SeriesActivity otherwise, or
                // the cast throws ClassCastException.
                MovieActivity movieActivity = (MovieActivity) baseActivity;
                if (arg.refresh instanceof LoadState.NotLoading) {
                    // The focus task tolerates a missing row: if row 0 still has no view holder
                    // when it runs 100 ms later, it does nothing.
                    movieActivity.movieList.postDelayed(new MovieActivityTask(movieActivity, 0), 100L);
                    break;
                }
                break;
            default:
                int i3 = SeriesActivity.INITIAL_INDEX;
                SeriesActivity seriesActivity = (SeriesActivity) baseActivity;
                if (arg.refresh instanceof LoadState.NotLoading) {
                    seriesActivity.contentRecycler.postDelayed(new SeriesTask(seriesActivity, 0), 100L);
                    break;
                }
                break;
        }
        return null;
    }
}
