/*
 * Handles load callbacks for MovieUiActivity, with the behaviour picked by the kind given at
 * construction. In onStart, kind 0 prepares the TV section, kind 1 the movies section, and kind 2
 * only reveals the channels label. onResult treats 0 as TV and every other kind as movies: it
 * posts a ProgressTicker on success, or clears the section date on failure. onLoadFinished refills
 * the shared AppConfig.rotationItems list and starts the rotation display. onLogin stores
 * credentials and the logged-in flag after a successful login.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.model.Account;
import app.model.Credentials;
import callbacks.PosterListCallbacks;
import app.login.LoginListener;
import app.login.LoginStartListener;
import config.AppConfig;
import prefs.AppPreferences;
import app.util.DateFlagReader;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;
import br.com.zalvinix.lite.utils.Toasty;

import java.util.ArrayList;

/**
 * Callbacks for reloading the TV (0) and movies (otherwise) sections, showing the
 * channel loading view, receiving the channel list and saving a successful login.
 */
public final class SyncCallback implements LoginStartListener, PosterListCallbacks, LoginListener {

    public final int kind;

    public SyncCallback(MovieUiActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onStart() {
        // Kinds above 2 or below 0 do nothing on start, yet onResult would still send them, and
        // kind 2, to the movies branch.
        switch (kind) {
            case 0:
                final MovieUiActivity activity0 = host;
                activity0.loadingDialog.show();
                activity0.findViewById(R.id.retryMoviesPageText).setVisibility(View.VISIBLE);
                activity0.findViewById(R.id.importXmlText).setVisibility(View.VISIBLE);
                activity0.findViewById(R.id.importXmlProgressText).setVisibility(View.VISIBLE);
                activity0.findViewById(R.id.importXmlFromAdvanceText).setVisibility(View.VISIBLE);
                activity0.tvProgressBar.setVisibility(View.VISIBLE);
                // Resetting the counter to 0 lets the ticker posted on success run a full 100
                // steps.
                activity0.tvProgress = 0;
                activity0.tvProgressBar.setProgress(0);
                activity0.tvHandler.postDelayed(new ProgressIncrementer(this, 11), 20L);
                return;
            case 1:
                final MovieUiActivity activity1 = host;
                activity1.loadingDialog.show();
                activity1.findViewById(R.id.loadMoviesProgressText).setVisibility(View.VISIBLE);
                activity1.moviesProgressBar.setVisibility(View.VISIBLE);
                activity1.moviesProgress = 0;
                activity1.moviesProgressBar.setProgress(0);
                activity1.moviesHandler.postDelayed(new ProgressIncrementer(this, 13), 20L);
                return;

            case 2:
                host.findViewById(R.id.LoadChannelsProgressText).setVisibility(View.VISIBLE);
                return;

            default:
        }
    }

    @Override
    public void onResult(String status, String info) {
        final MovieUiActivity activity = host;
        switch (kind) {
            case 0:
                if (activity.isFinishing()) {
                    return;
                }
                // Only the TV branch dismisses the loading dialog; the movies branch below leaves
                // it as it is.
                activity.loadingDialog.dismiss();
                if (status.equals("1")) {
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    // Ticker 2 fills the TV bar without calling onTvLoadFinished, unlike ticker 3
                    // used by ContentLoadCallback.
                    activity.tvHandler.postDelayed(new ProgressTicker(activity, 2), 10L);
                    activity.preferences.saveDate("date_tv");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_tv"),
                            "date_tv", false);
                    Toast.makeText(activity,
                            activity.getString(R.string.movies_items_loaded),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.preferences.clearDate("date_tv");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_tv"),
                            "date_tv", true);
                    activity.tvProgressBar.setVisibility(View.GONE);
                    // Status "3" carries a message in info for Toasty; any other non-"1" status
                    // gets the generic error string.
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
                if (status.equals("1")) {
                    // Ticker 4 calls onMoviesLoadFinished when the counter reaches 99, and the
                    // failure branch calls it directly, so both outcomes reach it.
                    activity.moviesHandler.postDelayed(new ProgressTicker(activity, 4), 10L);
                    activity.preferences.saveDate("date_movies");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_movies"),
                            "date_movies", false);
                    Toast.makeText(activity,
                            activity.getString(R.string.movies_items_loaded),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.preferences.clearDate("date_movies");
                    activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_movies"),
                            "date_movies", true);
                    activity.moviesProgressBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        Toasty.makeText(activity, true, info, Toast.LENGTH_SHORT);
                    } else {
                        Toast.makeText(activity,
                                activity.getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                    }
                    activity.onMoviesLoadFinished();
                }
                return;
        }
    }

    @Override
    public void onLoadFinished(String status, ArrayList channels) {
        final MovieUiActivity activity = host;
        if (activity.isFinishing()) {
            return;
        }
        activity.findViewById(R.id.LoadChannelsProgressText).setVisibility(View.GONE);
        // The label is hidden before the checks, so a failed or empty result still clears it;
        // channels is only dereferenced when status is "1".
        if (!status.equals("1") || channels.isEmpty()) {
            return;
        }
        // rotationItems is a static list reached through AppConfig, so it is replaced in place:
        // cleared, then refilled, and every holder of that reference sees the new channels.
        ArrayList list = AppConfig.rotationItems;
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(channels);
        // The auto-hide runnable is scheduled 20 s ahead before the first item is shown; each
        // successful call posts it again.
        activity.uiHandler.postDelayed(activity.autoHideRunnable, 20000L);
        activity.showRotationItem();
    }

    @Override
    public void onLogin(String status, Credentials credentials, Account account, String info) {
        final MovieUiActivity activity = host;
        if (activity.isFinishing()) {
            return;
        }
        String ok = "1";
        // Any status other than "1" leaves stored credentials and the logged-in flag untouched.
        if (!status.equals(ok)) {
            return;
        }
        // Credentials are saved before the flag; apply writes to disk asynchronously, while reads
        // in the same process see the new value at once.
        activity.preferences.saveCredentials(credentials, account);
        AppPreferences prefs = activity.preferences;
        SharedPreferences.Editor editor = prefs.editor;
        editor.putBoolean("islogged", true);
        editor.apply();
    }

    public final MovieUiActivity host;
}
