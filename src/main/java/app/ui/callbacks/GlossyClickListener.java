/*
 * Routes clicks on a GlossyActivity's buttons, picked by the variant given at construction.
 * Catalogue buttons check the date stored for "date_tv", "date_movies" or "date_series".
 * GlossyLoadCallback writes that date on a successful load and clears it on a failed one. With no
 * date the click starts the load; with a date it opens the screen or a message dialog. Other
 * buttons open a screen directly, some only when isLiveTvReady returns true. The dialogs get a
 * GlossyNavigationCallback whose variant decides what a retry reloads.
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
import br.com.zalvinix.lite.activity.ui.GlossyActivity;

public final class GlossyClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 13 each have their own branch. Any other value behaves like a live TV button: it
     * loads live TV or opens EPGTwoActivity.
     */
    public final int variant;
    public final GlossyActivity activity;

    public GlossyClickListener(GlossyActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GlossyActivity activity = this.activity;
        switch (variant) {
            case 0:
                // An empty "date_movies" means no successful movie load is recorded, so the click
                // starts loadMovies. Otherwise it opens MovieActivity with pageType "online".
                if (activity.preferences.getDate("date_movies").isEmpty()) {
                    activity.loadMovies();
                    break;
                } else {
                    Intent intent = new Intent(activity, MovieActivity.class);
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                    break;
                }
            case 1:
                if (activity.preferences.getDate("date_series").isEmpty()) {
                    activity.loadSeries();
                    break;
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                    break;
                }
            case 2:
                int i = GlossyActivity.initialValue;
                // Both conditions must hold, or the click does nothing. The dialog's callback
                // variant 0 calls syncData on retry.
                if (activity.isLiveTvReady() && !activity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new GlossyNavigationCallback(activity, 0));
                    break;
                }
                break;
            case 3:
                int i2 = GlossyActivity.initialValue;
                // Gated on isLiveTvReady alone. When it returns false the click is ignored, and
                // cases 8 and 9 follow the same rule.
                if (activity.isLiveTvReady()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                    break;
                }
                break;
            case 4:
                // Cases 4, 5 and 6 ask first when data is already stored. Their dialog callbacks,
                // variants 5, 7 and 8, call loadLiveTv, loadMovies and loadSeries on retry. With
                // no stored date the catalogue is loaded straight away.
                if (!activity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new GlossyNavigationCallback(activity, 5));
                    break;
                } else {
                    activity.loadLiveTv();
                    break;
                }
            case 5:
                if (!activity.preferences.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_movies", new GlossyNavigationCallback(activity, 7));
                    break;
                } else {
                    activity.loadMovies();
                    break;
                }
            case 6:
                if (!activity.preferences.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_series", new GlossyNavigationCallback(activity, 8));
                    break;
                } else {
                    activity.loadSeries();
                    break;
                }
            case 7:
                int i3 = GlossyActivity.initialValue;
                // Notifications, downloads, profile and settings open without any date or
                // readiness check.
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                break;
            case 8:
                int i4 = GlossyActivity.initialValue;
                if (activity.isLiveTvReady()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                    break;
                }
                break;
            case 9:
                int i5 = GlossyActivity.initialValue;
                if (activity.isLiveTvReady()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                    break;
                }
                break;
            case 10:
                int i6 = GlossyActivity.initialValue;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 11:
                int i7 = GlossyActivity.initialValue;
                DialogHelper.showRatingDialog(activity, new GlossyNavigationCallback(activity, 2));
                break;
            case 12:
                int i8 = GlossyActivity.initialValue;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                break;
            case 13:
                int i9 = GlossyActivity.initialValue;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            default:
                // Mirrors case 0 for live TV: an empty "date_tv" starts loadLiveTv, and otherwise
                // EPGTwoActivity opens with pageType "online".
                if (activity.preferences.getDate("date_tv").isEmpty()) {
                    activity.loadLiveTv();
                    break;
                } else {
                    Intent intent2 = new Intent(activity, EPGTwoActivity.class);
                    intent2.putExtra("pageType", "online");
                    activity.startActivity(intent2);
                    break;
                }
        }
    }
}
