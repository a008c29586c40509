/*
 * Animates one SportsActivity loading bar by reposting itself on that section's handler and
 * raising an activity counter by one per run. The mode picks the bar, counter and handler:
 * retryCount with mainHandler for TV, pageIndex with secondaryHandler for movies, and errorCount
 * with tertiaryHandler for series. When the counter reaches 99, the section's progress views are
 * hidden, and modes 2 and 3 then start loading the next section. Modes 5 to 7 also save and
 * redisplay the section's date on every run.
 */
package app.ui.callbacks;

import android.view.View;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.SportsActivity;
import app.util.DateFlagReader;

// Advances one of SportsActivity's loading bars every 10 ms until it reaches 100
public final class SportsProgressTicker implements Runnable {

    public final SportsActivity activity;
    public final int mode;

    public SportsProgressTicker(SportsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Worked example from a counter of 0: runs 1 to 99 raise it to 99, and the 99th run hides
        // the views. Run 100 raises it to 100 and reposts once more. Run 101 sees 100, skips the
        // body and ends the chain, about one second at 10 ms per post.
        switch (mode) {
            // The hide step tests for exactly 99, so a run that starts with the counter at 99 or
            // above never hides the movies views. The same holds for every case below.
            case 0:
                // movies loading bar
                if (activity.pageIndex < 100) {
                    activity.pageIndex++;
                    activity.moviesLoadingBar.setProgress(activity.pageIndex);
                    if (activity.pageIndex == 99) {
                        activity.findViewById(R.id.clounter_msg).setVisibility(View.GONE);
                        activity.moviesLoadingBar.setVisibility(View.GONE);
                    }
                    // Reposting this same instance keeps its mode and activity, so the chain needs
                    // no new objects. The post happens even on the run that hides the bar.
                    activity.secondaryHandler.postDelayed(this, 10);
                }
                break;

            // TV cases use retryCount. onStart in both sync callbacks resets it to 0, and their
            // onResult reads it to set the bar before this ticker starts.
            case 1:
                // tv loading bar
                if (activity.retryCount < 100) {
                    activity.retryCount++;
                    activity.tvLoadingBar.setProgress(activity.retryCount);
                    if (activity.retryCount == 99) {
                        activity.findViewById(R.id.cloudLayoutLtv).setVisibility(View.GONE);
                        activity.findViewById(R.id.imageViewLtv).setVisibility(View.GONE);
                        activity.findViewById(R.id.textLTVStatus).setVisibility(View.GONE);
                        activity.findViewById(R.id.textViewReloadTv).setVisibility(View.GONE);
                        activity.tvLoadingBar.setVisibility(View.GONE);
                    }
                    activity.mainHandler.postDelayed(this, 10);
                }
                break;

            case 2:
                // tv loading bar, then movies
                if (activity.retryCount < 100) {
                    activity.retryCount++;
                    activity.tvLoadingBar.setProgress(activity.retryCount);
                    if (activity.retryCount == 99) {
                        activity.findViewById(R.id.cloudLayoutLtv).setVisibility(View.GONE);
                        activity.findViewById(R.id.imageViewLtv).setVisibility(View.GONE);
                        activity.findViewById(R.id.textLTVStatus).setVisibility(View.GONE);
                        activity.findViewById(R.id.textViewReloadTv).setVisibility(View.GONE);
                        activity.tvLoadingBar.setVisibility(View.GONE);
                        // Called only on the run that reaches 99, so movies start loading once.
                        // SportsSyncCallback posts this mode after a successful TV sync.
                        activity.loadMovieContent();
                    }
                    activity.mainHandler.postDelayed(this, 10);
                }
                break;

            case 3:
                // movies loading bar, then series
                if (activity.pageIndex < 100) {
                    activity.pageIndex++;
                    activity.moviesLoadingBar.setProgress(activity.pageIndex);
                    if (activity.pageIndex == 99) {
                        activity.findViewById(R.id.clounter_msg).setVisibility(View.GONE);
                        activity.moviesLoadingBar.setVisibility(View.GONE);
                        // Likewise loads series once at 99. SportsLoadCallback posts this mode
                        // after a successful movies sync.
                        activity.loadSeriesContent();
                    }
                    activity.secondaryHandler.postDelayed(this, 10);
                }
                break;

            // Mode 4 and the default branch do the same work, so mode 8 from SportsLoadCallback
            // behaves like mode 4 from SportsSyncCallback.
            case 4:
                // series loading bar
                if (activity.errorCount < 100) {
                    activity.errorCount++;
                    activity.seriesLoadingBar.setProgress(activity.errorCount);
                    if (activity.errorCount == 99) {
                        activity.findViewById(R.id.cloverLayout).setVisibility(View.GONE);
                        activity.seriesLoadingBar.setVisibility(View.GONE);
                    }
                    activity.tertiaryHandler.postDelayed(this, 10);
                }
                break;

            case 5:
                // tv loading bar, storing the sync date on each tick
                if (activity.retryCount < 100) {
                    activity.retryCount++;
                    activity.tvLoadingBar.setProgress(activity.retryCount);
                    if (activity.retryCount == 99) {
                        activity.findViewById(R.id.cloudLayoutLtv).setVisibility(View.GONE);
                        activity.findViewById(R.id.imageViewLtv).setVisibility(View.GONE);
                        activity.findViewById(R.id.textLTVStatus).setVisibility(View.GONE);
                        activity.findViewById(R.id.textViewReloadTv).setVisibility(View.GONE);
                        activity.tvLoadingBar.setVisibility(View.GONE);
                    }
                    // The date write and redisplay sit outside the 99 check, so they repeat on
                    // every run: up to 100 times for a bar that starts at 0.
                    activity.contentStore.saveDate("date_tv");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_tv"),
                            "date_tv", false);
                    activity.mainHandler.postDelayed(this, 10);
                }
                break;

            case 6:
                // movies loading bar, storing the sync date on each tick
                if (activity.pageIndex < 100) {
                    activity.pageIndex++;
                    activity.moviesLoadingBar.setProgress(activity.pageIndex);
                    if (activity.pageIndex == 99) {
                        activity.findViewById(R.id.clounter_msg).setVisibility(View.GONE);
                        activity.moviesLoadingBar.setVisibility(View.GONE);
                    }
                    // Same per-run date write as mode 5, here for date_movies.
                    activity.contentStore.saveDate("date_movies");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_movies"),
                            "date_movies", false);
                    activity.secondaryHandler.postDelayed(this, 10);
                }
                break;

            case 7:
                // series loading bar, storing the sync date on each tick
                if (activity.errorCount < 100) {
                    activity.errorCount++;
                    activity.seriesLoadingBar.setProgress(activity.errorCount);
                    if (activity.errorCount == 99) {
                        activity.findViewById(R.id.cloverLayout).setVisibility(View.GONE);
                        activity.seriesLoadingBar.setVisibility(View.GONE);
                    }
                    activity.contentStore.saveDate("date_series");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_series"),
                            "date_series", false);
                    activity.tertiaryHandler.postDelayed(this, 10);
                }
                break;

            default:
                // series loading bar
                if (activity.errorCount < 100) {
                    activity.errorCount++;
                    activity.seriesLoadingBar.setProgress(activity.errorCount);
                    if (activity.errorCount == 99) {
                        activity.findViewById(R.id.cloverLayout).setVisibility(View.GONE);
                        activity.seriesLoadingBar.setVisibility(View.GONE);
                    }
                    activity.tertiaryHandler.postDelayed(this, 10);
                }
                break;
        }
    }
}
