/*
 * Long presses on the TV, movies and series tiles open a message dialog for that section's date
 * key, but only if a date is stored. The callback codes 3, 5 and 4 map in
 * MovieUiActionCallback.onRetry to loadTv, loadMovies and loadSeries. Every path returns false, so
 * Android treats the long press as not consumed and may still deliver a normal click.
 */
package app.ui.callbacks;

import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;

public final class MovieUiLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final MovieUiActivity activity;

    public MovieUiLongClickListener(MovieUiActivity movieUiActivity, int action) {
        this.action = action;
        this.activity = movieUiActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int action = this.action;
        MovieUiActivity movieUiActivity = this.activity;
        switch (action) {
            case 0:
                if (!movieUiActivity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(movieUiActivity, "date_tv", new MovieUiActionCallback(movieUiActivity, 3));
                    return false;
                }
                return false;
            case 1:
                if (!movieUiActivity.preferences.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(movieUiActivity, "date_movies", new MovieUiActionCallback(movieUiActivity, 5));
                    return false;
                }
                return false;
            // Any action other than 0 and 1 is handled as the series tile.
            default:
                if (!movieUiActivity.preferences.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(movieUiActivity, "date_series", new MovieUiActionCallback(movieUiActivity, 4));
                    return false;
                }
                return false;
        }
    }
}
