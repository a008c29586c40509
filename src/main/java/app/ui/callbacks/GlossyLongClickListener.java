/*
 * Handles long presses on a GlossyActivity's catalogue tiles. If a date is stored for live TV
 * (variant 0), movies (1) or series (other values), it opens a message dialog. That dialog's
 * GlossyNavigationCallback, variant 3, 6 or 4, reloads the same catalogue on retry. With no stored
 * date nothing happens. Every path returns false, so the press is not reported as consumed.
 */
package app.ui.callbacks;

import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;

public final class GlossyLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final GlossyActivity activity;

    public GlossyLongClickListener(GlossyActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (variant) {
            case 0:
                GlossyActivity activity = this.activity;
                if (!activity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new GlossyNavigationCallback(activity, 3));
                    return false;
                }
                return false;
            case 1:
                GlossyActivity activity2 = this.activity;
                if (!activity2.preferences.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(activity2, "date_tv", new GlossyNavigationCallback(activity2, 6));
                    return false;
                }
                return false;
            default:
                GlossyActivity activity3 = this.activity;
                if (!activity3.preferences.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(activity3, "date_tv", new GlossyNavigationCallback(activity3, 4));
                    return false;
                }
                return false;
        }
    }
}
