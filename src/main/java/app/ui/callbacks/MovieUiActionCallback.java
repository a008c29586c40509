/*
 * Dialog callback for MovieUiActivity: onRetry reloads the section selected by action, and
 * onAction leaves for UsersListActivity, ending the session first when the user is logged in.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.dialog.ActionCallback;
import app.dialog.ActivityCallback;
import app.dialog.CancelCallback;
import app.iptv.IptvStore;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.UsersListActivity;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;

public final class MovieUiActionCallback implements ActivityCallback, ActionCallback, CancelCallback {
    /**
     * Used only by onRetry: 0 and 3 reload TV, 2 runs syncData, 4 loads series, and any other
     * value loads movies; onAction ignores it.
     */
    public final int action;
    public final MovieUiActivity activity;

    public MovieUiActionCallback(MovieUiActivity movieUiActivity, int action) {
        this.action = action;
        this.activity = movieUiActivity;
    }

    @Override // app.dialog.ActivityCallback
    public void onRetry() {
        int action = this.action;
        MovieUiActivity movieUiActivity = this.activity;
        switch (action) {
            case 0:
                int tvInitial = MovieUiActivity.initialValue;
                movieUiActivity.loadTv();
                return;
            case 2:
                int reloadInitial = MovieUiActivity.initialValue;
                movieUiActivity.syncData();
                return;
            case 3:
                int tvReloadInitial = MovieUiActivity.initialValue;
                movieUiActivity.loadTv();
                return;
            case 4:
                int seriesInitial = MovieUiActivity.initialValue;
                movieUiActivity.loadSeries();
                return;
            default:
                int moviesInitial = MovieUiActivity.initialValue;
                movieUiActivity.loadMovies();
                return;
        }
    }

    @Override // app.dialog.ActionCallback
    public void onAction() {
        int initial = MovieUiActivity.initialValue;
        MovieUiActivity movieUiActivity = this.activity;
        Intent intent = new Intent(movieUiActivity, (Class<?>) UsersListActivity.class);
        // Not logged in: the user list opens with from set to "app" and this screen closes, with
        // no cache clearing or logout.
        if (!movieUiActivity.preferences.isLoggedIn()) {
            intent.putExtra("from", "app");
            movieUiActivity.startActivity(intent);
            movieUiActivity.finish();
        } else {
            // Cached lists are cleared and the login state is removed before the new screen
            // starts.
            new IptvStore(movieUiActivity, 5).clearCachedLists();
            movieUiActivity.preferences.logout();
            // Start a fresh task so the user can't navigate back into the session
            intent.setFlags(268468224);
            // The empty from value marks this logout route, as opposed to the "app" value used
            // when nobody was logged in.
            intent.putExtra("from", "");
            Toast.makeText(movieUiActivity, movieUiActivity.getString(R.string.login_id_del), 0).show();
            movieUiActivity.startActivity(intent);
            movieUiActivity.finish();
        }
    }
}
