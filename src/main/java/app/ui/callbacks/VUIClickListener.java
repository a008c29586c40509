/*
 * Handles clicks on a VUIActivity menu, with kind choosing the action. Content entries read a date
 * from contentStore under "date_movies", "date_series" or "date_tv". An empty date starts the
 * matching load instead of opening content. A non-empty date either opens a screen or, for kinds
 * 2, 4, 5 and 6, shows a message dialog whose ActionCallback2 kind picks the follow-up. Several
 * entries open only when hasTvDates returns true, and the rest open a screen directly.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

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
import br.com.zalvinix.lite.activity.ui.VUIActivity;

import app.dialog.DialogHelper;

public final class VUIClickListener implements View.OnClickListener {

    public final VUIActivity activity;
    /**
     * Kinds 0 to 13 each pick a fixed action; any other value falls to the default branch, which
     * handles the EPG screen.
     */
    public final int kind;

    public VUIClickListener(VUIActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // An empty date sends the click to loadMoviePage; otherwise MovieActivity opens
                // with pageType "online".
                String movies = activity.contentStore.getDate("date_movies");
                if (movies.isEmpty()) {
                    activity.loadMoviePage();
                    return;
                } else {
                    Intent intent = new Intent(activity, MovieActivity.class);
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                }
                return;
            case 1:
                String series = activity.contentStore.getDate("date_series");
                if (series.isEmpty()) {
                    activity.loadSeriesPage();
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                }
                return;
            case 2:
                // Both checks must pass; otherwise the click does nothing. Kind 4, by contrast,
                // loads the TV page when "date_tv" is empty.
                if (activity.hasTvDates() && !(activity.contentStore.getDate("date_tv").isEmpty())) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new ActionCallback2(activity, 0x2));
                }
                return;
            case 3:
                if (activity.hasTvDates()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                }
                return;
            case 4:
                String tv = activity.contentStore.getDate("date_tv");
                if (!tv.isEmpty()) {
                    // The dialog callback kind differs per entry: 6 for TV here, 8 for movies, 7
                    // for series, 2 in kind 2 and 0 for the rating dialog.
                    DialogHelper.showMessageDialog(activity, "date_tv", new ActionCallback2(activity, 0x6));
                    return;
                } else {
                    activity.loadTvPage();
                    return;
                }
            case 5:
                String mov = activity.contentStore.getDate("date_movies");
                if (!mov.isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_movies", new ActionCallback2(activity, 0x8));
                    return;
                } else {
                    activity.loadMoviePage();
                    return;
                }
            case 6:
                String ser = activity.contentStore.getDate("date_series");
                if (!ser.isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_series", new ActionCallback2(activity, 0x7));
                    return;
                } else {
                    activity.loadSeriesPage();
                    return;
                }
            case 7:
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            case 8:
                // Like kinds 3 and 9, this screen opens only when hasTvDates is true; otherwise
                // the click is ignored.
                if (activity.hasTvDates()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                }
                return;
            case 9:
                if (activity.hasTvDates()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                }
                return;
            case 10:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            case 11:
                DialogHelper.showRatingDialog(activity, new ActionCallback2(activity, 0));
                return;
            case 12:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            case 13:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            default:
                String epg = activity.contentStore.getDate("date_tv");
                // Mirrors kind 0 for TV: an empty "date_tv" loads the TV page, and a stored date
                // opens EPGTwoActivity with pageType "online".
                if (epg.isEmpty()) {
                    activity.loadTvPage();
                    return;
                } else {
                    Intent intent = new Intent(activity, EPGTwoActivity.class);
                    intent.putExtra("pageType", "online");
                    activity.startActivity(intent);
                }
                return;
        }
    }
}
