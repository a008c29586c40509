/*
 * Handles long presses on the Sports screen's TV, movie and series entries. When the section has a
 * stored date, it shows that date's dialog with a SportsActionCallback whose retry reloads the
 * same section (callback kinds 5, 6 and 8).
 */
package app.ui.callbacks;

import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.SportsActivity;

/**
 * Sports activity long-press callbacks for date actions.
 */
public final class SportsLongClickListener implements View.OnLongClickListener {
    public final SportsActivity activity;
    public final int kind;

    public SportsLongClickListener(SportsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed, so the view may still treat the
        // release as a click. Without a stored date nothing happens.
        switch (this.kind) {
            case 0:
                if (!this.activity.contentStore.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(this.activity, "date_tv",
                            new SportsActionCallback(this.activity, 5));
                }
                return false;
            case 1:
                if (!this.activity.contentStore.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(this.activity,
                            "date_movies", new SportsActionCallback(this.activity, 6));
                }
                return false;
            default:
                if (!this.activity.contentStore.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(this.activity,
                            "date_series", new SportsActionCallback(this.activity, 8));
                }
                return false;
        }
    }
}
