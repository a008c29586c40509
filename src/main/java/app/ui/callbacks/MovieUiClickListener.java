/*
 * Routes taps on MovieUiActivity's tiles by action code. Settings, notifications, downloads and
 * profile always open their screens. The TV, movies and series tiles check a stored date for their
 * section: while it is empty the tap starts a load, and once a date is present the tap opens that
 * section's screen. The multi-screen, catch-up, radio and TV-dialog tiles respond only when
 * isTvReady is true, and otherwise ignore the tap. Some tiles open dialogs whose
 * MovieUiActionCallback carries the follow-up action.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.CatchUpActivity;
import br.com.zalvinix.lite.activity.DownloadActivity;
import br.com.zalvinix.lite.activity.EPGTwoActivity;
import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.activity.MultipleScreenActivity;
import br.com.zalvinix.lite.activity.NotificationsActivity;
import br.com.zalvinix.lite.activity.ProfileActivity;
import br.com.zalvinix.lite.activity.RadioActivity;
import br.com.zalvinix.lite.activity.SeriesActivity;
import br.com.zalvinix.lite.activity.SettingActivity;
import br.com.zalvinix.lite.activity.ui.MovieUiActivity;

public final class MovieUiClickListener implements View.OnClickListener {
    public final int action;
    public final MovieUiActivity activity;

    public MovieUiClickListener(MovieUiActivity movieUiActivity, int action) {
        this.action = action;
        this.activity = movieUiActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MovieUiActivity movieUiActivity = this.activity;
        switch (action) {
            case 0:
                int settingsInitial = MovieUiActivity.initialValue;
                movieUiActivity.startActivity(new Intent(movieUiActivity, (Class<?>) SettingActivity.class));
                return;
            case 1:
                // An empty date_tv means the TV list is not stored, so the tap loads it instead of
                // opening the guide; the guide itself gets pageType "online".
                if (movieUiActivity.preferences.getDate("date_tv").isEmpty()) {
                    movieUiActivity.loadTv();
                    return;
                } else {
                    Intent intent = new Intent(movieUiActivity, (Class<?>) EPGTwoActivity.class);
                    intent.putExtra("pageType", "online");
                    movieUiActivity.startActivity(intent);
                    return;
                }
            case 2:
                // Same rule for movies: no stored date_movies triggers loadMovies, a stored one
                // opens MovieActivity with pageType "online".
                if (movieUiActivity.preferences.getDate("date_movies").isEmpty()) {
                    movieUiActivity.loadMovies();
                    return;
                } else {
                    Intent intent2 = new Intent(movieUiActivity, (Class<?>) MovieActivity.class);
                    intent2.putExtra("pageType", "online");
                    movieUiActivity.startActivity(intent2);
                    return;
                }
            case 3:
                // The test is inverted compared with the two cases above but gives the same
                // result; SeriesActivity is started without a pageType extra.
                if (!movieUiActivity.preferences.getDate("date_series").isEmpty()) {
                    movieUiActivity.startActivity(new Intent(movieUiActivity, (Class<?>) SeriesActivity.class));
                    return;
                } else {
                    movieUiActivity.loadSeries();
                    return;
                }
            case 4:
                int tvDialogInitial = MovieUiActivity.initialValue;
                // Both conditions must hold: TV must be ready and date_tv must be stored. The
                // dialog then gets a callback with action 2, which onRetry maps to syncData; if
                // either check fails, the tap does nothing.
                if (movieUiActivity.isTvReady() && !movieUiActivity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(movieUiActivity, "date_tv", new MovieUiActionCallback(movieUiActivity, 2));
                    return;
                }
                return;
            case 5:
                int multiScreenInitial = MovieUiActivity.initialValue;
                // Like catch-up and radio below, this screen opens only when isTvReady is true and
                // ignores the tap otherwise.
                if (movieUiActivity.isTvReady()) {
                    movieUiActivity.startActivity(new Intent(movieUiActivity, (Class<?>) MultipleScreenActivity.class));
                    return;
                }
                return;
            case 6:
                int notificationsInitial = MovieUiActivity.initialValue;
                movieUiActivity.startActivity(new Intent(movieUiActivity, (Class<?>) NotificationsActivity.class));
                return;
            case 7:
                int catchUpInitial = MovieUiActivity.initialValue;
                if (movieUiActivity.isTvReady()) {
                    movieUiActivity.startActivity(new Intent(movieUiActivity, (Class<?>) CatchUpActivity.class));
                    return;
                }
                return;
            case 8:
                int radioInitial = MovieUiActivity.initialValue;
                if (movieUiActivity.isTvReady()) {
                    movieUiActivity.startActivity(new Intent(movieUiActivity, (Class<?>) RadioActivity.class));
                    return;
                }
                return;
            case 9:
                // Downloads, like settings and notifications, opens with no readiness or date
                // check.
                int downloadsInitial = MovieUiActivity.initialValue;
                movieUiActivity.startActivity(new Intent(movieUiActivity, (Class<?>) DownloadActivity.class));
                return;
            case 10:
                int profileInitial = MovieUiActivity.initialValue;
                movieUiActivity.startActivity(new Intent(movieUiActivity, (Class<?>) ProfileActivity.class));
                return;
            default:
                // Any action code outside 0 to 10 lands here.
                int ratingInitial = MovieUiActivity.initialValue;
                // A confirmed logout dialog ends in the callback's onAction.
                DialogHelper.showRatingDialog(movieUiActivity, new MovieUiActionCallback(movieUiActivity, 1));
                return;
        }
    }
}
