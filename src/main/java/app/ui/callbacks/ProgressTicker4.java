/*
 * Animates one section's progress bar on ChristmasActivity by reposting itself. Each run
 * increments that section's counter on the activity and shows it on the bar. While the counter is
 * below 100, it posts itself again to the section's handler after 10 ms. At exactly 99 the
 * section's loader views and bar are hidden. Some modes also start the next section's load at 99,
 * or store the section date on each step. The counter lives on the activity, so the starting value
 * comes from whoever last reset it, such as ChristmasLoadHandler.onStart.
 */
package app.ui.callbacks;

import android.view.View;

import app.util.DateFlagReader;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;

/**
 * Progress ticker for ChristmasActivity. A single instance, configured with
 * a {@code mode}, animates the loading bar of one section (TV, Movies, Series).
 * <ul>
 *   <li>{@link #run()} - advances the relevant progress bar by one step every 10 ms
 *       until it reaches 100; at 99 the loader views are hidden.</li>
 * </ul>
 */
public final class ProgressTicker4 implements Runnable {

    /**
     * Modes 0, 3 and 6 use the movies counter. Modes 1, 2 and 5 use the TV counter. Mode 4, mode 7
     * and any other value use the series counter.
     */
    public final int mode;
    public final ChristmasActivity activity;

    public ProgressTicker4(ChristmasActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChristmasActivity a = activity;
        switch (mode) {
            case 0: {
                // Movies
                if (a.moviesCounter < 100) {
                    a.moviesCounter++;
                    a.moviesProgress.setProgress(a.moviesCounter);
                    // The test is for 99, not 100, so the views hide one step before the bar is
                    // full. If the counter starts at 99 or above, they are never hidden here.
                    if (a.moviesCounter == 99) {
                        final View movieLoader = a.findViewById(2131428607);
                        movieLoader.setVisibility(View.GONE);
                        a.moviesProgress.setVisibility(View.GONE);
                    }
                    // The same instance is reposted, so the chain stays on one object until the
                    // counter test fails.
                    a.moviesHandler.postDelayed(this, 10L);
                }
                break;
            }
            case 1: {
                // TV
                if (a.tvCounter < 100) {
                    a.tvCounter++;
                    a.tvProgress.setProgress(a.tvCounter);
                    if (a.tvCounter == 99) {
                        final View indicator  = a.findViewById(2131428606);
                        final View indicator2 = a.findViewById(2131428605);
                        final View indicator3 = a.findViewById(2131428598);
                        final View indicator4 = a.findViewById(2131428610);
                        indicator.setVisibility(View.GONE);
                        indicator2.setVisibility(View.GONE);
                        indicator3.setVisibility(View.GONE);
                        indicator4.setVisibility(View.GONE);
                        a.tvProgress.setVisibility(View.GONE);
                    }
                    a.tvHandler.postDelayed(this, 10L);
                }
                break;
            }
            case 2: {
                // TV, then continues with the movies load once finished.
                if (a.tvCounter < 100) {
                    a.tvCounter++;
                    a.tvProgress.setProgress(a.tvCounter);
                    if (a.tvCounter == 99) {
                        final View indicator  = a.findViewById(2131428606);
                        final View indicator2 = a.findViewById(2131428605);
                        final View indicator3 = a.findViewById(2131428598);
                        final View indicator4 = a.findViewById(2131428610);
                        indicator.setVisibility(View.GONE);
                        indicator2.setVisibility(View.GONE);
                        indicator3.setVisibility(View.GONE);
                        indicator4.setVisibility(View.GONE);
                        a.tvProgress.setVisibility(View.GONE);
                        // loadMovies is called only on the step that reaches 99. The TV chain
                        // still runs its final steps afterwards.
                        a.loadMovies();
                    }
                    a.tvHandler.postDelayed(this, 10L);
                }
                break;
            }
            case 3: {
                // Movies, then continues with the series load once finished.
                if (a.moviesCounter < 100) {
                    a.moviesCounter++;
                    a.moviesProgress.setProgress(a.moviesCounter);
                    if (a.moviesCounter == 99) {
                        final View movieLoader = a.findViewById(2131428607);
                        movieLoader.setVisibility(View.GONE);
                        a.moviesProgress.setVisibility(View.GONE);
                        // Calling loadSeries here is how a successful movies load from
                        // ChristmasLoadHandler goes on to series.
                        a.loadSeries();
                    }
                    a.moviesHandler.postDelayed(this, 10L);
                }
                break;
            }
            case 4: {
                // Series
                if (a.seriesCounter < 100) {
                    a.seriesCounter++;
                    a.seriesProgress.setProgress(a.seriesCounter);
                    if (a.seriesCounter == 99) {
                        final View seriesLoader = a.findViewById(2131428616);
                        seriesLoader.setVisibility(View.GONE);
                        a.seriesProgress.setVisibility(View.GONE);
                    }
                    a.seriesHandler.postDelayed(this, 10L);
                }
                break;
            }
            case 5: {
                // TV, storing the date on every step.
                if (a.tvCounter < 100) {
                    a.tvCounter++;
                    a.tvProgress.setProgress(a.tvCounter);
                    if (a.tvCounter == 99) {
                        final View indicator  = a.findViewById(2131428606);
                        final View indicator2 = a.findViewById(2131428605);
                        final View indicator3 = a.findViewById(2131428598);
                        final View indicator4 = a.findViewById(2131428610);
                        indicator.setVisibility(View.GONE);
                        indicator2.setVisibility(View.GONE);
                        indicator3.setVisibility(View.GONE);
                        indicator4.setVisibility(View.GONE);
                        a.tvProgress.setVisibility(View.GONE);
                    }
                    // A run from 0 saves the date and refreshes the label 100 times, once per
                    // incremented step. The last run, which finds 100, writes nothing.
                    a.preferences.saveDate("date_tv");
                    Boolean tvFlag = DateFlagReader.read(a.preferences, "date_tv");
                    a.updateDateLabel(tvFlag, "date_tv", false);
                    a.tvHandler.postDelayed(this, 10L);
                }
                break;
            }
            case 6: {
                // Movies, storing the date on every step.
                if (a.moviesCounter < 100) {
                    a.moviesCounter++;
                    a.moviesProgress.setProgress(a.moviesCounter);
                    if (a.moviesCounter == 99) {
                        final View movieLoader = a.findViewById(2131428607);
                        movieLoader.setVisibility(View.GONE);
                        a.moviesProgress.setVisibility(View.GONE);
                    }
                    a.preferences.saveDate("date_movies");
                    Boolean moviesFlag = DateFlagReader.read(a.preferences, "date_movies");
                    a.updateDateLabel(moviesFlag, "date_movies", false);
                    a.moviesHandler.postDelayed(this, 10L);
                }
                break;
            }
            case 7: {
                // Series, storing the date on every step.
                if (a.seriesCounter < 100) {
                    a.seriesCounter++;
                    a.seriesProgress.setProgress(a.seriesCounter);
                    if (a.seriesCounter == 99) {
                        final View seriesLoader = a.findViewById(2131428616);
                        seriesLoader.setVisibility(View.GONE);
                        a.seriesProgress.setVisibility(View.GONE);
                    }
                    a.preferences.saveDate("date_series");
                    Boolean seriesFlag = DateFlagReader.read(a.preferences, "date_series");
                    a.updateDateLabel(seriesFlag, "date_series", false);
                    a.seriesHandler.postDelayed(this, 10L);
                }
                break;
            }
            // Any mode above 7 behaves exactly like mode 4.
            default: {
                // Series
                if (a.seriesCounter < 100) {
                    a.seriesCounter++;
                    a.seriesProgress.setProgress(a.seriesCounter);
                    if (a.seriesCounter == 99) {
                        final View seriesLoader = a.findViewById(2131428616);
                        seriesLoader.setVisibility(View.GONE);
                        a.seriesProgress.setVisibility(View.GONE);
                    }
                    a.seriesHandler.postDelayed(this, 10L);
                }
                break;
            }
        }
    }
}
