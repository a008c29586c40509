/*
 * Ties a list load on HalloweenActivity to its progress UI. onStart shows the loaders and posts a
 * ProgressIncrementer. onResult stores or clears the list's update date and passes the bar to a
 * HalloweenProgressTicker. onLogin saves the credentials. The TV path uses tvHandler and
 * tvRetryCount, and the movie path uses moviesHandler and moviesRetryCount.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.login.LoginListener;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;
import br.com.zalvinix.lite.utils.Toasty;
import prefs.AppPreferences;

/**
 * Load-start, result and login callback for HalloweenActivity. Variant 0 drives the live TV list,
 * 1 the movie list followed by series, 2 only stores the login, and any other value the movie list
 * alone.
 */
public final class LoginResultHandler implements LoginStartListener, LoginListener {
    public final int variant;
    public final HalloweenActivity activity;

    public LoginResultHandler(HalloweenActivity activity, int i1) {
        this.variant = i1;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        HalloweenActivity activity = this.activity;
        switch (variant) {
            case 0:
                // The counter and bar go back to 0 before the incrementer is posted, so each load
                // restarts the bar from empty.
                activity.progressDialog.show();
                activity.findViewById(R.id.main).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.loadingTv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.loadingIv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.loadingRl).setVisibility(View.VISIBLE);
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                activity.tvRetryCount = 0;
                activity.tvProgressBar.setProgress(0);
                activity.tvHandler.postDelayed(new ProgressIncrementer(this, 4), 20L);
                break;
            // Variant 2 only serves onLogin, so a load start shows nothing.
            case 2:
                break;
            default:
                activity.progressDialog.show();
                activity.findViewById(2131428607).setVisibility(View.VISIBLE);
                activity.moviesProgressBar.setVisibility(View.VISIBLE);
                activity.moviesRetryCount = 0;
                activity.moviesProgressBar.setProgress(0);
                // Example: variant 1 posts incrementer mode 6 and variant 3 posts mode 9.
                activity.moviesHandler.postDelayed(new ProgressIncrementer(this, variant == 1 ? 6 : 9), 20L);
                break;
        }
    }

    @Override
    public void onResult(String result, String message) {
        HalloweenActivity activity = this.activity;
        // Results that arrive after the activity has begun finishing are dropped, so its views are
        // not touched.
        if (activity.isFinishing()) {
            return;
        }
        if (this.variant == 0) {
            activity.progressDialog.dismiss();
            // Result "1" is success. The bar keeps the value the incrementer reached, and ticker
            // mode 1 counts it on to 100 and hides the loaders. The stored date makes the tiles
            // treat the list as loaded, and false is passed to updateDateLabels.
            if (result.equals("1")) {
                activity.tvProgressBar.setProgress(activity.tvRetryCount);
                activity.tvHandler.postDelayed(new HalloweenProgressTicker(activity, 1), 10L);
                activity.preferences.saveDate("date_tv");
                activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", false);
                Toast.makeText(activity, activity.getString(R.string.franchise_list), 0).show();
            } else {
                // Any other result clears the date, so the TV tiles load the list instead of
                // opening it. Result "3" shows the message that came back, and any other result
                // shows a generic error.
                activity.preferences.clearDate("date_tv");
                activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", true);
                activity.tvProgressBar.setVisibility(View.GONE);
                if (result.equals("3")) {
                    Toasty.makeText(activity, true, message, 0);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.unknown_error), 0).show();
                }
            }
            return;
        }
        // Variant 1 leaves the progress dialog showing, because a series load follows on both
        // outcomes.
        if (this.variant != 1) {
            activity.progressDialog.dismiss();
        }
        if (result.equals("1")) {
            // Example: variant 1 posts ticker mode 3, which starts the series load at 99. Other
            // variants post mode 0, which only hides the movie loaders.
            activity.moviesHandler.postDelayed(new HalloweenProgressTicker(activity, this.variant == 1 ? 3 : 0), 10L);
            activity.preferences.saveDate("date_movies");
            activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_movies"), "date_movies", false);
            Toast.makeText(activity, activity.getString(R.string.franchise_list), 0).show();
        } else {
            activity.preferences.clearDate("date_movies");
            activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_movies"), "date_movies", true);
            activity.moviesProgressBar.setVisibility(View.GONE);
            if (result.equals("3")) {
                Toasty.makeText(activity, true, message, 0);
            } else {
                Toast.makeText(activity, activity.getString(R.string.unknown_error), 0).show();
            }
            // On failure no ticker runs, so variant 1 starts the series load here.
            if (this.variant == 1) {
                activity.loadSeriesData();
            }
        }
    }

    @Override
    public void onLogin(String status, Credentials creds, Account account, String msg) {
        // Only status "1" saves anything; other statuses, and a finishing activity, leave the
        // stored login as it is.
        if (!this.activity.isFinishing() && status.equals("1")) {
            this.activity.preferences.saveCredentials(creds, account);
            // The "islogged" flag goes through the shared editor; apply writes it to disk in the
            // background.
            AppPreferences preferences = this.activity.preferences;
            ((SharedPreferences.Editor) preferences.editor).putBoolean("islogged", true);
            ((SharedPreferences.Editor) preferences.editor).apply();
        }
    }
}
