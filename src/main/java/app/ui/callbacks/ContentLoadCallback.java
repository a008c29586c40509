/*
 * Each stage resets the host's counter for its section and posts a ProgressIncrementer on that
 * section's handler. ProgressTicker later reads the same counter field, so the reset is what lets
 * a successful result animate from 0. The counters, bars and handlers live on MovieUiActivity and
 * are shared with SyncCallback. The two classes must therefore use the same field set for a given
 * section. The class also acts as a Picasso Callback, where success reloads the backdrop and both
 * outcomes hide the channels label.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import app.login.LoginStartListener;
import com.squareup.picasso.Callback;
import app.util.DateFlagReader;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;
import br.com.zalvinix.lite.utils.Toasty;

/**
 * Start/result callbacks for reloading one content section (0 = movies, 1 = TV,
 * otherwise series). On start the section's progress views are shown; on a
 * successful result a progress ticker is started and the section's date is saved,
 * otherwise the date is marked as failed and an error is shown.
 */
public final class ContentLoadCallback implements LoginStartListener, Callback {

    public final int stage;

    public ContentLoadCallback(MovieUiActivity host, int stage) {
        this.stage = stage;
        this.host = host;
    }

    @Override
    public void onStart() {
        // Stage 0 uses the movies trio, 1 the TV trio with four labels, and 2 or any other value
        // the series trio; stage 2 and the default differ only in the incrementer code (14 versus
        // 15).
        switch (stage) {
            case 0:
                final MovieUiActivity activity0 = host;
                activity0.loadingDialog.show();
                activity0.findViewById(R.id.loadMoviesProgressText).setVisibility(View.VISIBLE);
                activity0.moviesProgressBar.setVisibility(View.VISIBLE);
                // If the counter were left at 100 from an earlier run, a ticker reading it would
                // return on its first run without hiding the views.
                activity0.moviesProgress = 0;
                activity0.moviesProgressBar.setProgress(0);
                activity0.moviesHandler.postDelayed(new ProgressIncrementer(this, 10), 20L);
                return;
            case 1:
                final MovieUiActivity activity1 = host;
                activity1.loadingDialog.show();
                // These four labels and the TV bar are the same set that ProgressTicker cases 2, 3
                // and 6 hide at 99.
                activity1.findViewById(R.id.retryMoviesPageText).setVisibility(View.VISIBLE);
                activity1.findViewById(R.id.importXmlText).setVisibility(View.VISIBLE);
                activity1.findViewById(R.id.importXmlProgressText).setVisibility(View.VISIBLE);
                activity1.findViewById(R.id.importXmlFromAdvanceText).setVisibility(View.VISIBLE);
                activity1.tvProgressBar.setVisibility(View.VISIBLE);
                activity1.tvProgress = 0;
                activity1.tvProgressBar.setProgress(0);
                activity1.tvHandler.postDelayed(new ProgressIncrementer(this, 12), 20L);
                return;
            case 2:
                final MovieUiActivity activity2 = host;
                activity2.loadingDialog.show();
                activity2.findViewById(R.id.loadTvProgressText).setVisibility(View.VISIBLE);
                activity2.seriesProgressBar.setVisibility(View.VISIBLE);
                activity2.seriesProgress = 0;
                activity2.seriesProgressBar.setProgress(0);
                activity2.seriesHandler.postDelayed(new ProgressIncrementer(this, 14), 20L);
                return;


            // Any stage other than 0 to 2 lands here; onResult likewise sends it to ticker 0,
            // which runs the same series steps as ticker 5.
            default:
                final MovieUiActivity activity3 = host;
                activity3.loadingDialog.show();
                activity3.findViewById(R.id.loadTvProgressText).setVisibility(View.VISIBLE);
                activity3.seriesProgressBar.setVisibility(View.VISIBLE);
                activity3.seriesProgress = 0;
                activity3.seriesProgressBar.setProgress(0);
                activity3.seriesHandler.postDelayed(new ProgressIncrementer(this, 15), 20L);
                return;


        }
    }

    @Override
    public void onResult(String status, String info) {
        final MovieUiActivity activity = host;
        switch (stage) {
            case 0:
                // A finishing host is left untouched: no dialog dismissal, date write or toast
                // happens.
                if (activity.isFinishing()) {
                    return;
                }
                activity.loadingDialog.dismiss();
                // Status "1" is success, "3" is a failure whose info text is shown via Toasty, and
                // any other value shows a generic error; status must be non-null because equals is
                // called on it.
                if (status.equals("1")) {
                    // Ticker 1 adds one to moviesProgress every 10 ms; from 0 that is 100
                    // increments, about one second, with the movies views hidden when the counter
                    // reaches 99.
                    activity.moviesHandler.postDelayed(new ProgressTicker(activity, 1), 10L);
                    // The date is saved before DateFlagReader.read so the labels show the new
                    // value, refreshed with false as the last argument versus true on failure.
                    activity.preferences.saveDate("date_movies");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences,
                            "date_movies"), "date_movies", false);
                    Toast.makeText(activity,
                            activity.getString(R.string.movies_items_loaded),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.preferences.clearDate("date_movies");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences,
                            "date_movies"), "date_movies", true);
                    // On failure no ticker is posted, so the bar must be hidden here or it would
                    // stay visible.
                    activity.moviesProgressBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        Toasty.makeText(activity, true, info, Toast.LENGTH_SHORT);
                    } else {
                        Toast.makeText(activity,
                                activity.getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                return;

            case 1:
                if (activity.isFinishing()) {
                    return;
                }
                // Stage 1 never dismisses the loading dialog; on success it first copies the
                // current tvProgress to the bar, and ticker 3 continues from that value.
                if (status.equals("1")) {
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    activity.tvHandler.postDelayed(new ProgressTicker(activity, 3), 10L);
                    activity.preferences.saveDate("date_tv");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences,
                            "date_tv"), "date_tv", false);
                    Toast.makeText(activity,
                            activity.getString(R.string.movies_items_loaded),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.preferences.clearDate("date_tv");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences,
                            "date_tv"), "date_tv", true);
                    activity.tvProgressBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        Toasty.makeText(activity, true, info, Toast.LENGTH_SHORT);
                    } else {
                        Toast.makeText(activity,
                                activity.getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                    }
                    // On failure onTvLoadFinished is called here; on success ticker 3 calls it
                    // when the counter reaches 99, so both outcomes reach it.
                    activity.onTvLoadFinished();
                }
                return;

            case 2:
                if (activity.isFinishing()) {
                    return;
                }
                activity.loadingDialog.dismiss();
                if (status.equals("1")) {
                    // Ticker 5 and the default stage's ticker 0 run identical series steps, so
                    // stage 2 and the default behave alike after a result.
                    activity.seriesHandler.postDelayed(new ProgressTicker(activity, 5), 10L);
                    activity.preferences.saveDate("date_series");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences,
                            "date_series"), "date_series", false);
                    Toast.makeText(activity,
                            activity.getString(R.string.movies_items_loaded),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.preferences.clearDate("date_series");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences,
                            "date_series"), "date_series", true);
                    activity.seriesProgressBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        Toasty.makeText(activity, true, info, Toast.LENGTH_SHORT);
                    } else {
                        Toast.makeText(activity,
                                activity.getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                return;


            default:
                if (activity.isFinishing()) {
                    return;
                }
                activity.loadingDialog.dismiss();
                if (status.equals("1")) {
                    activity.seriesHandler.postDelayed(new ProgressTicker(activity, 0), 10L);
                    activity.preferences.saveDate("date_series");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences,
                            "date_series"), "date_series", false);
                    Toast.makeText(activity,
                            activity.getString(R.string.movies_items_loaded),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.preferences.clearDate("date_series");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences,
                            "date_series"), "date_series", true);
                    activity.seriesProgressBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        Toasty.makeText(activity, true, info, Toast.LENGTH_SHORT);
                    } else {
                        Toast.makeText(activity,
                                activity.getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                return;


        }
    }

    /**
     * Picasso load callbacks: failure only hides the channels label, while success also calls
     * loadBackdropImage first.
     */
    @Override
    public void onError(Exception e) {
        host.findViewById(R.id.LoadChannelsProgressText).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        final MovieUiActivity activity = host;
        MovieUiActivity.loadBackdropImage(activity);
        activity.findViewById(R.id.LoadChannelsProgressText).setVisibility(View.GONE);
    }

    public final MovieUiActivity host;
}
