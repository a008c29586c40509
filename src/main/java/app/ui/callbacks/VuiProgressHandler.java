/*
 * Handles VUIActivity's TV and movies loads much as VuiLoadHandler handles TV and series, and also
 * stores a login. onStart shows the progress dialog and section loader views, zeroes a counter and
 * bar, and posts a TaskRunnable after 20 ms. onResult posts a VuiProgressTicker on status "1" or
 * hides the bar otherwise. In both cases it saves or clears the section date in contentStore
 * before refreshing it with updateDateSection. TV uses retryCount, tvLoadingBar and mainHandler;
 * movies and the default flow use pageIndex, moviesLoadingBar and secondaryHandler. onLogin works
 * the same in every mode.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.login.LoginListener;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;
import prefs.AppPreferences;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.activity.ui.VUIActivity;
import br.com.zalvinix.lite.utils.Toasty;

/**
 * Progress handler for VUIActivity. One instance, configured with a
 * {@code mode}, serves as both the {@link LoginStartListener} and
 * {@link LoginListener} implementations.
 * <ul>
 *   <li>{@link #startProgress()} - shows the loading overlay and kicks off the
 *       visual progress animation.</li>
 *   <li>{@link #onLoadResult(String, String)} - reports the result back to
 *       the activity; on success starts the progress animation after a short delay.</li>
 * </ul>
 */
public final class VuiProgressHandler implements LoginStartListener, LoginListener {

    static final int TV = 0;
    static final int MOVIES = 1;

    /**
     * Supplies the views, counters, handlers and contentStore that each branch uses.
     */
    public final VUIActivity activity;
    /**
     * 0 is TV and 1 is movies. Mode 2 does nothing in onStart but takes the default branch in
     * onResult. Any other value is the second movies flow.
     */
    public final int mode;

    public VuiProgressHandler(VUIActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case TV: {
                VUIActivity a = activity;
                a.progressDialog.show();
                a.findViewById(2131428606).setVisibility(View.VISIBLE);
                a.findViewById(2131428605).setVisibility(View.VISIBLE);
                a.findViewById(2131428598).setVisibility(View.VISIBLE);
                a.findViewById(2131428610).setVisibility(View.VISIBLE);
                a.tvLoadingBar.setVisibility(View.VISIBLE);
                // retryCount is the TV counter, the value onResult later shows on tvLoadingBar.
                // TaskRunnable code 4 here differs from the code 5 that VuiLoadHandler posts for
                // TV.
                a.retryCount = 0;
                a.tvLoadingBar.setProgress(0);
                a.mainHandler.postDelayed(new TaskRunnable(4, this), 20L);
                return;
            }
            case MOVIES: {
                VUIActivity a = activity;
                a.progressDialog.show();
                a.findViewById(2131428607).setVisibility(View.VISIBLE);
                a.moviesLoadingBar.setVisibility(View.VISIBLE);
                // pageIndex is zeroed with moviesLoadingBar as the movies counter. Code 6 here and
                // code 9 in the default branch tell apart the two movies flows on
                // secondaryHandler.
                a.pageIndex = 0;
                a.moviesLoadingBar.setProgress(0);
                a.secondaryHandler.postDelayed(new TaskRunnable(6, this), 20L);
                return;
            }
            case 2:
                // This mode shows no progress.
                break;
            default: {
                VUIActivity a = activity;
                a.progressDialog.show();
                a.findViewById(2131428607).setVisibility(View.VISIBLE);
                a.moviesLoadingBar.setVisibility(View.VISIBLE);
                a.pageIndex = 0;
                a.moviesLoadingBar.setProgress(0);
                a.secondaryHandler.postDelayed(new TaskRunnable(9, this), 20L);
                break;
            }
        }
    }

    /**
     * Skips all work once the activity is finishing. Status "1" saves the section date and passes
     * false to updateDateSection. Any other status clears the date, passes true and hides the bar.
     * Only status "3" shows the given message; other statuses show a string resource.
     */
    @Override
    public void onResult(String status, String message) {
        VUIActivity a = activity;
        switch (mode) {
            case TV:
                if (!a.isFinishing()) {
                    a.progressDialog.dismiss();
                    if (status.equals("1")) {

                        a.tvLoadingBar.setProgress(a.retryCount);
                        // VuiProgressTicker mode 1 runs 10 ms later, starting from the retryCount
                        // value just shown on the bar.
                        a.mainHandler.postDelayed(new VuiProgressTicker(a, 1), 10L);

                        // Saving before reading makes the flag passed to updateDateSection match
                        // the date just written.
                        a.contentStore.saveDate("date_tv");
                        Boolean tvFlag = DateFlagReader.read(a.contentStore, "date_tv");
                        a.updateDateSection(tvFlag, "date_tv", false);

                        Toast.makeText(a, a.getString(2131951654), Toast.LENGTH_SHORT).show();
                    } else {
                        a.contentStore.clearDate("date_tv");
                        Boolean tvFlag = DateFlagReader.read(a.contentStore, "date_tv");
                        a.updateDateSection(tvFlag, "date_tv", true);
                        a.tvLoadingBar.setVisibility(View.GONE);

                        if (status.equals("3")) {
                            Toasty.makeText(a, true, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(a, a.getString(2131951782), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case MOVIES:
                if (!a.isFinishing()) {
                    // This branch does not dismiss progressDialog, while the TV and default
                    // branches do.
                    if (status.equals("1")) {
                        // Ticker mode 3 runs on success. On failure, loadSeriesContent is called
                        // right after the error toast.
                        a.secondaryHandler.postDelayed(new VuiProgressTicker(a, 3), 10L);

                        a.contentStore.saveDate("date_movies");
                        Boolean moviesFlag = DateFlagReader.read(a.contentStore, "date_movies");
                        a.updateDateSection(moviesFlag, "date_movies", false);

                        Toast.makeText(a, a.getString(2131951654), Toast.LENGTH_SHORT).show();
                    } else {
                        a.contentStore.clearDate("date_movies");
                        Boolean moviesFlag = DateFlagReader.read(a.contentStore, "date_movies");
                        a.updateDateSection(moviesFlag, "date_movies", true);
                        a.moviesLoadingBar.setVisibility(View.GONE);

                        if (status.equals("3")) {
                            Toasty.makeText(a, true, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(a, a.getString(2131951782), Toast.LENGTH_SHORT).show();
                        }
                        a.loadSeriesContent();
                    }
                }
                break;
            default:
                if (!a.isFinishing()) {
                    a.progressDialog.dismiss();
                    if (status.equals("1")) {
                        // The default flow uses ticker mode 0 on the same secondaryHandler and
                        // starts no follow-up load on failure.
                        a.secondaryHandler.postDelayed(new VuiProgressTicker(a, 0), 10L);

                        a.contentStore.saveDate("date_movies");
                        Boolean moviesFlag = DateFlagReader.read(a.contentStore, "date_movies");
                        a.updateDateSection(moviesFlag, "date_movies", false);

                        Toast.makeText(a, a.getString(2131951654), Toast.LENGTH_SHORT).show();
                    } else {
                        a.contentStore.clearDate("date_movies");
                        Boolean moviesFlag = DateFlagReader.read(a.contentStore, "date_movies");
                        a.updateDateSection(moviesFlag, "date_movies", true);
                        a.moviesLoadingBar.setVisibility(View.GONE);

                        if (status.equals("3")) {
                            Toasty.makeText(a, true, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(a, a.getString(2131951782), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Stores the credentials and account only for status "1" while the activity is not finishing;
     * any other status is ignored.
     */
    @Override
    public void onLogin(String status, Credentials credentials, Account account, String message) {
        VUIActivity a = activity;
        if (!a.isFinishing() && status.equals("1")) {
            a.contentStore.saveCredentials(credentials, account);
            AppPreferences store = a.contentStore;
            // islogged is set through the store's editor field after saveCredentials. apply writes
            // it asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
