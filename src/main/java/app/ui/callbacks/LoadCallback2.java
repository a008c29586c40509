/*
 * Drives a GlossyActivity section's progress UI around a listener's start and result callbacks.
 * Mode 0 works on the TV fields and "date_tv", and every other mode works on the series fields and
 * "date_series". onStart resets the section's counter and bar to 0 and posts a runnable that moves
 * the bar toward 50. onResult then either posts a ProgressTicker5 that carries the same counter on
 * to 100 and hides the section, or clears the stored date and hides the bar at once. The counter
 * fields live on the activity, so this class and both runnables read and write the same values. In
 * mode 0 the movies load follows either outcome.
 */
package app.ui.callbacks;

import android.widget.Toast;

import app.login.LoginStartListener;
import app.connect.DispatchTask;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;
import br.com.zalvinix.lite.utils.Toasty;

public final class LoadCallback2
implements LoginStartListener {
    /**
     * Chooses the branch in both callbacks. Mode 1 and any other non-zero value take the same
     * steps and differ only in the runnable modes they post.
     */
    public final int mode;
    public final GlossyActivity activity;

    public LoadCallback2(GlossyActivity glossyActivity, int n) {
        this.mode = n;
        this.activity = glossyActivity;
    }

    /**
     * Status "1" is success, "3" is a failure whose own message is shown, and any other value is a
     * failure with a fixed string. Status must be non-null because equals is called on it, while
     * message is read only for "3".
     */
    @Override
    public final void onResult(String status, String message) {
        int n = this.mode;
        GlossyActivity glossyActivity = this.activity;
        switch (n) {
            default: {
                // Does nothing once the activity is finishing, so a late result neither dismisses
                // the dialog nor posts to its handlers.
                if (glossyActivity.isFinishing()) break;
                glossyActivity.progressDialog.dismiss();
                if (status.equals("1")) {
                    // ProgressTicker5 mode 7 carries seriesRetryCount on from where the
                    // incrementer left it, one step every 10 ms, up to 100, and hides the series
                    // views at 99. Starting from 50, that takes about half a second.
                    glossyActivity.seriesHandler.postDelayed(new ProgressTicker5(glossyActivity, 7), 10L);
                    // The date is saved before DateFlagReader reads it back, so the labels show
                    // the new value. FALSE is passed here, and TRUE is passed on the failure path.
                    glossyActivity.preferences.saveDate("date_series");
                    glossyActivity.updateDateLabels(DateFlagReader.read(glossyActivity.preferences, "date_series"), "date_series", Boolean.FALSE);
                    Toast.makeText(glossyActivity, glossyActivity.getString(2131951654), 0).show();
                    break;
                }
                // Clearing comes before the read, so the labels are rebuilt from the cleared
                // state.
                glossyActivity.preferences.clearDate("date_series");
                glossyActivity.updateDateLabels(DateFlagReader.read(glossyActivity.preferences, "date_series"), "date_series", Boolean.TRUE);
                // 8 is View.GONE, so on failure the bar disappears straight away instead of
                // running on to 100.
                glossyActivity.seriesProgressBar.setVisibility(8);
                if (status.equals("3")) {
                    Toasty.makeText(glossyActivity, Boolean.TRUE, message, 0);
                    break;
                }
                Toast.makeText(glossyActivity, glossyActivity.getString(2131951782), 0).show();
                break;
            }
            // Same steps as the default branch except that ProgressTicker5 mode 3 is posted, and
            // that mode does the same series counting as mode 7.
            case 1: {
                if (glossyActivity.isFinishing()) break;
                glossyActivity.progressDialog.dismiss();
                if (status.equals("1")) {
                    glossyActivity.seriesHandler.postDelayed(new ProgressTicker5(glossyActivity, 3), 10L);
                    glossyActivity.preferences.saveDate("date_series");
                    glossyActivity.updateDateLabels(DateFlagReader.read(glossyActivity.preferences, "date_series"), "date_series", Boolean.FALSE);
                    Toast.makeText(glossyActivity, glossyActivity.getString(2131951654), 0).show();
                    break;
                }
                glossyActivity.preferences.clearDate("date_series");
                glossyActivity.updateDateLabels(DateFlagReader.read(glossyActivity.preferences, "date_series"), "date_series", Boolean.TRUE);
                glossyActivity.seriesProgressBar.setVisibility(8);
                if (status.equals("3")) {
                    Toasty.makeText(glossyActivity, Boolean.TRUE, message, 0);
                    break;
                }
                Toast.makeText(glossyActivity, glossyActivity.getString(2131951782), 0).show();
                break;
            }
            case 0: {
                if (glossyActivity.isFinishing()) break;
                int initialValue = GlossyActivity.initialValue;
                if (status.equals("1")) {
                    // The bar is first set to the current tvRetryCount so it matches the value the
                    // ticker continues from. ProgressTicker5 mode 1 then runs the count to 100 and
                    // calls loadMoviesPage when it reaches 99.
                    glossyActivity.tvProgressBar.setProgress(glossyActivity.tvRetryCount);
                    glossyActivity.tvHandler.postDelayed(new ProgressTicker5(glossyActivity, 1), 10L);
                    glossyActivity.preferences.saveDate("date_tv");
                    glossyActivity.updateDateLabels(DateFlagReader.read(glossyActivity.preferences, "date_tv"), "date_tv", Boolean.FALSE);
                    Toast.makeText(glossyActivity, glossyActivity.getString(2131951654), 0).show();
                } else {
                    glossyActivity.preferences.clearDate("date_tv");
                    glossyActivity.updateDateLabels(DateFlagReader.read(glossyActivity.preferences, "date_tv"), "date_tv", Boolean.TRUE);
                    glossyActivity.tvProgressBar.setVisibility(8);
                    if (status.equals("3")) {
                        Toasty.makeText(glossyActivity, Boolean.TRUE, message, 0);
                    } else {
                        Toast.makeText(glossyActivity, glossyActivity.getString(2131951782), 0).show();
                    }
                    // On failure the movies load starts directly, while on success it starts from
                    // the ticker at count 99, so the movies step follows the TV step in both
                    // cases.
                    glossyActivity.loadMoviesPage();
                }
            }
        }
    }

    /**
     * Shows the dialog and makes the section's views visible (0 is View.VISIBLE). It resets the
     * counter and bar to 0 before the first tick, so a repeated load starts again from an empty
     * bar.
     */
    @Override
    public final void onStart() {
        int n = this.mode;
        GlossyActivity glossyActivity = this.activity;
        switch (n) {
            default: {
                glossyActivity.progressDialog.show();
                glossyActivity.findViewById(2131428616).setVisibility(0);
                glossyActivity.seriesProgressBar.setVisibility(0);
                glossyActivity.seriesRetryCount = 0;
                glossyActivity.seriesProgressBar.setProgress(0);
                // ProgressIncrementer mode 2 (mode 1 in the next branch) adds one to
                // seriesRetryCount every 20 ms until it reaches 50. onResult does not remove it,
                // so until then it and the ticker both advance the same counter.
                glossyActivity.seriesHandler.postDelayed(new ProgressIncrementer(this, 2), 20L);
                break;
            }
            case 1: {
                glossyActivity.progressDialog.show();
                glossyActivity.findViewById(2131428616).setVisibility(0);
                glossyActivity.seriesProgressBar.setVisibility(0);
                glossyActivity.seriesRetryCount = 0;
                glossyActivity.seriesProgressBar.setProgress(0);
                glossyActivity.seriesHandler.postDelayed(new ProgressIncrementer(this, 1), 20L);
                break;
            }
            case 0: {
                glossyActivity.progressDialog.show();
                glossyActivity.findViewById(2131428606).setVisibility(0);
                glossyActivity.findViewById(2131428605).setVisibility(0);
                glossyActivity.findViewById(2131428598).setVisibility(0);
                glossyActivity.findViewById(2131428610).setVisibility(0);
                glossyActivity.tvProgressBar.setVisibility(0);
                // The counter is reset before the task is posted, so the TV bar and count start
                // together at 0.
                glossyActivity.tvRetryCount = 0;
                glossyActivity.tvProgressBar.setProgress(0);
                glossyActivity.tvHandler.postDelayed(new DispatchTask(29, this), 20L);
            }
        }
    }
}
