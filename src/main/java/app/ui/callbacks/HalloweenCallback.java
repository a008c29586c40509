/*
 * Reacts to the start and end of a list load started from HalloweenActivity, where action picks
 * the section: 0 drives the TV progress bar and tvHandler, and 1 or any other value drives the
 * series bar and seriesHandler. onStart shows the progress dialog, reveals the loading views,
 * resets that section's retry counter and bar to 0, and posts a ProgressIncrementer 20 ms later.
 * onResult then treats status "1" as success: it posts a HalloweenProgressTicker, stores the
 * section's date and refreshes the date labels. Any other status clears that date, hides the bar
 * and shows an error toast.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import app.login.LoginStartListener;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;
import br.com.zalvinix.lite.utils.Toasty;

public final class HalloweenCallback implements LoginStartListener {
    /**
     * Chooses the branch in both callbacks; 1 and the default branch differ only in the code given
     * to ProgressIncrementer (7 or 8) and HalloweenProgressTicker (4 or 8).
     */
    public final int action;
    public final HalloweenActivity activity;

    public HalloweenCallback(HalloweenActivity halloweenActivity, int action) {
        this.action = action;
        this.activity = halloweenActivity;
    }

    @Override // app.login.LoginStartListener
    public final void onStart() {
        int action = this.action;
        HalloweenActivity halloweenActivity = this.activity;
        switch (action) {
            case 0:
                halloweenActivity.progressDialog.show();
                halloweenActivity.findViewById(R.id.main).setVisibility(View.VISIBLE);
                halloweenActivity.findViewById(R.id.loadingTv).setVisibility(View.VISIBLE);
                halloweenActivity.findViewById(R.id.loadingIv).setVisibility(View.VISIBLE);
                halloweenActivity.findViewById(R.id.loadingRl).setVisibility(View.VISIBLE);
                halloweenActivity.tvProgressBar.setVisibility(View.VISIBLE);
                // The TV counter is zeroed before the bar, so a load starts from 0 even after an
                // earlier run left both advanced.
                halloweenActivity.tvRetryCount = 0;
                halloweenActivity.tvProgressBar.setProgress(0);
                // The incrementer gets this callback and code 5, and runs on tvHandler after 20 ms
                // rather than inline, after the view changes above.
                halloweenActivity.tvHandler.postDelayed(new ProgressIncrementer(this, 5), 20L);
                return;
            case 1:
                halloweenActivity.progressDialog.show();
                halloweenActivity.findViewById(R.id.main1).setVisibility(View.VISIBLE);
                halloweenActivity.seriesProgressBar.setVisibility(View.VISIBLE);
                halloweenActivity.seriesRetryCount = 0;
                halloweenActivity.seriesProgressBar.setProgress(0);
                halloweenActivity.seriesHandler.postDelayed(new ProgressIncrementer(this, 7), 20L);
                return;
            default:
                halloweenActivity.progressDialog.show();
                halloweenActivity.findViewById(R.id.main1).setVisibility(View.VISIBLE);
                halloweenActivity.seriesProgressBar.setVisibility(View.VISIBLE);
                halloweenActivity.seriesRetryCount = 0;
                halloweenActivity.seriesProgressBar.setProgress(0);
                halloweenActivity.seriesHandler.postDelayed(new ProgressIncrementer(this, 8), 20L);
                return;
        }
    }

    @Override // app.login.LoginStartListener
    public final void onResult(String status, String message) {
        int action = this.action;
        HalloweenActivity halloweenActivity = this.activity;
        switch (action) {
            case 0:
                // Once the activity is finishing, the result is dropped entirely, so neither
                // preferences nor views are touched.
                if (halloweenActivity.isFinishing()) {
                    return;
                }
                int initial = HalloweenActivity.initialValue;
                // Only the exact string "1" counts as success; "3" and every other status,
                // including an empty one, take the failure path below.
                if (status.equals("1")) {
                    // The bar is set from tvRetryCount, the counter onStart reset to 0 for this
                    // load.
                    halloweenActivity.tvProgressBar.setProgress(halloweenActivity.tvRetryCount);
                    halloweenActivity.tvHandler.postDelayed(new HalloweenProgressTicker(halloweenActivity, 2), 10L);
                    // The date is written first and then read back through DateFlagReader, so the
                    // labels show the value just saved; FALSE here and TRUE on failure is the flag
                    // updateDateLabels receives.
                    halloweenActivity.preferences.saveDate("date_tv");
                    halloweenActivity.updateDateLabels(DateFlagReader.read(halloweenActivity.preferences, "date_tv"), "date_tv", Boolean.FALSE);
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.franchise_list), 0).show();
                    return;
                }
                // Clearing comes before the label refresh so DateFlagReader reads the emptied
                // date_tv value.
                halloweenActivity.preferences.clearDate("date_tv");
                halloweenActivity.updateDateLabels(DateFlagReader.read(halloweenActivity.preferences, "date_tv"), "date_tv", Boolean.TRUE);
                halloweenActivity.tvProgressBar.setVisibility(View.GONE);
                // Status "3" shows the message passed in by the caller through Toasty; any other
                // failure shows the fixed unknown_error string instead.
                if (status.equals("3")) {
                    Toasty.makeText(halloweenActivity, Boolean.TRUE, message, 0);
                } else {
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.unknown_error), 0).show();
                }
                // Only the TV failure path continues into loadMoviesData; both series branches
                // stop after their toast.
                halloweenActivity.loadMoviesData();
                return;
            case 1:
                if (halloweenActivity.isFinishing()) {
                    return;
                }
                // Unlike the TV branch, the series branches dismiss the progress dialog as soon as
                // any result arrives, before the status is checked.
                halloweenActivity.progressDialog.dismiss();
                if (status.equals("1")) {
                    halloweenActivity.seriesHandler.postDelayed(new HalloweenProgressTicker(halloweenActivity, 4), 10L);
                    halloweenActivity.preferences.saveDate("date_series");
                    halloweenActivity.updateDateLabels(DateFlagReader.read(halloweenActivity.preferences, "date_series"), "date_series", Boolean.FALSE);
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.franchise_list), 0).show();
                    return;
                }
                // Same failure handling as the TV branch, but on the date_series key and the
                // series bar, and with no follow-up load.
                halloweenActivity.preferences.clearDate("date_series");
                halloweenActivity.updateDateLabels(DateFlagReader.read(halloweenActivity.preferences, "date_series"), "date_series", Boolean.TRUE);
                halloweenActivity.seriesProgressBar.setVisibility(View.GONE);
                if (status.equals("3")) {
                    Toasty.makeText(halloweenActivity, Boolean.TRUE, message, 0);
                    return;
                } else {
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.unknown_error), 0).show();
                    return;
                }
            default:
                // Reached for action 1's sibling codes, i.e. any value other than 0 and 1; it
                // repeats the series handling with ticker code 8.
                if (halloweenActivity.isFinishing()) {
                    return;
                }
                halloweenActivity.progressDialog.dismiss();
                if (status.equals("1")) {
                    halloweenActivity.seriesHandler.postDelayed(new HalloweenProgressTicker(halloweenActivity, 8), 10L);
                    halloweenActivity.preferences.saveDate("date_series");
                    halloweenActivity.updateDateLabels(DateFlagReader.read(halloweenActivity.preferences, "date_series"), "date_series", Boolean.FALSE);
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.franchise_list), 0).show();
                    return;
                }
                halloweenActivity.preferences.clearDate("date_series");
                halloweenActivity.updateDateLabels(DateFlagReader.read(halloweenActivity.preferences, "date_series"), "date_series", Boolean.TRUE);
                halloweenActivity.seriesProgressBar.setVisibility(View.GONE);
                if (status.equals("3")) {
                    Toasty.makeText(halloweenActivity, Boolean.TRUE, message, 0);
                    return;
                } else {
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.unknown_error), 0).show();
                    return;
                }
        }
    }
}
