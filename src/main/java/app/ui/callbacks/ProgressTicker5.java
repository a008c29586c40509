/*
 * Runs a GlossyActivity section's progress counter from its current value up to 100, one step
 * every 10 ms, rescheduling itself on that section's handler, and hides the section's views on the
 * step that reaches 99. The mode picks the section: TV for 0, 1 and 4; movies for 2, 5 and any
 * unlisted value; series for 3, 6 and 7. Modes 4, 5 and 6 also save and relabel the section's date
 * on every step. At 99, mode 1 starts loadMoviesPage and mode 2 starts loadSeriesPage.
 * LoadCallback2.onResult posts modes 7, 3 and 1 after a success, continuing a counter its
 * ProgressIncrementer had moved toward 50.
 */
package app.ui.callbacks;

import app.util.DateFlagReader;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;

public final class ProgressTicker5 implements Runnable {
    /**
     * Values 0 to 7 have their own branches, and any other value, including negatives, takes the
     * default movies branch.
     */
    public final int mode;
    public final GlossyActivity activity;

    public ProgressTicker5(GlossyActivity glossyActivity, int n) {
        this.mode = n;
        this.activity = glossyActivity;
    }

    /**
     * One step per run. It stops when the counter is 100 or more; otherwise it stores counter+1,
     * sets the bar, does the mode's extra work and posts this instance again after 10 ms. From 50,
     * the counter reaches 99 after 49 steps (about 490 ms) and the views are hidden. The next step
     * stores 100 and reposts, and the run after that stops.
     */
    @Override
    public final void run() {
        int n;
        switch (this.mode) {
            default: {
                n = this.activity.moviesRetryCount;
                // A counter already at 100 or more stops at once. A counter that enters at 99
                // steps to 100 without ever meeting the == 99 test, so this chain does not hide
                // its views.
                if (n >= 100) break;
                this.activity.moviesRetryCount = ++n;
                this.activity.moviesProgressBar.setProgress(n);
                if (this.activity.moviesRetryCount == 99) {
                    // 8 is View.GONE, so the section's extra view and its bar leave the layout
                    // together on the step that makes the count 99.
                    this.activity.findViewById(2131428607).setVisibility(8);
                    this.activity.moviesProgressBar.setVisibility(8);
                }
                this.activity.moviesHandler.postDelayed(this, 10L);
                break;
            }
            // Modes 7 and 3 run identical series code; LoadCallback2 posts 7 for its default mode
            // and 3 for mode 1.
            case 7: {
                n = this.activity.seriesRetryCount;
                if (n >= 100) break;
                this.activity.seriesRetryCount = ++n;
                this.activity.seriesProgressBar.setProgress(n);
                if (this.activity.seriesRetryCount == 99) {
                    this.activity.findViewById(2131428616).setVisibility(8);
                    this.activity.seriesProgressBar.setVisibility(8);
                }
                this.activity.seriesHandler.postDelayed(this, 10L);
                break;
            }
            case 6: {
                n = this.activity.seriesRetryCount;
                if (n >= 100) break;
                this.activity.seriesRetryCount = ++n;
                this.activity.seriesProgressBar.setProgress(n);
                if (this.activity.seriesRetryCount == 99) {
                    this.activity.findViewById(2131428616).setVisibility(8);
                    this.activity.seriesProgressBar.setVisibility(8);
                }
                // Saving before reading keeps the labels in step with the stored date. This runs
                // on every step, not only at 99, so a chain starting at 50 writes the date 50
                // times.
                this.activity.preferences.saveDate("date_series");
                this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_series"), "date_series", Boolean.FALSE);
                this.activity.seriesHandler.postDelayed(this, 10L);
                break;
            }
            case 5: {
                n = this.activity.moviesRetryCount;
                if (n >= 100) break;
                this.activity.moviesRetryCount = ++n;
                this.activity.moviesProgressBar.setProgress(n);
                if (this.activity.moviesRetryCount == 99) {
                    this.activity.findViewById(2131428607).setVisibility(8);
                    this.activity.moviesProgressBar.setVisibility(8);
                }
                this.activity.preferences.saveDate("date_movies");
                this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_movies"), "date_movies", Boolean.FALSE);
                this.activity.moviesHandler.postDelayed(this, 10L);
                break;
            }
            case 4: {
                n = this.activity.tvRetryCount;
                if (n >= 100) break;
                this.activity.tvRetryCount = ++n;
                this.activity.tvProgressBar.setProgress(n);
                // The TV section has four views besides its bar, and all of them are hidden
                // together at 99.
                if (this.activity.tvRetryCount == 99) {
                    this.activity.findViewById(2131428606).setVisibility(8);
                    this.activity.findViewById(2131428605).setVisibility(8);
                    this.activity.findViewById(2131428598).setVisibility(8);
                    this.activity.findViewById(2131428610).setVisibility(8);
                    this.activity.tvProgressBar.setVisibility(8);
                }
                // Mode 4 is the TV counting of mode 0 plus a save and relabel of "date_tv" on each
                // step.
                this.activity.preferences.saveDate("date_tv");
                this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_tv"), "date_tv", Boolean.FALSE);
                this.activity.tvHandler.postDelayed(this, 10L);
                break;
            }
            case 3: {
                n = this.activity.seriesRetryCount;
                if (n >= 100) break;
                this.activity.seriesRetryCount = ++n;
                this.activity.seriesProgressBar.setProgress(n);
                if (this.activity.seriesRetryCount == 99) {
                    this.activity.findViewById(2131428616).setVisibility(8);
                    this.activity.seriesProgressBar.setVisibility(8);
                }
                this.activity.seriesHandler.postDelayed(this, 10L);
                break;
            }
            case 2: {
                n = this.activity.moviesRetryCount;
                if (n >= 100) break;
                this.activity.moviesRetryCount = ++n;
                this.activity.moviesProgressBar.setProgress(n);
                if (this.activity.moviesRetryCount == 99) {
                    this.activity.findViewById(2131428607).setVisibility(8);
                    this.activity.moviesProgressBar.setVisibility(8);
                    // At 99 the movies section hands off to the series load, so the sections load
                    // one after another.
                    this.activity.loadSeriesPage();
                }
                this.activity.moviesHandler.postDelayed(this, 10L);
                break;
            }
            case 1: {
                n = this.activity.tvRetryCount;
                if (n >= 100) break;
                this.activity.tvRetryCount = ++n;
                this.activity.tvProgressBar.setProgress(n);
                if (this.activity.tvRetryCount == 99) {
                    this.activity.findViewById(2131428606).setVisibility(8);
                    this.activity.findViewById(2131428605).setVisibility(8);
                    this.activity.findViewById(2131428598).setVisibility(8);
                    this.activity.findViewById(2131428610).setVisibility(8);
                    this.activity.tvProgressBar.setVisibility(8);
                    // Chains the TV section to the movies load. LoadCallback2 mode 0 posts this
                    // mode on success and calls loadMoviesPage itself on failure.
                    this.activity.loadMoviesPage();
                }
                this.activity.tvHandler.postDelayed(this, 10L);
                break;
            }
            // Mode 0 counts and hides the TV section like mode 1 but starts no further load.
            case 0: {
                n = this.activity.tvRetryCount;
                if (n >= 100) break;
                this.activity.tvRetryCount = ++n;
                this.activity.tvProgressBar.setProgress(n);
                if (this.activity.tvRetryCount == 99) {
                    this.activity.findViewById(2131428606).setVisibility(8);
                    this.activity.findViewById(2131428605).setVisibility(8);
                    this.activity.findViewById(2131428598).setVisibility(8);
                    this.activity.findViewById(2131428610).setVisibility(8);
                    this.activity.tvProgressBar.setVisibility(8);
                }
                this.activity.tvHandler.postDelayed(this, 10L);
            }
        }
    }
}
