/*
 * Animates one of the three loading bars of a VUIActivity by reposting itself every 10 ms on that
 * section's handler. Each step raises a counter field on the activity and shows it on the bar. The
 * step that reaches 99 hides the section's views, and the run stops repeating once the counter is
 * 100. The integer given at construction chooses the bar, whether the next section's content is
 * loaded at 99, and whether the date is saved on each step.
 */
package app.ui.callbacks;

import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.VUIActivity;

public final class VuiProgressTicker implements Runnable {
    /**
     * Kinds 0, 3 and 6 use pageIndex with the movies bar on secondaryHandler. Kinds 1, 2 and 5 use
     * retryCount with the TV bar on mainHandler. Kind 4, 7 and any other value use errorCount with
     * the series bar on tertiaryHandler.
     */
    private final int kind;
    private final VUIActivity activity;

    public VuiProgressTicker(VUIActivity vUIActivity, int i) {
        this.kind = i;
        this.activity = vUIActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VUIActivity vUIActivity = this.activity;
                // A run resumes from the counter's current value. Starting at 0 it takes 100
                // steps, about one second, and hides the views on the step that reaches 99.
                if (vUIActivity.pageIndex < 100) {
                    vUIActivity.pageIndex++;
                    vUIActivity.moviesLoadingBar.setProgress(vUIActivity.pageIndex);
                    if (vUIActivity.pageIndex == 99) {
                        vUIActivity.findViewById(R.id.img_movie).setVisibility(8);
                        vUIActivity.moviesLoadingBar.setVisibility(8);
                    }
                    // This method ends the chain only when the counter check fails; the same
                    // object is reposted, so it keeps its kind.
                    vUIActivity.secondaryHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 1:
                VUIActivity vUIActivity2 = this.activity;
                if (vUIActivity2.retryCount < 100) {
                    vUIActivity2.retryCount++;
                    vUIActivity2.tvLoadingBar.setProgress(vUIActivity2.retryCount);
                    if (vUIActivity2.retryCount == 99) {
                        // For the TV section, four views are hidden together with the bar: the TV
                        // image, the play image, the title and the footer.
                        vUIActivity2.findViewById(R.id.img_tv).setVisibility(8);
                        vUIActivity2.findViewById(R.id.img_play).setVisibility(8);
                        vUIActivity2.findViewById(R.id.title_tv).setVisibility(8);
                        vUIActivity2.findViewById(R.id.footer_tv).setVisibility(8);
                        vUIActivity2.tvLoadingBar.setVisibility(8);
                    }
                    vUIActivity2.mainHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 2:
                VUIActivity vUIActivity3 = this.activity;
                if (vUIActivity3.retryCount < 100) {
                    vUIActivity3.retryCount++;
                    vUIActivity3.tvLoadingBar.setProgress(vUIActivity3.retryCount);
                    if (vUIActivity3.retryCount == 99) {
                        vUIActivity3.findViewById(R.id.img_tv).setVisibility(8);
                        vUIActivity3.findViewById(R.id.img_play).setVisibility(8);
                        vUIActivity3.findViewById(R.id.title_tv).setVisibility(8);
                        vUIActivity3.findViewById(R.id.footer_tv).setVisibility(8);
                        vUIActivity3.tvLoadingBar.setVisibility(8);
                        // Kind 2 starts the movie content load on the step that reaches 99, and
                        // kind 3 then starts series content at its own 99, giving a TV, movies,
                        // series order. A counter already at 99 or above skips the load.
                        vUIActivity3.loadMovieContent();
                    }
                    vUIActivity3.mainHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 3:
                VUIActivity vUIActivity4 = this.activity;
                if (vUIActivity4.pageIndex < 100) {
                    vUIActivity4.pageIndex++;
                    vUIActivity4.moviesLoadingBar.setProgress(vUIActivity4.pageIndex);
                    if (vUIActivity4.pageIndex == 99) {
                        vUIActivity4.findViewById(R.id.img_movie).setVisibility(8);
                        vUIActivity4.moviesLoadingBar.setVisibility(8);
                        // loadSeriesContent fires once, on the step that makes pageIndex exactly
                        // 99.
                        vUIActivity4.loadSeriesContent();
                    }
                    vUIActivity4.secondaryHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 4:
                VUIActivity vUIActivity5 = this.activity;
                if (vUIActivity5.errorCount < 100) {
                    vUIActivity5.errorCount++;
                    vUIActivity5.seriesLoadingBar.setProgress(vUIActivity5.errorCount);
                    if (vUIActivity5.errorCount == 99) {
                        vUIActivity5.findViewById(R.id.img_series).setVisibility(8);
                        vUIActivity5.seriesLoadingBar.setVisibility(8);
                    }
                    vUIActivity5.tertiaryHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 5:
                VUIActivity vUIActivity6 = this.activity;
                if (vUIActivity6.retryCount < 100) {
                    vUIActivity6.retryCount++;
                    vUIActivity6.tvLoadingBar.setProgress(vUIActivity6.retryCount);
                    if (vUIActivity6.retryCount == 99) {
                        vUIActivity6.findViewById(R.id.img_tv).setVisibility(8);
                        vUIActivity6.findViewById(R.id.img_play).setVisibility(8);
                        vUIActivity6.findViewById(R.id.title_tv).setVisibility(8);
                        vUIActivity6.findViewById(R.id.footer_tv).setVisibility(8);
                        vUIActivity6.tvLoadingBar.setVisibility(8);
                    }
                    // Kinds 5 to 7 save the section date and refresh its label on every step,
                    // including the final one at 100, passing FALSE to updateDateSection.
                    vUIActivity6.contentStore.saveDate("date_tv");
                    // The date is saved first because updateDateSection receives what
                    // DateFlagReader reads back from contentStore.
                    vUIActivity6.updateDateSection(DateFlagReader.read(vUIActivity6.contentStore, "date_tv"), "date_tv", Boolean.FALSE);
                    vUIActivity6.mainHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 6:
                VUIActivity vUIActivity7 = this.activity;
                if (vUIActivity7.pageIndex < 100) {
                    vUIActivity7.pageIndex++;
                    vUIActivity7.moviesLoadingBar.setProgress(vUIActivity7.pageIndex);
                    if (vUIActivity7.pageIndex == 99) {
                        vUIActivity7.findViewById(R.id.img_movie).setVisibility(8);
                        vUIActivity7.moviesLoadingBar.setVisibility(8);
                    }
                    vUIActivity7.contentStore.saveDate("date_movies");
                    vUIActivity7.updateDateSection(DateFlagReader.read(vUIActivity7.contentStore, "date_movies"), "date_movies", Boolean.FALSE);
                    vUIActivity7.secondaryHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 7:
                VUIActivity vUIActivity8 = this.activity;
                if (vUIActivity8.errorCount < 100) {
                    vUIActivity8.errorCount++;
                    vUIActivity8.seriesLoadingBar.setProgress(vUIActivity8.errorCount);
                    if (vUIActivity8.errorCount == 99) {
                        vUIActivity8.findViewById(R.id.img_series).setVisibility(8);
                        vUIActivity8.seriesLoadingBar.setVisibility(8);
                    }
                    // The series save uses date_series and the tertiary handler, matching kind 4's
                    // counter and bar.
                    vUIActivity8.contentStore.saveDate("date_series");
                    vUIActivity8.updateDateSection(DateFlagReader.read(vUIActivity8.contentStore, "date_series"), "date_series", Boolean.FALSE);
                    vUIActivity8.tertiaryHandler.postDelayed(this, 10);
                    return;
                }
                return;
            // Values outside 0 to 7 behave like kind 4: series bar only, with no follow-up load or
            // date save.
            default:
                VUIActivity vUIActivity9 = this.activity;
                if (vUIActivity9.errorCount < 100) {
                    vUIActivity9.errorCount++;
                    vUIActivity9.seriesLoadingBar.setProgress(vUIActivity9.errorCount);
                    if (vUIActivity9.errorCount == 99) {
                        vUIActivity9.findViewById(R.id.img_series).setVisibility(8);
                        vUIActivity9.seriesLoadingBar.setVisibility(8);
                    }
                    vUIActivity9.tertiaryHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
