/*
 * Drives one SportsActivity section through a sync run, and shows a banner image once a list
 * loads. onStart shows the section's progress views, resets the section's counter to zero and
 * posts a first runnable on the section's handler. onResult then records or clears the section's
 * date key, refreshes its date display and starts a SportsProgressTicker that runs the bar to the
 * end. The counters and handlers are activity fields, also written by SportsSyncCallback and
 * SportsProgressTicker, so runs on the same section share one counter.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.SportsActivity;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.Toasty;
import app.util.DateFlagReader;
import app.login.LoginStartListener;
import callbacks.PosterListCallbacks;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import models.MediaItem;

import java.util.ArrayList;

// Sync callbacks for SportsActivity, plus loading the banner image from the first item
public final class SportsLoadCallback implements LoginStartListener, PosterListCallbacks {

    /**
     * Held so the callback can reach the activity's views, handlers, counters and contentStore
     * when the async work reports back.
     */
    public final SportsActivity activity;
    public final int mode; // 0=tv, 1=movies, other=series

    public SportsLoadCallback(SportsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        // Each branch zeroes its own counter before the first post, so the bar starts from 0. The
        // first runnable is posted 20 ms later on that section's handler: mainHandler,
        // secondaryHandler or tertiaryHandler.
        if (mode == 0) {
            // tv version
            activity.progressDialog.show();
            activity.findViewById(R.id.cloudLayoutLtv).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.imageViewLtv).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.textLTVStatus).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.textViewReloadTv).setVisibility(View.VISIBLE);
            activity.tvLoadingBar.setVisibility(View.VISIBLE);
            activity.retryCount = 0;
            activity.tvLoadingBar.setProgress(activity.retryCount);
            activity.mainHandler.postDelayed(new ProgressIncrementer(this, 29), 20);
        } else if (mode == 1) {
            // movies version
            activity.progressDialog.show();
            activity.findViewById(R.id.clounter_msg).setVisibility(View.VISIBLE);
            activity.moviesLoadingBar.setVisibility(View.VISIBLE);
            activity.pageIndex = 0;
            activity.moviesLoadingBar.setProgress(activity.pageIndex);
            activity.secondaryHandler.postDelayed(new TaskRunnable(1, this), 20);
        } else if (mode != 2) {
            // series version
            activity.progressDialog.show();
            activity.findViewById(R.id.cloverLayout).setVisibility(View.VISIBLE);
            activity.seriesLoadingBar.setVisibility(View.VISIBLE);
            activity.errorCount = 0;
            activity.seriesLoadingBar.setProgress(activity.errorCount);
            activity.tertiaryHandler.postDelayed(new TaskRunnable(3, this), 20);
        }
    }

    @Override
    public void onResult(String status, String message) {
        // Returns before touching any view once the activity is finishing, since the result can
        // arrive after the user has left.
        if (activity.isFinishing()) return;

        switch (mode) {
            case 0: // tv
                activity.progressDialog.dismiss();
                // Status 1 means success: the bar is set to the counter's current value,
                // SportsProgressTicker mode 1 continues it every 10 ms, date_tv is saved and the
                // date section is refreshed with false. Any other status clears date_tv, refreshes
                // with true and hides the bar. Status 3 shows the message it came with; other
                // statuses show a fixed failure string.
                if (status.equals("1")) {
                    activity.tvLoadingBar.setProgress(activity.retryCount);
                    activity.mainHandler.postDelayed(new SportsProgressTicker(activity, 1), 10);
                    activity.contentStore.saveDate("date_tv");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_tv"),
                            "date_tv", false);
                    Toast.makeText(activity, activity.getString(R.string.page_synced_sucessfully), Toast.LENGTH_SHORT).show();
                } else {
                    activity.contentStore.clearDate("date_tv");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_tv"),
                            "date_tv", true);
                    activity.tvLoadingBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        Toasty.makeText(activity, true, message, 0);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.sync_failed_series), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 1: // movies
                if (activity.isFinishing()) return;
                // On success, ticker mode 3 runs the movies bar and calls loadSeriesContent when
                // its counter reaches 99. On failure, loadSeriesContent is called at once, so
                // series loading follows either way.
                if (status.equals("1")) {
                    activity.secondaryHandler.postDelayed(new SportsProgressTicker(activity, 3), 10);
                    activity.contentStore.saveDate("date_movies");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_movies"),
                            "date_movies", false);
                    Toast.makeText(activity, activity.getString(R.string.page_synced_sucessfully), Toast.LENGTH_SHORT).show();
                } else {
                    activity.contentStore.clearDate("date_movies");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_movies"),
                            "date_movies", true);
                    activity.moviesLoadingBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        Toasty.makeText(activity, true, message, 0);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.sync_failed_series), Toast.LENGTH_SHORT).show();
                    }
                    activity.loadSeriesContent();
                }
                break;

            default: // series
                if (activity.isFinishing()) return;
                activity.progressDialog.dismiss();
                if (status.equals("1")) {
                    // Ticker mode 8 matches no case in SportsProgressTicker and falls to its
                    // default, which runs the series bar with no follow-up load.
                    activity.tertiaryHandler.postDelayed(new SportsProgressTicker(activity, 8), 10);
                    activity.contentStore.saveDate("date_series");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_series"),
                            "date_series", false);
                    Toast.makeText(activity, activity.getString(R.string.page_synced_sucessfully), Toast.LENGTH_SHORT).show();
                } else {
                    activity.contentStore.clearDate("date_series");
                    activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_series"),
                            "date_series", true);
                    activity.seriesLoadingBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        Toasty.makeText(activity, true, message, 0);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.sync_failed_series), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    // shared by all three
    @Override
    public void onLoadFinished(String status, ArrayList items) {
        // Only a status of 1 with at least one item changes the banner. The first element is cast
        // to MediaItem, and Picasso loads its imageUrl into banner_image.
        if (activity.isFinishing()) return;
        if (status.equals("1") && !items.isEmpty()) {
            ImageView img = (ImageView) activity.findViewById(R.id.banner_image);
            // The same value from AppUtils.getPlaceholder is passed as both the placeholder and
            // the error image, so a failed load looks the same as the placeholder.
            int w = AppUtils.getPlaceholder(activity);
            int h = w;
            RequestCreator builder = Picasso.get()
                    .load(((MediaItem) items.get(0)).imageUrl);
            builder.placeholder(w);
            builder.error(h);
            // With a null callback, nothing is notified when the image finishes or fails.
            builder.into(img, null);
        }
    }
}
