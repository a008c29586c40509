/*
 * Runs the live TV and movie loading flows of a GlossyActivity and also handles a login result.
 * onStart prepares the progress dialog and the bar for the chosen flow, then posts a task holding
 * this callback on the matching handler. onResult reads the code: on "1" it saves "date_tv" or
 * "date_movies" and posts a ProgressTicker5; otherwise it clears that date, hides the bar and
 * shows an error toast. onLogin stores credentials and the "islogged" flag when the login status
 * is "1".
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.connect.DispatchTask;
import app.login.LoginListener;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;
import prefs.AppPreferences;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;
import br.com.zalvinix.lite.utils.Toasty;

public final class GlossyLoadCallback implements LoginStartListener, LoginListener {
    /**
     * 0 is the live TV flow and 1 and other values the movies flow. 2 makes onStart do nothing and
     * sends onResult to the default movies branch.
     */
    public final int variant;
    public final GlossyActivity activity;

    public GlossyLoadCallback(GlossyActivity activity, int i1) {
        this.variant = i1;
        this.activity = activity;
    }

    private final void reserved() {}

    @Override
    public final void onStart() {
        switch (variant) {
            case 0:
                GlossyActivity activity = this.activity;
                activity.progressDialog.show();
                activity.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_progress_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_mark).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_poppins).setVisibility(View.VISIBLE);
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                activity.tvRetryCount = 0;
                activity.tvProgressBar.setProgress(0);
                // The TV setup ends by posting to tvHandler after 20 ms, once the bar is visible
                // and tvRetryCount and the progress are both 0.
                activity.tvHandler.postDelayed(new DispatchTask(28, this), 20L);
                break;
            case 1:
                GlossyActivity activity2 = this.activity;
                activity2.progressDialog.show();
                activity2.findViewById(R.id.iv_progress_movies).setVisibility(View.VISIBLE);
                activity2.moviesProgressBar.setVisibility(View.VISIBLE);
                activity2.moviesRetryCount = 0;
                activity2.moviesProgressBar.setProgress(0);
                // The movie flows post a ProgressIncrementer holding this callback instead of a
                // DispatchTask. Variant 1 passes 0 and the default passes 3.
                activity2.moviesHandler.postDelayed(new ProgressIncrementer(this, 0), 20L);
                break;
            // Variant 2 shows no dialog and resets no counter or bar.
            case 2:
                break;
            default:
                GlossyActivity activity3 = this.activity;
                activity3.progressDialog.show();
                activity3.findViewById(R.id.iv_progress_movies).setVisibility(View.VISIBLE);
                activity3.moviesProgressBar.setVisibility(View.VISIBLE);
                activity3.moviesRetryCount = 0;
                activity3.moviesProgressBar.setProgress(0);
                activity3.moviesHandler.postDelayed(new ProgressIncrementer(this, 3), 20L);
                break;
        }
    }

    // "1" means success; "3" carries a message to be shown as is.
    @Override
    public void onResult(String result, String message) {
        switch (this.variant) {
            case 0:
                if (!this.activity.isFinishing()) {
                    // The TV branch dismisses the dialog before reading the result, so it closes
                    // on both outcomes.
                    this.activity.progressDialog.dismiss();
                    // equals is called on result, so a null result throws NullPointerException.
                    // Any code other than "1" is a failure, and only "3" shows the supplied
                    // message.
                    if (result.equals("1")) {
                        this.activity.tvProgressBar.setProgress(this.activity.tvRetryCount);
                        this.activity.tvHandler.postDelayed(new ProgressTicker5(this.activity, 0), 10L);
                        // Saving before updateDateLabels lets DateFlagReader read the entry just
                        // written. false is passed on success and true on failure.
                        this.activity.preferences.saveDate("date_tv");
                        this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_tv"), "date_tv", false);
                        Toast.makeText(this.activity, this.activity.getString(R.string.job_completed), 0).show();
                    } else {
                        this.activity.preferences.clearDate("date_tv");
                        this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_tv"), "date_tv", true);
                        this.activity.tvProgressBar.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            Toasty.makeText(this.activity, true, message, 0);
                        } else {
                            Toast.makeText(this.activity, this.activity.getString(R.string.msg_failed), 0).show();
                        }
                    }
                }
                break;
            case 1:
                if (!this.activity.isFinishing()) {
                    int i = GlossyActivity.initialValue;
                    // Variant 1 leaves the progress dialog open on both outcomes, unlike the TV
                    // and default branches.
                    if (result.equals("1")) {
                        this.activity.moviesHandler.postDelayed(new ProgressTicker5(this.activity, 2), 10L);
                        this.activity.preferences.saveDate("date_movies");
                        this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_movies"), "date_movies", false);
                        Toast.makeText(this.activity, this.activity.getString(R.string.job_completed), 0).show();
                    } else {
                        this.activity.preferences.clearDate("date_movies");
                        this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_movies"), "date_movies", true);
                        this.activity.moviesProgressBar.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            Toasty.makeText(this.activity, true, message, 0);
                        } else {
                            Toast.makeText(this.activity, this.activity.getString(R.string.msg_failed), 0).show();
                        }
                        // After a failed movie load, variant 1 goes on to loadSeriesPage whatever
                        // the code was. The default branch does not.
                        this.activity.loadSeriesPage();
                    }
                }
                break;
            default:
                if (!this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                    if (result.equals("1")) {
                        // Same as variant 1's success path except that ProgressTicker5 gets 8
                        // instead of 2.
                        this.activity.moviesHandler.postDelayed(new ProgressTicker5(this.activity, 8), 10L);
                        this.activity.preferences.saveDate("date_movies");
                        this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_movies"), "date_movies", false);
                        Toast.makeText(this.activity, this.activity.getString(R.string.job_completed), 0).show();
                    } else {
                        this.activity.preferences.clearDate("date_movies");
                        this.activity.updateDateLabels(DateFlagReader.read(this.activity.preferences, "date_movies"), "date_movies", true);
                        this.activity.moviesProgressBar.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            Toasty.makeText(this.activity, true, message, 0);
                        } else {
                            Toast.makeText(this.activity, this.activity.getString(R.string.msg_failed), 0).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onLogin(String status, Credentials creds, Account account, String msg) {
        // Credentials are stored only while the activity is still running and the status is
        // exactly "1". Any other status leaves the preferences untouched.
        if (!this.activity.isFinishing() && status.equals("1")) {
            this.activity.preferences.saveCredentials(creds, account);
            // The flag is written through the preferences' editor cast to SharedPreferences.Editor
            // after saveCredentials. apply() commits it to memory at once and writes it to disk
            // asynchronously.
            AppPreferences preferences = this.activity.preferences;
            ((SharedPreferences.Editor) preferences.editor).putBoolean("islogged", true);
            ((SharedPreferences.Editor) preferences.editor).apply();
        }
    }
}
