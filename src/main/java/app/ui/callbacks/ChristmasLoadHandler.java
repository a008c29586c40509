/*
 * Drives a section load on ChristmasActivity from start to finish. onStart shows the progress
 * dialog and the section's loader views, resets the section counter and bar to 0, and posts a
 * DispatchTask to the section's handler after 20 ms. onResult then either hands the bar to a
 * ProgressTicker4, which counts that counter up to 100, or hides the bar. Either way it saves or
 * clears the section's stored date and refreshes its label through DateFlagReader and
 * updateDateLabel. The counters, bars and handlers live on the activity and are shared with
 * ProgressTicker4, so the reset in onStart sets the value the ticker later counts up from.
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
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;
import br.com.zalvinix.lite.utils.Toasty;

/**
 * Load-start / load-result handler for ChristmasActivity. A single instance
 * is configured with a {@code mode} that selects the section.
 * <ul>
 *   <li>{@link #startProgress()} - shows the loading overlay and starts the local
 *       progress ticker.</li>
 *   <li>{@link #onLoadResult(String, String)} - reports a load result back to
 *       the activity per mode.</li>
 *   <li>{@link #onLoginResult(String, Credentials, Account, String)} - stores a
 *       successful login.</li>
 * </ul>
 */
public final class ChristmasLoadHandler implements LoginStartListener, LoginListener {

    /** TV section load flow. */
    static final int TV = 0;
    /** Movies section load flow; on failure continues with the series load. */
    static final int MOVIES = 1;

    /**
     * The activity whose views, counters, handlers and preferences every branch reads and writes.
     */
    public final ChristmasActivity activity;
    /**
     * Selects the branch in onStart and onResult. The values are TV, MOVIES, 2, or any other
     * value, which reuses the movies views, counter and handler.
     */
    public final int mode;

    public ChristmasLoadHandler(ChristmasActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case TV: {
                ChristmasActivity a = activity;
                a.progressDialog.show();
                a.findViewById(2131428606).setVisibility(View.VISIBLE);
                a.findViewById(2131428605).setVisibility(View.VISIBLE);
                a.findViewById(2131428598).setVisibility(View.VISIBLE);
                a.findViewById(2131428610).setVisibility(View.VISIBLE);
                a.tvProgress.setVisibility(View.VISIBLE);
                // Counter and bar are reset together, so a ticker started later counts up from 0
                // and the bar matches the counter it increments.
                a.tvCounter = 0;
                a.tvProgress.setProgress(0);
                // DispatchTask receives code 22 and this handler. It is posted after 20 ms on
                // tvHandler, the same handler the TV ticker later reposts itself on.
                a.tvHandler.postDelayed(new DispatchTask(22, this), 20L);
                return;
            }
            case MOVIES: {
                ChristmasActivity a = activity;
                a.progressDialog.show();
                a.findViewById(2131428607).setVisibility(View.VISIBLE);
                a.moviesProgress.setVisibility(View.VISIBLE);
                a.moviesCounter = 0;
                a.moviesProgress.setProgress(0);
                // Code 24 here and code 27 in the default branch tell apart the two movies flows,
                // which share moviesHandler, moviesCounter and moviesProgress.
                a.moviesHandler.postDelayed(new DispatchTask(24, this), 20L);
                return;
            }
            case 2:
                // This mode shows no progress.
                break;
            default: {
                ChristmasActivity a = activity;
                a.progressDialog.show();
                a.findViewById(2131428607).setVisibility(View.VISIBLE);
                a.moviesProgress.setVisibility(View.VISIBLE);
                a.moviesCounter = 0;
                a.moviesProgress.setProgress(0);
                a.moviesHandler.postDelayed(new DispatchTask(27, this), 20L);
                break;
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. Status "1" saves the section date and refreshes
     * the label with false as its last argument. Any other status clears the date, refreshes the
     * label with true and hides the bar. Only status "3" shows the message passed in; other
     * statuses show a string resource.
     */
    @Override
    public void onResult(String status, String message) {
        ChristmasActivity a = activity;
        switch (mode) {
            case TV:
                if (!a.isFinishing()) {
                    a.progressDialog.dismiss();
                    if (status.equals("1")) {

                        // The bar is set to the counter's current value first, so ticker mode 1
                        // visibly continues from there up to 100, reposting every 10 ms.
                        a.tvProgress.setProgress(a.tvCounter);
                        a.tvHandler.postDelayed(new ProgressTicker4(a, 1), 10L);

                        // saveDate runs before DateFlagReader.read so the flag reflects the date
                        // just stored; every branch keeps this order.
                        a.preferences.saveDate("date_tv");
                        Boolean tvFlag = DateFlagReader.read(a.preferences, "date_tv");
                        a.updateDateLabel(tvFlag, "date_tv", false);

                        Toast.makeText(a, a.getString(2131951654), Toast.LENGTH_SHORT).show();
                    } else {
                        a.preferences.clearDate("date_tv");
                        Boolean tvFlag = DateFlagReader.read(a.preferences, "date_tv");
                        a.updateDateLabel(tvFlag, "date_tv", true);
                        a.tvProgress.setVisibility(View.GONE);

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
                    if (status.equals("1")) {

                        // Ticker mode 3 counts moviesCounter up and calls loadSeries on the step
                        // that reaches 99. On success the series load is therefore started by the
                        // ticker, not here.
                        a.moviesHandler.postDelayed(new ProgressTicker4(a, 3), 10L);

                        a.preferences.saveDate("date_movies");
                        Boolean moviesFlag = DateFlagReader.read(a.preferences, "date_movies");
                        a.updateDateLabel(moviesFlag, "date_movies", false);

                        Toast.makeText(a, a.getString(2131951654), Toast.LENGTH_SHORT).show();
                    } else {
                        a.preferences.clearDate("date_movies");
                        Boolean moviesFlag = DateFlagReader.read(a.preferences, "date_movies");
                        a.updateDateLabel(moviesFlag, "date_movies", true);
                        a.moviesProgress.setVisibility(View.GONE);

                        if (status.equals("3")) {
                            Toasty.makeText(a, true, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(a, a.getString(2131951782), Toast.LENGTH_SHORT).show();
                        }
                        // On failure the series load starts at once, so both outcomes of this mode
                        // lead on to loadSeries.
                        a.loadSeries();
                    }
                }
                break;
            default:
                if (!a.isFinishing()) {
                    a.progressDialog.dismiss();
                    if (status.equals("1")) {

                        // Ticker mode 0 animates the same movies bar as mode 3 but starts no
                        // further load.
                        a.moviesHandler.postDelayed(new ProgressTicker4(a, 0), 10L);

                        a.preferences.saveDate("date_movies");
                        Boolean moviesFlag = DateFlagReader.read(a.preferences, "date_movies");
                        a.updateDateLabel(moviesFlag, "date_movies", false);

                        Toast.makeText(a, a.getString(2131951654), Toast.LENGTH_SHORT).show();
                    } else {
                        a.preferences.clearDate("date_movies");
                        Boolean moviesFlag = DateFlagReader.read(a.preferences, "date_movies");
                        a.updateDateLabel(moviesFlag, "date_movies", true);
                        a.moviesProgress.setVisibility(View.GONE);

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
     * Acts only for status "1" while the activity is not finishing; any other status leaves the
     * stored credentials untouched.
     */
    @Override
    public void onLogin(String status, Credentials credentials, Account account, String message) {
        ChristmasActivity a = activity;
        if (!a.isFinishing() && status.equals("1")) {
            a.preferences.saveCredentials(credentials, account);
            AppPreferences store = a.preferences;
            // The store's editor field is cast to SharedPreferences.Editor to set islogged after
            // saveCredentials. apply writes the change asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

}
