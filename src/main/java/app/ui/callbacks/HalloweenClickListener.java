/*
 * Maps each home tile to an action on HalloweenActivity, chosen by the variant given at
 * construction. List tiles read that list's update date from activity.preferences, and an empty
 * date sends them to the reload method instead of the list screen. Tiles that need live TV first
 * pass through ensureTvDataLoaded. Reload tiles open a message dialog, and the HalloweenCallbacks
 * variant passed with it decides which list its retry reloads.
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
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;

/**
 * Click handler for HalloweenActivity tiles, with the variant choosing the action. A section with
 * no saved date is loaded instead of opened.
 */
public final class HalloweenClickListener implements View.OnClickListener {
    /**
     * Values 0 to 13 select a specific tile; any other value is the TV guide tile.
     */
    public final int variant;
    public final HalloweenActivity activity;

    public HalloweenClickListener(HalloweenActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HalloweenActivity activity = this.activity;
        switch (variant) {
            case 0:
                // Example: with no stored "date_movies", a tap on the movies tile reloads movies
                // and MovieActivity is not started.
                if (activity.preferences.getDate("date_movies").isEmpty()) {
                    activity.reloadMoviesData();
                    // This break leaves the switch before the intent is built, so a reload and a
                    // screen launch never happen on the same tap.
                    break;
                }
                Intent intent = new Intent(activity, MovieActivity.class);
                intent.putExtra("pageType", "online");
                activity.startActivity(intent);
                break;
            case 1:
                if (activity.preferences.getDate("date_series").isEmpty()) {
                    activity.reloadSeriesData();
                    break;
                }
                activity.startActivity(new Intent(activity, SeriesActivity.class));
                break;
            case 2:
                // The dialog appears only when ensureTvDataLoaded returns true and a TV date is
                // stored. Its callbacks variant 0 makes retry run syncData, the full load.
                if (activity.ensureTvDataLoaded() && !activity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new HalloweenCallbacks(activity, 0));
                }
                break;
            case 3:
                // These screens open only when ensureTvDataLoaded returns true; otherwise the tap
                // does nothing here.
                if (activity.ensureTvDataLoaded()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                }
                break;
            case 4:
                // Cases 4 to 6 either offer a reload dialog or load at once. Callbacks variants 5,
                // 7 and 8 make the retry reload TV, movies and series in turn.
                if (!activity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new HalloweenCallbacks(activity, 5));
                } else {
                    activity.reloadTvData();
                }
                break;
            case 5:
                if (!activity.preferences.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_movies", new HalloweenCallbacks(activity, 7));
                } else {
                    activity.reloadMoviesData();
                }
                break;
            case 6:
                if (!activity.preferences.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_series", new HalloweenCallbacks(activity, 8));
                } else {
                    activity.reloadSeriesData();
                }
                break;
            case 7:
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                break;
            case 8:
                if (activity.ensureTvDataLoaded()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                }
                break;
            case 9:
                if (activity.ensureTvDataLoaded()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                }
                break;
            case 10:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 11:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                break;
            case 12:
                // The rating dialog gets callbacks variant 2.
                DialogHelper.showRatingDialog(activity, new HalloweenCallbacks(activity, 2));
                break;
            case 13:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            // Like the movies tile, the guide opens with pageType "online" only when a TV date is
            // stored.
            default:
                if (activity.preferences.getDate("date_tv").isEmpty()) {
                    activity.reloadTvData();
                    break;
                }
                Intent intent2 = new Intent(activity, EPGTwoActivity.class);
                intent2.putExtra("pageType", "online");
                activity.startActivity(intent2);
                break;
        }
    }
}
