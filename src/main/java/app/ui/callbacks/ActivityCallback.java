/*
 * Drives the loading UI of a BlackPantherActivity around one sync step, chosen by kind. onStart
 * shows the progress dialog and a progress bar, zeroes the matching counter and posts a
 * DispatchTask 20 ms later; onResult then settles the outcome. A status of "1" counts as success:
 * a date is saved under "date_tv" or "date_movies" and a ProgressTicker3 is posted. Any other
 * status clears that date and hides the bar, and the date label is refreshed from DateFlagReader
 * in both cases. onLogin stores credentials and sets the "islogged" flag only when the status is
 * "1".
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.model.Account;
import app.model.Credentials;
import app.connect.DispatchTask;
import app.login.LoginListener;
import app.login.LoginStartListener;

import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;
import br.com.zalvinix.lite.utils.Toasty;

import app.util.DateFlagReader;

import prefs.AppPreferences;

public final class ActivityCallback implements LoginStartListener, LoginListener {

    public final BlackPantherActivity activity;

    /**
     * Selects the branch in both onStart and onResult: 0 uses the TV views, counter and handler,
     * and 1 uses the movie ones. 2 does nothing in onStart but takes the default branch in
     * onResult. Any value above 2 takes the default branch in both methods.
     */
    public final int kind;

    public ActivityCallback(BlackPantherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void reset() {}

    @Override
    public final void onStart() {
        switch (kind) {
            case 0:
                activity.progressDialog.show();
                activity.findViewById(2131428606).setVisibility(View.VISIBLE);
                activity.findViewById(2131428605).setVisibility(View.VISIBLE);
                activity.findViewById(2131428598).setVisibility(View.VISIBLE);
                activity.findViewById(2131428610).setVisibility(View.VISIBLE);
                activity.tvProgress.setVisibility(View.VISIBLE);
                // Counter and bar are both zeroed before the task is posted, so a repeated start
                // begins at 0 rather than at the previous run's value.
                activity.tvCounter = 0;
                activity.tvProgress.setProgress(0);
                // Posted on the TV handler 20 ms later, carrying this callback together with the
                // code 0x10.
                activity.tvHandler.postDelayed(new DispatchTask(0x10, this), 20);
                return;
            case 1:
                activity.progressDialog.show();
                activity.findViewById(2131428607).setVisibility(View.VISIBLE);
                activity.moviesProgress.setVisibility(View.VISIBLE);
                activity.moviesCounter = 0;
                activity.moviesProgress.setProgress(0);
                activity.moviesHandler.postDelayed(new DispatchTask(0x12, this), 20);
                return;
            case 2:
                break;
            default:
                // Same steps as kind 1; only the DispatchTask code, 0x15 instead of 0x12, differs.
                activity.progressDialog.show();
                activity.findViewById(2131428607).setVisibility(View.VISIBLE);
                activity.moviesProgress.setVisibility(View.VISIBLE);
                activity.moviesCounter = 0;
                activity.moviesProgress.setProgress(0);
                activity.moviesHandler.postDelayed(new DispatchTask(0x15, this), 20);
                break;
        }
    }

    @Override
    public void onResult(String status, String response) {
        switch (kind) {
            case 0:
                // Nothing is touched once the activity is finishing, so a late result never
                // updates the views of a closing screen.
                if (!(activity.isFinishing())) {
                    activity.progressDialog.dismiss();
                    if (status.equals("1")) {
                        // On success the bar is set to whatever value tvCounter has reached, then
                        // a ProgressTicker3 of kind 0 is posted 10 ms later.
                        activity.tvProgress.setProgress(activity.tvCounter);
                        activity.tvHandler.postDelayed(new ProgressTicker3(activity, 0), 0xA);
                        // The date is saved before the flag is read, so the label shows the new
                        // state; the last argument to updateDateLabel is false on success and true
                        // on failure.
                        activity.preferences.saveDate("date_tv");
                        Boolean val = DateFlagReader.read(activity.preferences, "date_tv");
                        activity.updateDateLabel(val, "date_tv", false);
                        Toast.makeText(activity, activity.getString(2131951654), 0x0).show();
                    } else {
                        activity.preferences.clearDate("date_tv");
                        Boolean val = DateFlagReader.read(activity.preferences, "date_tv");
                        activity.updateDateLabel(val, "date_tv", true);
                        activity.tvProgress.setVisibility(View.GONE);
                        // Status "3" shows the response text through Toasty; every other failure
                        // status shows a fixed string resource.
                        if (status.equals("3")) {
                            Toasty.makeText(activity, true, response, 0x0);
                        } else {
                            Toast.makeText(activity, activity.getString(2131951782), 0x0).show();
                        }
                    }
                }
                return;
            case 1:
                if (!(activity.isFinishing())) {
                    // This branch does not dismiss progressDialog; only kind 0 and the default
                    // branch do.
                    if (status.equals("1")) {
                        activity.moviesHandler.postDelayed(new ProgressTicker3(activity, 0x2), 0xA);
                        activity.preferences.saveDate("date_movies");
                        Boolean val = DateFlagReader.read(activity.preferences, "date_movies");
                        activity.updateDateLabel(val, "date_movies", false);
                        Toast.makeText(activity, activity.getString(2131951654), 0x0).show();
                    } else {
                        activity.preferences.clearDate("date_movies");
                        Boolean val = DateFlagReader.read(activity.preferences, "date_movies");
                        activity.updateDateLabel(val, "date_movies", true);
                        activity.moviesProgress.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            Toasty.makeText(activity, true, response, 0x0);
                        } else {
                            Toast.makeText(activity, activity.getString(2131951782), 0x0).show();
                        }
                        // loadSeries runs after a failure as well, so the series load still starts
                        // when this step fails.
                        activity.loadSeries();
                    }
                }
                return;
            default:
                if (!(activity.isFinishing())) {
                    activity.progressDialog.dismiss();
                    if (status.equals("1")) {
                        // Same as kind 1 on success but with ProgressTicker3 kind 8, and a failure
                        // here does not go on to loadSeries.
                        activity.moviesHandler.postDelayed(new ProgressTicker3(activity, 0x8), 0xA);
                        activity.preferences.saveDate("date_movies");
                        Boolean val = DateFlagReader.read(activity.preferences, "date_movies");
                        activity.updateDateLabel(val, "date_movies", false);
                        Toast.makeText(activity, activity.getString(2131951654), 0x0).show();
                    } else {
                        activity.preferences.clearDate("date_movies");
                        Boolean val = DateFlagReader.read(activity.preferences, "date_movies");
                        activity.updateDateLabel(val, "date_movies", true);
                        activity.moviesProgress.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            Toasty.makeText(activity, true, response, 0x0);
                        } else {
                            Toast.makeText(activity, activity.getString(2131951782), 0x0).show();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onLogin(String status, Credentials credentials, Account account, String response) {
        // Both conditions must hold; any status other than "1" leaves the stored credentials and
        // the login flag unchanged.
        if (!(activity.isFinishing()) && status.equals("1")) {
            activity.preferences.saveCredentials(credentials, account);
            AppPreferences preferences = activity.preferences;
            // apply() commits to memory at once and writes to disk in the background, so
            // "islogged" reads true immediately afterwards.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
