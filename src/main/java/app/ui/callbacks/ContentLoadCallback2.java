/*
 * Reacts to the start and the result of a content load in OneUIActivity, with mode choosing the
 * section: 0 and unknown values use date_series with thirdProgressBar, loadErrors and
 * timeoutHandler, 1 uses date_movies with secondProgressBar, loadAttempts and retryHandler, and 2
 * uses date_tv with firstProgressBar, loadState and delayHandler. onStart shows the progress
 * dialog, reveals the section's views and zeroes its counter and bar. onResult then posts a
 * ProgressTicker2 that advances that same counter, so onStart is expected to run first. Result "1"
 * saves the section date and lets the ticker finish the bar, while any other result clears the
 * date and hides the bar at once. Modes 1 and 2 then start another section load, loadSectionThree
 * and loadSectionTwo, either directly on failure or from the ticker when its count reaches 99.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import br.com.zalvinix.lite.activity.ui.OneUIActivity;
import br.com.zalvinix.lite.utils.Toasty;
import app.login.LoginStartListener;

public final class ContentLoadCallback2 implements LoginStartListener {
    /**
     * Chosen at construction; onStart and onResult both switch on it, so one value names the same
     * section in both.
     */
    public final int mode;
    public final OneUIActivity activity;

    public ContentLoadCallback2(OneUIActivity oneUIActivity, int mode) {
        this.mode = mode;
        this.activity = oneUIActivity;
    }

    @Override // listeners.LoginStartListener
    public final void onStart() {
        // Each branch zeroes its section's counter and bar before posting, because ProgressTicker2
        // only advances while the counter is below 100 and would stop at once on a counter left at
        // 100 by an earlier run. ProgressIncrementer goes on the handler tied to the same bar, 20
        // ms later, with a code that differs per branch.
        switch (this.mode) {
            case 0:
                this.activity.progressDialog.show();
                this.activity.findViewById(2131428616).setVisibility(View.VISIBLE);
                this.activity.thirdProgressBar.setVisibility(View.VISIBLE);
                this.activity.loadErrors = 0;
                this.activity.thirdProgressBar.setProgress(0);
                this.activity.timeoutHandler.postDelayed(new ProgressIncrementer(this, 16), 20L);
                return;
            case 1:
                this.activity.progressDialog.show();
                this.activity.findViewById(2131428607).setVisibility(View.VISIBLE);
                this.activity.secondProgressBar.setVisibility(View.VISIBLE);
                this.activity.loadAttempts = 0;
                this.activity.secondProgressBar.setProgress(0);
                this.activity.retryHandler.postDelayed(new ProgressIncrementer(this, 18), 20L);
                return;
            case 2:
                this.activity.progressDialog.show();
                this.activity.findViewById(2131428606).setVisibility(View.VISIBLE);
                this.activity.findViewById(2131428605).setVisibility(View.VISIBLE);
                this.activity.findViewById(2131428598).setVisibility(View.VISIBLE);
                this.activity.findViewById(2131428610).setVisibility(View.VISIBLE);
                this.activity.firstProgressBar.setVisibility(View.VISIBLE);
                this.activity.loadState = 0;
                this.activity.firstProgressBar.setProgress(0);
                this.activity.delayHandler.postDelayed(new ProgressIncrementer(this, 20), 20L);
                return;
            // Repeats the mode 0 setup, differing only in the code handed to ProgressIncrementer.
            default:
                this.activity.progressDialog.show();
                this.activity.findViewById(2131428616).setVisibility(View.VISIBLE);
                this.activity.thirdProgressBar.setVisibility(View.VISIBLE);
                this.activity.loadErrors = 0;
                this.activity.thirdProgressBar.setProgress(0);
                this.activity.timeoutHandler.postDelayed(new ProgressIncrementer(this, 21), 20L);
                return;
        }
    }

    @Override // listeners.LoginStartListener
    public final void onResult(String result, String message) {
        OneUIActivity oneUIActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Every branch returns early on a finishing activity, so no dialog, view or stored
                // date is touched on a closing screen.
                if (oneUIActivity.isFinishing()) {
                    return;
                }
                oneUIActivity.progressDialog.dismiss();
                // result must be non-null; "1" is the only success value, "3" shows the caller's
                // message, and any other value shows a fixed string resource.
                if (result.equals("1")) {
                    // Ticker mode 0 counts loadErrors up from its current value every 10 ms and
                    // hides this bar when the count reaches 99.
                    oneUIActivity.timeoutHandler.postDelayed(new ProgressTicker2(oneUIActivity, 0), 10L);
                    oneUIActivity.settingsStore.saveDate("date_series");
                    // The date is read back through DateFlagReader right after saving; FALSE here
                    // versus TRUE on the failure path is the only difference between the two
                    // updateDateSection calls.
                    oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_series"), "date_series", Boolean.FALSE);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951654), 0).show();
                    return;
                }
                oneUIActivity.settingsStore.clearDate("date_series");
                oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_series"), "date_series", Boolean.TRUE);
                oneUIActivity.thirdProgressBar.setVisibility(View.GONE);
                if (result.equals("3")) {
                    Toasty.makeText(oneUIActivity, true, message, 0);
                    return;
                } else {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951782), 0).show();
                    return;
                }
            case 1: {
                if (oneUIActivity.isFinishing()) {
                    return;
                }
                int state = OneUIActivity.INITIAL_STATE;
                if (result.equals("1")) {
                    // Ticker mode 2 calls loadSectionThree when loadAttempts reaches 99, so on
                    // success the next load waits for the bar, while on failure it starts at once
                    // below.
                    oneUIActivity.retryHandler.postDelayed(new ProgressTicker2(oneUIActivity, 2), 10L);
                    oneUIActivity.settingsStore.saveDate("date_movies");
                    oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_movies"), "date_movies", Boolean.FALSE);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951654), 0).show();
                    return;
                }
                oneUIActivity.settingsStore.clearDate("date_movies");
                oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_movies"), "date_movies", Boolean.TRUE);
                oneUIActivity.secondProgressBar.setVisibility(View.GONE);
                if (result.equals("3")) {
                    Toasty.makeText(oneUIActivity, true, message, 0);
                } else {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951782), 0).show();
                }
                // Reached after either failure message, so a failed load still moves on to the
                // next section.
                oneUIActivity.loadSectionThree();
                return;
            }
            case 2: {
                if (oneUIActivity.isFinishing()) {
                    return;
                }
                int state = OneUIActivity.INITIAL_STATE;
                if (result.equals("1")) {
                    // Syncs the bar with loadState before ticker mode 4 counts on from it and
                    // calls loadSectionTwo at 99, matching the direct call on the failure path.
                    oneUIActivity.firstProgressBar.setProgress(oneUIActivity.loadState);
                    oneUIActivity.delayHandler.postDelayed(new ProgressTicker2(oneUIActivity, 4), 10L);
                    oneUIActivity.settingsStore.saveDate("date_tv");
                    oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_tv"), "date_tv", Boolean.FALSE);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951654), 0).show();
                    return;
                }
                oneUIActivity.settingsStore.clearDate("date_tv");
                oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_tv"), "date_tv", Boolean.TRUE);
                oneUIActivity.firstProgressBar.setVisibility(View.GONE);
                if (result.equals("3")) {
                    Toasty.makeText(oneUIActivity, true, message, 0);
                } else {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951782), 0).show();
                }
                oneUIActivity.loadSectionTwo();
                return;
            }
            // Same as mode 0 except for ticker mode 9, which ProgressTicker2 runs in its default
            // branch with the same loadErrors steps.
            default:
                if (oneUIActivity.isFinishing()) {
                    return;
                }
                oneUIActivity.progressDialog.dismiss();
                if (result.equals("1")) {
                    oneUIActivity.timeoutHandler.postDelayed(new ProgressTicker2(oneUIActivity, 9), 10L);
                    oneUIActivity.settingsStore.saveDate("date_series");
                    oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_series"), "date_series", Boolean.FALSE);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951654), 0).show();
                    return;
                }
                oneUIActivity.settingsStore.clearDate("date_series");
                oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_series"), "date_series", Boolean.TRUE);
                oneUIActivity.thirdProgressBar.setVisibility(View.GONE);
                if (result.equals("3")) {
                    Toasty.makeText(oneUIActivity, true, message, 0);
                    return;
                } else {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951782), 0).show();
                    return;
                }
        }
    }
}
