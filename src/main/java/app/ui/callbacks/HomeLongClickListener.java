/*
 * Long-press handler for the three home sections. When the section's date key holds a value, it
 * shows the message dialog for that key. The dialog gets a HomeActionCallback whose mode makes
 * retry reload that section.
 */
package app.ui.callbacks;

import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;

public final class HomeLongClickListener implements View.OnLongClickListener {

    public final BlackPantherActivity activity;
    public final int mode;

    public HomeLongClickListener(BlackPantherActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View v) {
        // Mode 0 maps to callback mode 8, which onRetry sends to its default reloadTv. Mode 1 maps
        // to 5 (reloadMovies), and any other mode maps to 6 (reloadSeries). Each branch returns
        // false, so the long press is never reported as consumed.
        switch (mode) {
            case 0:
                // live tv long press
                if (!activity.preferences.getDate("date_tv").isEmpty())
                    DialogHelper.showMessageDialog(activity, "date_tv", new HomeActionCallback(activity, 8));
                return false;
            case 1:
                // movies long press
                if (!activity.preferences.getDate("date_movies").isEmpty())
                    DialogHelper.showMessageDialog(activity, "date_movies", new HomeActionCallback(activity, 5));
                return false;
            default:
                // series long press
                if (!activity.preferences.getDate("date_series").isEmpty())
                    DialogHelper.showMessageDialog(activity, "date_series", new HomeActionCallback(activity, 6));
                return false;
        }
    }
}
