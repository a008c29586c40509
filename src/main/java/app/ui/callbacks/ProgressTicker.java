/*
 * Each index drives one section. Indices 0, 5 and all unlisted values use the series counter, bar
 * and handler; 1, 4 and 7 use the movies set; 2, 3 and 6 use the TV set with its four labels.
 * Cases 3 and 4 also call the host's load-finished hook at 99. Cases 6, 7 and the default save and
 * redisplay the section date on every tick. The counter lives on the host, so a ticker continues
 * from whatever value a start callback or an earlier ticker left.
 */
package app.ui.callbacks;

import android.view.View;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;

import app.util.DateFlagReader;

/**
 * Progress ticker for the TV, movies and series sections of the host activity.
 * Each run advances the section's progress by one step, updates its ProgressBar
 * and re-posts itself with a 10 ms delay until the progress reaches 100. At 99
 * the section's progress views are hidden.
 */
public final class ProgressTicker implements Runnable {

    /**
     * At 10 ms per tick, a counter starting at 0 needs 100 increments, so the bar fills in about
     * one second plus scheduling delay.
     */
    private static final long DELAY = 10L;

    public final int index;

    public ProgressTicker(MovieUiActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                final MovieUiActivity activity0 = host;
                // This guard is the only stop: a counter already at 100 or above returns at once
                // and leaves visibility unchanged.
                if (activity0.seriesProgress < 100) {
                    activity0.seriesProgress++;
                    activity0.seriesProgressBar.setProgress(activity0.seriesProgress);
                    // The tick reaching 99 still reposts; the next tick sets 100 and reposts once
                    // more, and that final run stops.
                    if (activity0.seriesProgress == 99) {
                        activity0.findViewById(R.id.loadTvProgressText).setVisibility(View.GONE);
                        activity0.seriesProgressBar.setVisibility(View.GONE);
                    }
                    // Reposting this same instance keeps index and host fixed for the whole run.
                    activity0.seriesHandler.postDelayed(this, DELAY);
                }
                return;

            case 1:
                final MovieUiActivity activity1 = host;
                if (activity1.moviesProgress < 100) {
                    activity1.moviesProgress++;
                    activity1.moviesProgressBar.setProgress(activity1.moviesProgress);
                    if (activity1.moviesProgress == 99) {
                        activity1.findViewById(R.id.loadMoviesProgressText).setVisibility(View.GONE);
                        activity1.moviesProgressBar.setVisibility(View.GONE);
                    }
                    activity1.moviesHandler.postDelayed(this, DELAY);
                }
                return;

            case 2:
                final MovieUiActivity activity2 = host;
                if (activity2.tvProgress < 100) {
                    activity2.tvProgress++;
                    activity2.tvProgressBar.setProgress(activity2.tvProgress);
                    if (activity2.tvProgress == 99) {
                        activity2.findViewById(R.id.retryMoviesPageText).setVisibility(View.GONE);
                        activity2.findViewById(R.id.importXmlText).setVisibility(View.GONE);
                        activity2.findViewById(R.id.importXmlProgressText).setVisibility(View.GONE);
                        activity2.findViewById(R.id.importXmlFromAdvanceText).setVisibility(View.GONE);
                        activity2.tvProgressBar.setVisibility(View.GONE);
                    }
                    activity2.tvHandler.postDelayed(this, DELAY);
                }
                return;

            case 3:
                final MovieUiActivity activity3 = host;
                if (activity3.tvProgress < 100) {
                    activity3.tvProgress++;
                    activity3.tvProgressBar.setProgress(activity3.tvProgress);
                    if (activity3.tvProgress == 99) {
                        activity3.findViewById(R.id.retryMoviesPageText).setVisibility(View.GONE);
                        activity3.findViewById(R.id.importXmlText).setVisibility(View.GONE);
                        activity3.findViewById(R.id.importXmlProgressText).setVisibility(View.GONE);
                        activity3.findViewById(R.id.importXmlFromAdvanceText).setVisibility(View.GONE);
                        activity3.tvProgressBar.setVisibility(View.GONE);
                        // Only the tick where the counter equals 99 calls the hook, so a counter
                        // that starts at 99 or above never triggers it.
                        activity3.onTvLoadFinished();
                    }
                    activity3.tvHandler.postDelayed(this, DELAY);
                }
                return;

            case 4:
                final MovieUiActivity activity4 = host;
                if (activity4.moviesProgress < 100) {
                    activity4.moviesProgress++;
                    activity4.moviesProgressBar.setProgress(activity4.moviesProgress);
                    if (activity4.moviesProgress == 99) {
                        activity4.findViewById(R.id.loadMoviesProgressText).setVisibility(View.GONE);
                        activity4.moviesProgressBar.setVisibility(View.GONE);
                        // As in case 3, onMoviesLoadFinished runs once, on the tick that lands on
                        // 99.
                        activity4.onMoviesLoadFinished();
                    }
                    activity4.moviesHandler.postDelayed(this, DELAY);
                }
                return;

            case 5:
                final MovieUiActivity activity5 = host;
                if (activity5.seriesProgress < 100) {
                    activity5.seriesProgress++;
                    activity5.seriesProgressBar.setProgress(activity5.seriesProgress);
                    if (activity5.seriesProgress == 99) {
                        activity5.findViewById(R.id.loadTvProgressText).setVisibility(View.GONE);
                        activity5.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity5.seriesHandler.postDelayed(this, DELAY);
                }
                return;

            case 6:
                final MovieUiActivity activity6 = host;
                if (activity6.tvProgress < 100) {
                    activity6.tvProgress++;
                    activity6.tvProgressBar.setProgress(activity6.tvProgress);
                    if (activity6.tvProgress == 99) {
                        activity6.findViewById(R.id.retryMoviesPageText).setVisibility(View.GONE);
                        activity6.findViewById(R.id.importXmlText).setVisibility(View.GONE);
                        activity6.findViewById(R.id.importXmlProgressText).setVisibility(View.GONE);
                        activity6.findViewById(R.id.importXmlFromAdvanceText).setVisibility(View.GONE);
                        activity6.tvProgressBar.setVisibility(View.GONE);

                    }
                    // Unlike the other cases, the date is written and labels refreshed on every
                    // tick; from 0 that is 100 saves.
                    activity6.preferences.saveDate("date_tv");
                    activity6.updateDateLabels(DateFlagReader.read(activity6.preferences,
                            "date_tv"), "date_tv", false);
                    activity6.tvHandler.postDelayed(this, DELAY);
                }
                return;

            case 7:
                final MovieUiActivity activity7 = host;
                if (activity7.moviesProgress < 100) {
                    activity7.moviesProgress++;
                    activity7.moviesProgressBar.setProgress(activity7.moviesProgress);
                    if (activity7.moviesProgress == 99) {
                        activity7.findViewById(R.id.loadMoviesProgressText).setVisibility(View.GONE);
                        activity7.moviesProgressBar.setVisibility(View.GONE);
                    }
                    activity7.preferences.saveDate("date_movies");
                    activity7.updateDateLabels(DateFlagReader.read(activity7.preferences,
                            "date_movies"), "date_movies", false);
                    activity7.moviesHandler.postDelayed(this, DELAY);
                }
                return;

            // Covers 8 and every other unlisted index, including negatives.
            default:
                final MovieUiActivity activity8 = host;
                if (activity8.seriesProgress < 100) {
                    activity8.seriesProgress++;
                    activity8.seriesProgressBar.setProgress(activity8.seriesProgress);
                    if (activity8.seriesProgress == 99) {
                        activity8.findViewById(R.id.loadTvProgressText).setVisibility(View.GONE);
                        activity8.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity8.preferences.saveDate("date_series");
                    activity8.updateDateLabels(DateFlagReader.read(activity8.preferences,
                            "date_series"), "date_series", false);
                    activity8.seriesHandler.postDelayed(this, DELAY);
                }
                return;
        }
    }

    public final MovieUiActivity host;
}
