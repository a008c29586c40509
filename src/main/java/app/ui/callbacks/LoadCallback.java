/*
 * Drives the loading screen of a BlackPantherActivity for one content section, chosen by the
 * integer given at construction: 0 is the TV section and 1 or any other value the series section.
 * onStart shows the progress dialog, makes that section's views visible, resets its counter and
 * bar to zero and posts a DispatchTask 20 ms later. onResult reads a status code in which "1"
 * means success. On success it starts a ProgressTicker3 animation and records the section's date;
 * on failure it clears the date and shows an error toast. Only the TV path goes on to the movie
 * load, on both success and failure.
 */
package app.ui.callbacks;

import android.widget.Toast;

import app.connect.DispatchTask;
import app.login.LoginStartListener;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;
import br.com.zalvinix.lite.utils.Toasty;

public final class LoadCallback implements LoginStartListener {
    /**
     * Read by both onStart and onResult, so one instance starts and finishes the same section.
     */
    private final int kind;
    public final BlackPantherActivity activity;

    public LoadCallback(BlackPantherActivity blackPantherActivity, int i) {
        this.kind = i;
        this.activity = blackPantherActivity;
    }

    @Override
    public final void onStart() {
        switch (kind) {
            case 0:
                BlackPantherActivity blackPantherActivity = this.activity;
                blackPantherActivity.progressDialog.show();
                blackPantherActivity.findViewById(R.id.img_tv).setVisibility(0);
                blackPantherActivity.findViewById(R.id.img_play).setVisibility(0);
                blackPantherActivity.findViewById(R.id.title_tv).setVisibility(0);
                blackPantherActivity.findViewById(R.id.footer_tv).setVisibility(0);
                blackPantherActivity.tvProgress.setVisibility(0);
                // The counter is reset before posting because ProgressTicker3 only advances while
                // the counter is below 100. A value left at 100 from an earlier run would stop
                // that animation at once.
                blackPantherActivity.tvCounter = 0;
                blackPantherActivity.tvProgress.setProgress(0);
                // The DispatchTask code differs per kind: 17 here, 19 for kind 1, and 20 for kind
                // 2 and the rest. Kinds 1 and 2 prepare identical series views.
                blackPantherActivity.tvHandler.postDelayed(new DispatchTask(17, this), 20);
                return;
            case 1:
                BlackPantherActivity blackPantherActivity2 = this.activity;
                blackPantherActivity2.progressDialog.show();
                blackPantherActivity2.findViewById(R.id.img_series).setVisibility(0);
                blackPantherActivity2.seriesProgress.setVisibility(0);
                blackPantherActivity2.seriesCounter = 0;
                blackPantherActivity2.seriesProgress.setProgress(0);
                blackPantherActivity2.seriesHandler.postDelayed(new DispatchTask(19, this), 20);
                return;
            case 2:
            default:
                BlackPantherActivity blackPantherActivity3 = this.activity;
                blackPantherActivity3.progressDialog.show();
                blackPantherActivity3.findViewById(R.id.img_series).setVisibility(0);
                blackPantherActivity3.seriesProgress.setVisibility(0);
                blackPantherActivity3.seriesCounter = 0;
                blackPantherActivity3.seriesProgress.setProgress(0);
                blackPantherActivity3.seriesHandler.postDelayed(new DispatchTask(20, this), 20);
                return;
        }
    }

    @Override
    public final void onResult(String str, String str2) {
        BlackPantherActivity blackPantherActivity = this.activity;
        switch (kind) {
            case 0:
                // The isFinishing check skips every view and preference change once the activity
                // is closing. Unlike the series cases, the TV case does not dismiss the progress
                // dialog.
                if (!blackPantherActivity.isFinishing()) {
                    int i = BlackPantherActivity.INITIAL_STATE;
                    // On success the bar is set to the current counter, and ProgressTicker3 kind 1
                    // continues from there in 10 ms steps. When the counter reaches 99 that ticker
                    // hides the TV views and calls loadMovies. For example, a counter at 40 needs
                    // 59 more steps, about 0.6 s.
                    if (str.equals("1")) {
                        blackPantherActivity.tvProgress.setProgress(blackPantherActivity.tvCounter);
                        blackPantherActivity.tvHandler.postDelayed(new ProgressTicker3(blackPantherActivity, 1), 10);
                        // The date is saved before the label is refreshed, because updateDateLabel
                        // is given the value DateFlagReader reads back from the preferences. FALSE
                        // is passed on success and TRUE after a failure.
                        blackPantherActivity.preferences.saveDate("date_tv");
                        blackPantherActivity.updateDateLabel(DateFlagReader.read(blackPantherActivity.preferences, "date_tv"), "date_tv", Boolean.FALSE);
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.updated), 0).show();
                        return;
                    }
                    // Any code other than "1" is a failure: the stored date is removed and the bar
                    // hidden. Code "3" shows the second argument as a Toasty message, while any
                    // other code shows the generic retry text.
                    blackPantherActivity.preferences.clearDate("date_tv");
                    blackPantherActivity.updateDateLabel(DateFlagReader.read(blackPantherActivity.preferences, "date_tv"), "date_tv", Boolean.TRUE);
                    blackPantherActivity.tvProgress.setVisibility(8);
                    if (str.equals("3")) {
                        Toasty.makeText(blackPantherActivity, Boolean.TRUE, str2, 0);
                    } else {
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.retry), 0).show();
                    }
                    // Movies are loaded even after a TV failure, so the sequence continues past
                    // the section that failed.
                    blackPantherActivity.loadMovies();
                    return;
                }
                return;
            case 1:
                if (!blackPantherActivity.isFinishing()) {
                    // The series cases close the progress dialog before looking at the status, so
                    // it goes away on both outcomes.
                    blackPantherActivity.progressDialog.dismiss();
                    if (str.equals("1")) {
                        // ProgressTicker3 kind 3 only finishes the series bar and starts no
                        // further load, so the chain ends here.
                        blackPantherActivity.seriesHandler.postDelayed(new ProgressTicker3(blackPantherActivity, 3), 10);
                        blackPantherActivity.preferences.saveDate("date_series");
                        blackPantherActivity.updateDateLabel(DateFlagReader.read(blackPantherActivity.preferences, "date_series"), "date_series", Boolean.FALSE);
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.updated), 0).show();
                        return;
                    }
                    blackPantherActivity.preferences.clearDate("date_series");
                    blackPantherActivity.updateDateLabel(DateFlagReader.read(blackPantherActivity.preferences, "date_series"), "date_series", Boolean.TRUE);
                    blackPantherActivity.seriesProgress.setVisibility(8);
                    if (str.equals("3")) {
                        Toasty.makeText(blackPantherActivity, Boolean.TRUE, str2, 0);
                    } else {
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.retry), 0).show();
                    }
                }
                return;
            case 2:
            default:
                if (!blackPantherActivity.isFinishing()) {
                    blackPantherActivity.progressDialog.dismiss();
                    if (str.equals("1")) {
                        // Kind 2 differs from kind 1 only in using ProgressTicker3 kind 7, whose
                        // steps match kind 3.
                        blackPantherActivity.seriesHandler.postDelayed(new ProgressTicker3(blackPantherActivity, 7), 10);
                        blackPantherActivity.preferences.saveDate("date_series");
                        blackPantherActivity.updateDateLabel(DateFlagReader.read(blackPantherActivity.preferences, "date_series"), "date_series", Boolean.FALSE);
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.updated), 0).show();
                        return;
                    }
                    blackPantherActivity.preferences.clearDate("date_series");
                    blackPantherActivity.updateDateLabel(DateFlagReader.read(blackPantherActivity.preferences, "date_series"), "date_series", Boolean.TRUE);
                    blackPantherActivity.seriesProgress.setVisibility(8);
                    if (str.equals("3")) {
                        Toasty.makeText(blackPantherActivity, Boolean.TRUE, str2, 0);
                    } else {
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.retry), 0).show();
                    }
                }
                return;
        }
    }
}
