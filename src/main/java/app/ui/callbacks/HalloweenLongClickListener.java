package app.ui.callbacks;

import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;

/**
 * A long press offers a reload dialog only when that list has a saved date. Variant 0 is TV, 1 is
 * movies and the rest are series. The press is never consumed.
 */
public final class HalloweenLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final HalloweenActivity activity;

    public HalloweenLongClickListener(HalloweenActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        HalloweenActivity activity = this.activity;
        switch (variant) {
            case 0:
                if (!activity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new HalloweenCallbacks(activity, 3));
                }
                return false;
            case 1:
                if (!activity.preferences.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_movies", new HalloweenCallbacks(activity, 6));
                }
                return false;
            default:
                if (!activity.preferences.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_series", new HalloweenCallbacks(activity, 4));
                }
                return false;
        }
    }
}
