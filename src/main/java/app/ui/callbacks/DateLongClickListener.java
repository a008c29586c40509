/*
 * Long-click listener for one date tab of ChristmasActivity. When that section's stored date is
 * not empty, it opens a message dialog whose confirmed action is a ChristmasActionHandler.
 */
package app.ui.callbacks;

import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;

/**
 * Long-click listeners for the date tabs in the welcome screen (Christmas).
 * Returns {@code false}, so the click is not consumed.
 */
public final class DateLongClickListener implements View.OnLongClickListener {

    static final int TV = 0;
    static final int MOVIES = 1;

    public final ChristmasActivity activity;
    public final int mode;

    public DateLongClickListener(ChristmasActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChristmasActivity a = activity;
        switch (mode) {
            case TV:
                // An empty stored date opens no dialog. With handler mode 6, the confirmed action
                // calls reloadTv.
                if (!a.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(a,
                            "date_tv",
                            new ChristmasActionHandler(a, 6));
                }
                break;
            case MOVIES:
                // Handler mode 5 calls reloadMovies when the dialog is confirmed.
                if (!a.preferences.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(a,
                            "date_tv",
                            new ChristmasActionHandler(a, 5));
                }
                break;
            default: // series
                // Handler mode 8 falls into ChristmasActionHandler's default case, which calls
                // reloadSeries.
                if (!a.preferences.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(a,
                            "date_tv",
                            new ChristmasActionHandler(a, 8));
                }
                break;
        }
        return false;
    }
}
