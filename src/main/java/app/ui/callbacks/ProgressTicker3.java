/*
 * Animates one of the three progress bars of a BlackPantherActivity by reposting itself on that
 * section's handler every 10 ms. Each step raises the section's counter on the activity by one and
 * copies it to the bar. The step that brings the counter to 99 hides the section's views, and the
 * run stops once the counter has reached 100. The integer given at construction selects the
 * section and any extra work. A run starts from whatever value the counter holds;
 * LoadCallback.onStart resets it to zero first.
 */
package app.ui.callbacks;

import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;

public final class ProgressTicker3 implements Runnable {
    /**
     * Kinds 0, 1 and 4 drive the TV bar; 2, 5 and any unlisted value drive the movie bar; 3, 6 and
     * 7 drive the series bar. Kind 1 calls loadMovies and kind 2 calls loadSeries at 99. Kinds 4
     * to 6 save the date on each step.
     */
    private final int kind;
    private final BlackPantherActivity activity;

    public ProgressTicker3(BlackPantherActivity blackPantherActivity, int i) {
        this.kind = i;
        this.activity = blackPantherActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BlackPantherActivity blackPantherActivity = this.activity;
                // A run from 0 goes like this: steps 1 to 98 only move the bar, and the step from
                // 98 to 99 hides the views. The step to 100 still reposts, and the next run sees
                // 100 and returns without reposting. That is about 100 steps, or one second, in
                // all.
                if (blackPantherActivity.tvCounter < 100) {
                    blackPantherActivity.tvCounter++;
                    blackPantherActivity.tvProgress.setProgress(blackPantherActivity.tvCounter);
                    if (blackPantherActivity.tvCounter == 99) {
                        blackPantherActivity.findViewById(R.id.img_tv).setVisibility(8);
                        blackPantherActivity.findViewById(R.id.img_play).setVisibility(8);
                        blackPantherActivity.findViewById(R.id.title_tv).setVisibility(8);
                        blackPantherActivity.findViewById(R.id.footer_tv).setVisibility(8);
                        blackPantherActivity.tvProgress.setVisibility(8);
                    }
                    // Reposting this same object keeps the kind. In this method the chain ends
                    // only through the counter check.
                    blackPantherActivity.tvHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 1:
                BlackPantherActivity blackPantherActivity2 = this.activity;
                // Kind 1 is the one LoadCallback posts after a successful TV result.
                if (blackPantherActivity2.tvCounter < 100) {
                    blackPantherActivity2.tvCounter++;
                    blackPantherActivity2.tvProgress.setProgress(blackPantherActivity2.tvCounter);
                    if (blackPantherActivity2.tvCounter == 99) {
                        blackPantherActivity2.findViewById(R.id.img_tv).setVisibility(8);
                        blackPantherActivity2.findViewById(R.id.img_play).setVisibility(8);
                        blackPantherActivity2.findViewById(R.id.title_tv).setVisibility(8);
                        blackPantherActivity2.findViewById(R.id.footer_tv).setVisibility(8);
                        blackPantherActivity2.tvProgress.setVisibility(8);
                        // loadMovies runs only on the step that makes the counter exactly 99, so a
                        // run that starts at 99 or higher never triggers it.
                        blackPantherActivity2.loadMovies();
                    }
                    blackPantherActivity2.tvHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 2:
                BlackPantherActivity blackPantherActivity3 = this.activity;
                if (blackPantherActivity3.moviesCounter < 100) {
                    blackPantherActivity3.moviesCounter++;
                    blackPantherActivity3.moviesProgress.setProgress(blackPantherActivity3.moviesCounter);
                    if (blackPantherActivity3.moviesCounter == 99) {
                        blackPantherActivity3.findViewById(R.id.img_movie).setVisibility(8);
                        blackPantherActivity3.moviesProgress.setVisibility(8);
                        // The movie animation hands over to the series load the same way,
                        // completing the TV, movies, series sequence.
                        blackPantherActivity3.loadSeries();
                    }
                    blackPantherActivity3.moviesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 3:
                BlackPantherActivity blackPantherActivity4 = this.activity;
                if (blackPantherActivity4.seriesCounter < 100) {
                    blackPantherActivity4.seriesCounter++;
                    blackPantherActivity4.seriesProgress.setProgress(blackPantherActivity4.seriesCounter);
                    if (blackPantherActivity4.seriesCounter == 99) {
                        blackPantherActivity4.findViewById(R.id.img_series).setVisibility(8);
                        blackPantherActivity4.seriesProgress.setVisibility(8);
                    }
                    blackPantherActivity4.seriesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 4:
                BlackPantherActivity blackPantherActivity5 = this.activity;
                if (blackPantherActivity5.tvCounter < 100) {
                    blackPantherActivity5.tvCounter++;
                    blackPantherActivity5.tvProgress.setProgress(blackPantherActivity5.tvCounter);
                    if (blackPantherActivity5.tvCounter == 99) {
                        blackPantherActivity5.findViewById(R.id.img_tv).setVisibility(8);
                        blackPantherActivity5.findViewById(R.id.img_play).setVisibility(8);
                        blackPantherActivity5.findViewById(R.id.title_tv).setVisibility(8);
                        blackPantherActivity5.findViewById(R.id.footer_tv).setVisibility(8);
                        blackPantherActivity5.tvProgress.setVisibility(8);
                    }
                    // The date is saved and the label refreshed on every step, not only at the
                    // end, so these kinds write the preference up to 100 times per run.
                    blackPantherActivity5.preferences.saveDate("date_tv");
                    blackPantherActivity5.updateDateLabel(DateFlagReader.read(blackPantherActivity5.preferences, "date_tv"), "date_tv", Boolean.FALSE);
                    blackPantherActivity5.tvHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 5:
                BlackPantherActivity blackPantherActivity6 = this.activity;
                if (blackPantherActivity6.moviesCounter < 100) {
                    blackPantherActivity6.moviesCounter++;
                    blackPantherActivity6.moviesProgress.setProgress(blackPantherActivity6.moviesCounter);
                    if (blackPantherActivity6.moviesCounter == 99) {
                        blackPantherActivity6.findViewById(R.id.img_movie).setVisibility(8);
                        blackPantherActivity6.moviesProgress.setVisibility(8);
                    }
                    // Same per-step date save as kind 4, for date_movies.
                    blackPantherActivity6.preferences.saveDate("date_movies");
                    blackPantherActivity6.updateDateLabel(DateFlagReader.read(blackPantherActivity6.preferences, "date_movies"), "date_movies", Boolean.FALSE);
                    blackPantherActivity6.moviesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 6:
                BlackPantherActivity blackPantherActivity7 = this.activity;
                if (blackPantherActivity7.seriesCounter < 100) {
                    blackPantherActivity7.seriesCounter++;
                    blackPantherActivity7.seriesProgress.setProgress(blackPantherActivity7.seriesCounter);
                    if (blackPantherActivity7.seriesCounter == 99) {
                        blackPantherActivity7.findViewById(R.id.img_series).setVisibility(8);
                        blackPantherActivity7.seriesProgress.setVisibility(8);
                    }
                    // Per-step save for date_series, with FALSE passed to updateDateLabel as on
                    // LoadCallback's success path.
                    blackPantherActivity7.preferences.saveDate("date_series");
                    blackPantherActivity7.updateDateLabel(DateFlagReader.read(blackPantherActivity7.preferences, "date_series"), "date_series", Boolean.FALSE);
                    blackPantherActivity7.seriesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            // Kind 7 performs the same steps as kind 3; LoadCallback uses it for its kind 2 series
            // result.
            case 7:
                BlackPantherActivity blackPantherActivity8 = this.activity;
                if (blackPantherActivity8.seriesCounter < 100) {
                    blackPantherActivity8.seriesCounter++;
                    blackPantherActivity8.seriesProgress.setProgress(blackPantherActivity8.seriesCounter);
                    if (blackPantherActivity8.seriesCounter == 99) {
                        blackPantherActivity8.findViewById(R.id.img_series).setVisibility(8);
                        blackPantherActivity8.seriesProgress.setVisibility(8);
                    }
                    blackPantherActivity8.seriesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            // Values outside 0 to 7 drive the movie bar with no follow-up load or date save, like
            // kind 2 without loadSeries.
            default:
                BlackPantherActivity blackPantherActivity9 = this.activity;
                if (blackPantherActivity9.moviesCounter < 100) {
                    blackPantherActivity9.moviesCounter++;
                    blackPantherActivity9.moviesProgress.setProgress(blackPantherActivity9.moviesCounter);
                    if (blackPantherActivity9.moviesCounter == 99) {
                        blackPantherActivity9.findViewById(R.id.img_movie).setVisibility(8);
                        blackPantherActivity9.moviesProgress.setVisibility(8);
                    }
                    blackPantherActivity9.moviesHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
