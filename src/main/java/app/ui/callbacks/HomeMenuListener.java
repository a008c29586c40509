/*
 * Click handler for the home menu, where one integer mode picks the target. Content entries open
 * their screen only once the section's date key holds a value, and otherwise they start a reload.
 * Sync entries ask through the message dialog first when a date exists. TV extras depend on
 * activity.hasTvDates(), and retry and logout answers come back through HomeActionCallback with
 * the mode passed here.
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
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;

public final class HomeMenuListener implements View.OnClickListener {

    public final BlackPantherActivity activity;
    public final int mode;

    public HomeMenuListener(BlackPantherActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Modes outside 0 to 13, negative ones included, fall to the default branch and open the
        // rating dialog.
        switch (mode) {
            case 0:
                // settings
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            case 1:
                // tv guide
                if (activity.preferences.getDate("date_tv").isEmpty()) {
                    activity.reloadTv();
                } else {
                    Intent intent = new Intent(activity, EPGTwoActivity.class);
                    // The guide and movies screens receive pageType set to online; the series
                    // screen gets no extra.
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                }
                break;
            case 2:
                // movies
                if (activity.preferences.getDate("date_movies").isEmpty()) {
                    activity.reloadMovies();
                } else {
                    Intent intent = new Intent(activity, MovieActivity.class);
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                }
                break;
            case 3:
                // series
                if (activity.preferences.getDate("date_series").isEmpty()) {
                    activity.reloadSeries();
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                }
                break;
            // Both checks must pass or the click does nothing. Callback mode 1 makes retry call
            // loadTv rather than reloadTv.
            case 4:
                // tv reload dialog
                if (activity.hasTvDates() && !activity.preferences.getDate("date_tv").isEmpty())
                    DialogHelper.showMessageDialog(activity, "date_tv", new HomeActionCallback(activity, 1));
                break;
            // Multi screen, catchup and radio open only when hasTvDates() is true; otherwise the
            // click is ignored without any message.
            case 5:
                // multi screen
                if (activity.hasTvDates())
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                break;
            case 6:
                // tv sync
                if (!activity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new HomeActionCallback(activity, 3));
                } else {
                    activity.reloadTv();
                }
                break;
            case 7:
                // movies sync
                if (!activity.preferences.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_movies", new HomeActionCallback(activity, 4));
                } else {
                    activity.reloadMovies();
                }
                break;
            case 8:
                // series sync
                if (!activity.preferences.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_series", new HomeActionCallback(activity, 7));
                } else {
                    activity.reloadSeries();
                }
                break;
            case 9:
                // notifications
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                break;
            case 10:
                // catchup
                if (activity.hasTvDates())
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                break;
            case 11:
                // radio
                if (activity.hasTvDates())
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                break;
            case 12:
                // downloads
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 13:
                // profile
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                break;
            // Callback mode 2 has no case in onRetry, so retry falls to reloadTv there, while its
            // onAction signs out and opens the user list.
            default:
                // logout
                DialogHelper.showRatingDialog(activity, new HomeActionCallback(activity, 2));
                break;
        }
    }
}
