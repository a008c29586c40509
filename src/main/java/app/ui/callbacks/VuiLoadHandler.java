/*
 * Starts and finishes content loads on VUIActivity. onStart shows the progress dialog and a
 * section's loader views, resets a counter field and loading bar to 0, and posts a TaskRunnable
 * after 20 ms. onResult either posts a VuiProgressTicker to animate the bar or hides the bar. It
 * also saves or clears the section's date in contentStore before refreshing the section with
 * updateDateSection. TV uses tvLoadingBar, retryCount and mainHandler; every other mode uses
 * seriesLoadingBar, errorCount and tertiaryHandler.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import app.login.LoginStartListener;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.activity.ui.VUIActivity;
import br.com.zalvinix.lite.utils.Toasty;

/**
 * Load-start / load-result handler for VUIActivity.
 * A single instance is configured with a {@code mode}: TV, or series for
 * any other mode.
 */
public final class VuiLoadHandler implements LoginStartListener {

    /** TV content load flow; on failure continues with loadMovieContent. */
    static final int TV = 0;
    /** Series content load flow. */
    static final int SERIES = 1;

    /**
     * Mode 0 selects TV. Mode 1 and any other value select series; they differ only in the
     * TaskRunnable and VuiProgressTicker codes they post.
     */
    public final VUIActivity activity;
    public final int mode;

    public VuiLoadHandler(VUIActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public final void onStart() {
        VUIActivity a = activity;

        switch (mode) {
            case TV:
                a.progressDialog.show();
                a.findViewById(2131428606).setVisibility(View.VISIBLE);
                a.findViewById(2131428605).setVisibility(View.VISIBLE);
                a.findViewById(2131428598).setVisibility(View.VISIBLE);
                a.findViewById(2131428610).setVisibility(View.VISIBLE);
                a.tvLoadingBar.setVisibility(View.VISIBLE);
                // retryCount acts as the TV progress value. It is zeroed with the bar here, and
                // onResult later shows it on the bar.
                a.retryCount = 0;
                a.tvLoadingBar.setProgress(0);
                // TaskRunnable receives code 5 and this handler. SERIES posts code 7 and the
                // default branch code 8, both on tertiaryHandler.
                a.mainHandler.postDelayed(new TaskRunnable(5, this), 20L);
                break;
            case SERIES:
                a.progressDialog.show();
                a.findViewById(2131428616).setVisibility(View.VISIBLE);
                a.seriesLoadingBar.setVisibility(View.VISIBLE);
                // errorCount is zeroed together with the series bar, the same way retryCount is
                // for TV.
                a.errorCount = 0;
                a.seriesLoadingBar.setProgress(0);
                a.tertiaryHandler.postDelayed(new TaskRunnable(7, this), 20L);
                break;
            default:
                a.progressDialog.show();
                a.findViewById(2131428616).setVisibility(View.VISIBLE);
                a.seriesLoadingBar.setVisibility(View.VISIBLE);
                a.errorCount = 0;
                a.seriesLoadingBar.setProgress(0);
                a.tertiaryHandler.postDelayed(new TaskRunnable(8, this), 20L);
                break;
        }
    }

    /**
     * Does nothing once the activity is finishing. Status "1" saves the date and refreshes the
     * section with false. Any other status clears the date, refreshes the section with true and
     * hides the bar. Only status "3" shows the message passed in; other statuses show a string
     * resource.
     */
    @Override
    public final void onResult(String status, String message) {
        VUIActivity a = activity;
        switch (mode) {
            case TV:
                // This branch leaves progressDialog as it is, while both series branches dismiss
                // it first.
                if (!a.isFinishing()) {
                    if (status.equals("1")) {

                        // The bar is set to the current retryCount, so VuiProgressTicker mode 2
                        // visibly continues from that value 10 ms later.
                        a.tvLoadingBar.setProgress(a.retryCount);
                        a.mainHandler.postDelayed(new VuiProgressTicker(a, 2), 10L);

                        // The date is saved before DateFlagReader reads it, so the flag reflects
                        // the new value; every branch keeps this order.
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
                        a.loadMovieContent();
                    }
                }
                break;
            case SERIES:
                if (!a.isFinishing()) {
                    a.progressDialog.dismiss();
                    if (status.equals("1")) {
                        // A series success hands over to VuiProgressTicker mode 4, and the default
                        // branch to mode 8, both on tertiaryHandler.
                        a.tertiaryHandler.postDelayed(new VuiProgressTicker(a, 4), 10L);

                        a.contentStore.saveDate("date_series");
                        Boolean seriesFlag = DateFlagReader.read(a.contentStore, "date_series");
                        a.updateDateSection(seriesFlag, "date_series", false);

                        Toast.makeText(a, a.getString(2131951654), Toast.LENGTH_SHORT).show();
                    } else {
                        a.contentStore.clearDate("date_series");
                        Boolean seriesFlag = DateFlagReader.read(a.contentStore, "date_series");
                        a.updateDateSection(seriesFlag, "date_series", true);
                        a.seriesLoadingBar.setVisibility(View.GONE);

                        if (status.equals("3")) {
                            Toasty.makeText(a, true, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(a, a.getString(2131951782), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                if (!a.isFinishing()) {
                    a.progressDialog.dismiss();
                    if (status.equals("1")) {
                        a.tertiaryHandler.postDelayed(new VuiProgressTicker(a, 8), 10L);

                        a.contentStore.saveDate("date_series");
                        Boolean seriesFlag = DateFlagReader.read(a.contentStore, "date_series");
                        a.updateDateSection(seriesFlag, "date_series", false);

                        Toast.makeText(a, a.getString(2131951654), Toast.LENGTH_SHORT).show();
                    } else {
                        a.contentStore.clearDate("date_series");
                        Boolean seriesFlag = DateFlagReader.read(a.contentStore, "date_series");
                        a.updateDateSection(seriesFlag, "date_series", true);
                        a.seriesLoadingBar.setVisibility(View.GONE);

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
}
