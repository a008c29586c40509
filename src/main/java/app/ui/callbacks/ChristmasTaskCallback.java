/*
 * Runs one of two loading flows on a ChristmasActivity, chosen by the variant fixed at
 * construction: variant 0 uses the TV progress views and tvHandler, and any other value uses the
 * series views and seriesHandler. onStart comes first. It shows the progress dialog, reveals and
 * zeroes the matching bar and counter, then posts a DispatchTask holding this callback. onResult
 * then reads the result code. On "1" it stores a date under "date_tv" or "date_series" and posts a
 * ProgressTicker4; otherwise it clears that date, hides the bar and shows an error toast.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import app.connect.DispatchTask;
import app.login.LoginStartListener;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;
import br.com.zalvinix.lite.utils.Toasty;

public final class ChristmasTaskCallback implements LoginStartListener {
    /**
     * Selects the branch in both onStart and onResult. 0 is the TV flow. 1 and every other value
     * are the series flow, and those two differ only in the number given to DispatchTask (25 or
     * 26) and ProgressTicker4 (4 or 8).
     */
    public final int variant;
    public final ChristmasActivity activity;

    public ChristmasTaskCallback(ChristmasActivity activity, int i1) {
        this.variant = i1;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (variant) {
            case 0:
                ChristmasActivity activity = this.activity;
                activity.progressDialog.show();
                activity.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_progress_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_mark).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_poppins).setVisibility(View.VISIBLE);
                // tvCounter is zeroed together with the bar, so a repeated start does not carry
                // over the previous run's count.
                activity.tvProgress.setVisibility(View.VISIBLE);
                activity.tvCounter = 0;
                activity.tvProgress.setProgress(0);
                // postDelayed returns at once, so onStart finishes before the DispatchTask runs on
                // tvHandler 20 ms later.
                activity.tvHandler.postDelayed(new DispatchTask(23, this), 20L);
                break;
            case 1:
                ChristmasActivity activity2 = this.activity;
                activity2.progressDialog.show();
                activity2.findViewById(R.id.iv_progress_series).setVisibility(View.VISIBLE);
                activity2.seriesProgress.setVisibility(View.VISIBLE);
                activity2.seriesCounter = 0;
                activity2.seriesProgress.setProgress(0);
                activity2.seriesHandler.postDelayed(new DispatchTask(25, this), 20L);
                break;
            default:
                ChristmasActivity activity3 = this.activity;
                activity3.progressDialog.show();
                activity3.findViewById(R.id.iv_progress_series).setVisibility(View.VISIBLE);
                activity3.seriesProgress.setVisibility(View.VISIBLE);
                activity3.seriesCounter = 0;
                activity3.seriesProgress.setProgress(0);
                activity3.seriesHandler.postDelayed(new DispatchTask(26, this), 20L);
                break;
        }
    }

    @Override
    public final void onResult(String result, String message) {
        ChristmasActivity activity = this.activity;
        // "1" means success; "3" carries a message to be shown as is.
        switch (variant) {
            case 0:
                // A result that arrives once the activity is finishing is dropped, and no view,
                // preference or toast is touched.
                if (!activity.isFinishing()) {
                    int i = ChristmasActivity.INITIAL_STATE;
                    // equals is called on result, so a null result throws NullPointerException.
                    // Any value other than "1" takes the failure path, where only "3" shows the
                    // supplied message.
                    if (result.equals("1")) {
                        // On success the bar is set to the current tvCounter before
                        // ProgressTicker4 with 2 is posted on tvHandler 10 ms later.
                        activity.tvProgress.setProgress(activity.tvCounter);
                        activity.tvHandler.postDelayed(new ProgressTicker4(activity, 2), 10);
                        // The date is saved before updateDateLabel, so DateFlagReader reads the
                        // entry just written. false is passed on success and true on failure.
                        activity.preferences.saveDate("date_tv");
                        activity.updateDateLabel(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.job_completed), 0).show();
                    } else {
                        activity.preferences.clearDate("date_tv");
                        activity.updateDateLabel(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", true);
                        activity.tvProgress.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            Toasty.makeText(activity, true, message, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.msg_failed), 0).show();
                        }
                        // Only the TV flow continues after a failure: loadMovies runs whether the
                        // code was "3" or anything else.
                        activity.loadMovies();
                    }
                }
                break;
            case 1:
                if (!activity.isFinishing()) {
                    // The series flows dismiss the progress dialog before checking the result, so
                    // it closes on both outcomes. The TV branch above does not dismiss it.
                    activity.progressDialog.dismiss();
                    if (result.equals("1")) {
                        activity.seriesHandler.postDelayed(new ProgressTicker4(activity, 4), 10);
                        activity.preferences.saveDate("date_series");
                        activity.updateDateLabel(DateFlagReader.read(activity.preferences, "date_series"), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.job_completed), 0).show();
                    } else {
                        activity.preferences.clearDate("date_series");
                        activity.updateDateLabel(DateFlagReader.read(activity.preferences, "date_series"), "date_series", true);
                        activity.seriesProgress.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            Toasty.makeText(activity, true, message, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.msg_failed), 0).show();
                        }
                    }
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (result.equals("1")) {
                        activity.seriesHandler.postDelayed(new ProgressTicker4(activity, 8), 10);
                        activity.preferences.saveDate("date_series");
                        activity.updateDateLabel(DateFlagReader.read(activity.preferences, "date_series"), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.job_completed), 0).show();
                    } else {
                        activity.preferences.clearDate("date_series");
                        activity.updateDateLabel(DateFlagReader.read(activity.preferences, "date_series"), "date_series", true);
                        activity.seriesProgress.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            Toasty.makeText(activity, true, message, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.msg_failed), 0).show();
                        }
                    }
                }
                break;
        }
    }
}
