/*
 * Animates a section's progress bar after a load by reposting itself on that section's own Handler
 * every 10 ms. It shares the counters tvRetryCount, moviesRetryCount and seriesRetryCount with
 * HalloweenActivity and LoginResultHandler, which set them to 0 before a load starts. When a
 * counter reaches 99 the section's loaders are hidden. Modes 2 and 3 then start the next list's
 * load.
 */
package app.ui.callbacks;

import android.view.View;

import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;

/**
 * Progress ticker for HalloweenActivity: adds one to a section counter every 10 ms until 100 and
 * hides the section's loader views at 99. Modes: 0 movies, 1 TV, 2 TV then movies, 3 movies then
 * series, 4 series, 5 to 7 TV, movies and series storing the date; any other value is series.
 */
public final class HalloweenProgressTicker implements Runnable {
    public final int mode;
    public final HalloweenActivity activity;

    public HalloweenProgressTicker(HalloweenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        HalloweenActivity a = activity;
        switch (mode) {
            case 1:
            case 2:
            case 5: {
                // Once a counter is at 100 the run ends without reposting, which stops the loop.
                // Starting from 0, runs 1 to 99 count up and hide the loaders on the 99th, run 100
                // sets 100 and reposts, and the next run returns.
                if (a.tvRetryCount >= 100) {
                    return;
                }
                a.tvRetryCount++;
                a.tvProgressBar.setProgress(a.tvRetryCount);
                // The test is for exactly 99, so the views are hidden and the next load is started
                // once per pass.
                if (a.tvRetryCount == 99) {
                    a.findViewById(R.id.main).setVisibility(View.GONE);
                    a.findViewById(R.id.loadingTv).setVisibility(View.GONE);
                    a.findViewById(R.id.loadingIv).setVisibility(View.GONE);
                    a.findViewById(R.id.loadingRl).setVisibility(View.GONE);
                    a.tvProgressBar.setVisibility(View.GONE);
                    if (mode == 2) {
                        a.loadMoviesData();
                    }
                }
                // Modes 5 to 7 store the date and refresh the labels on every tick, not only at
                // the end.
                if (mode == 5) {
                    a.preferences.saveDate("date_tv");
                    a.updateDateLabels(DateFlagReader.read(a.preferences, "date_tv"), "date_tv", Boolean.FALSE);
                }
                // The post repeats after the loaders are hidden, so the counter still reaches 100
                // and the next run stops the loop.
                a.tvHandler.postDelayed(this, 10L);
                return;
            }
            case 0:
            case 3:
            case 6: {
                if (a.moviesRetryCount >= 100) {
                    return;
                }
                a.moviesRetryCount++;
                a.moviesProgressBar.setProgress(a.moviesRetryCount);
                if (a.moviesRetryCount == 99) {
                    a.findViewById(2131428607).setVisibility(View.GONE);
                    a.moviesProgressBar.setVisibility(View.GONE);
                    if (mode == 3) {
                        a.loadSeriesData();
                    }
                }
                if (mode == 6) {
                    a.preferences.saveDate("date_movies");
                    a.updateDateLabels(DateFlagReader.read(a.preferences, "date_movies"), "date_movies", Boolean.FALSE);
                }
                a.moviesHandler.postDelayed(this, 10L);
                return;
            }
            // Modes 4 and 7 and any unlisted mode use the series counter, bar and handler.
            default: {
                if (a.seriesRetryCount >= 100) {
                    return;
                }
                a.seriesRetryCount++;
                a.seriesProgressBar.setProgress(a.seriesRetryCount);
                if (a.seriesRetryCount == 99) {
                    a.findViewById(R.id.main1).setVisibility(View.GONE);
                    a.seriesProgressBar.setVisibility(View.GONE);
                }
                if (mode == 7) {
                    a.preferences.saveDate("date_series");
                    a.updateDateLabels(DateFlagReader.read(a.preferences, "date_series"), "date_series", Boolean.FALSE);
                }
                a.seriesHandler.postDelayed(this, 10L);
            }
        }
    }
}
