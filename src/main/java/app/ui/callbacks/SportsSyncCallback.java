/*
 * Handles the start, result and login events of a SportsActivity sync, with the mode choosing the
 * section. In onResult, any mode other than 0 and 1 is treated as series. onStart shows the
 * section's progress views, zeroes its counter and posts a first runnable. onResult stores or
 * clears the date key, refreshes the date display and hands the bar to SportsProgressTicker. A
 * successful TV result loads movies once the ticker reaches 99, and a failed one loads movies at
 * once.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.SportsActivity;
import br.com.zalvinix.lite.utils.Toasty;
import app.util.DateFlagReader;
import app.login.LoginListener;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;

// Sync and login callbacks for SportsActivity
public final class SportsSyncCallback implements LoginListener, LoginStartListener {

    public final SportsActivity activity;
    public final int mode; // 0=movies, 1=tv, 2=series

    public SportsSyncCallback(SportsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        // Modes other than 0, 1 and 2 match no case here, so nothing is shown or posted; onResult
        // still handles them as series.
        switch (mode) {
            case 0:
                // movies version
                activity.progressDialog.show();
                activity.findViewById(R.id.clounter_msg).setVisibility(View.VISIBLE);
                activity.moviesLoadingBar.setVisibility(View.VISIBLE);
                activity.pageIndex = 0;
                activity.moviesLoadingBar.setProgress(activity.pageIndex);
                // The movies branch posts on secondaryHandler, the TV branch on mainHandler and
                // the series branch on tertiaryHandler. These are the same handlers the ticker
                // uses for those bars.
                activity.secondaryHandler.postDelayed(new ProgressIncrementer(this, 28), 20);
                break;
            case 1:
                // tv version
                activity.progressDialog.show();
                activity.findViewById(R.id.cloudLayoutLtv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.imageViewLtv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.textLTVStatus).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.textViewReloadTv).setVisibility(View.VISIBLE);
                activity.tvLoadingBar.setVisibility(View.VISIBLE);
                activity.retryCount = 0;
                activity.tvLoadingBar.setProgress(activity.retryCount);
                activity.mainHandler.postDelayed(new TaskRunnable(0, this), 20);
                break;
            case 2:
                // series version
                activity.progressDialog.show();
                activity.findViewById(R.id.cloverLayout).setVisibility(View.VISIBLE);
                activity.seriesLoadingBar.setVisibility(View.VISIBLE);
                activity.errorCount = 0;
                activity.seriesLoadingBar.setProgress(activity.errorCount);
                activity.tertiaryHandler.postDelayed(new TaskRunnable(2, this), 20);
                break;
        }
    }

    @Override
    public void onLogin(String status, Credentials credentials, Account account, String message) {
        // A finishing activity drops the login result, so nothing is stored for it.
        if (activity.isFinishing()) return;
        // Only status 1 persists anything: credentials and account go to contentStore, then
        // islogged is set true through its editor. apply() writes in the background without
        // blocking. Other statuses are ignored and show no message.
        if (status.equals("1")) {
            activity.contentStore.saveCredentials(credentials, account);
            // The editor field is cast to SharedPreferences.Editor, so it must hold one or this
            // line throws ClassCastException.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.contentStore.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override
    public void onResult(String status, String message) {
        if (activity.isFinishing()) return;

        switch (mode) {
            case 0:
                // Status 1 starts ticker mode 0, which only runs the movies bar, then saves
                // date_movies and refreshes the date section with false. Failure clears the key,
                // refreshes with true and hides the bar. It then shows the message that came with
                // status 3, or a fixed string for any other status.
                activity.progressDialog.dismiss();
                if (status.equals("1")) {
                    activity.secondaryHandler.postDelayed(new SportsProgressTicker(activity, 0), 10);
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
                }
                break;

            case 1:
                if (activity.isFinishing()) return;
                if (status.equals("1")) {
                    // The bar is first set to whatever retryCount has reached since onStart.
                    // Ticker mode 2 then continues from there and calls loadMovieContent when the
                    // counter hits 99.
                    activity.tvLoadingBar.setProgress(activity.retryCount);
                    activity.mainHandler.postDelayed(new SportsProgressTicker(activity, 2), 10);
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
                    // On failure, movies load at once instead of after the ticker, so the next
                    // section starts whether or not TV synced.
                    activity.loadMovieContent();
                }
                break;

            default:
                if (activity.isFinishing()) return;
                activity.progressDialog.dismiss();
                if (status.equals("1")) {
                    // Ticker mode 4 only runs the series bar, and no further section is loaded
                    // after it.
                    activity.tertiaryHandler.postDelayed(new SportsProgressTicker(activity, 4), 10);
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
}
