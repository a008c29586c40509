/*
 * Routes menu clicks on a ChristmasActivity, with the integer given at construction picking the
 * item. Navigation items open a screen directly. The TV, movie and series items open their screens
 * only once a saved date exists and otherwise reload that list. The update items show a dialog
 * backed by ChristmasActionHandler, or reload when nothing is saved. Several items also require
 * hasTvDates to be true and do nothing when it is false.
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
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;

public final class MenuClickListener2 implements View.OnClickListener {
    /**
     * Menu item selector: 0 settings, 1 to 3 TV, movies and series, 4 a TV prompt, 5 multiple
     * screens, 6 to 8 update prompts, 9 notifications, 10 catch-up, 11 radio, 12 downloads, 13
     * profile, and any other value the rating dialog.
     */
    private final int kind;
    private final ChristmasActivity activity;

    public MenuClickListener2(ChristmasActivity christmasActivity, int i) {
        this.kind = i;
        this.activity = christmasActivity;
    }

    @Override
    public final void onClick(View view) {
        ChristmasActivity christmasActivity = this.activity;
        switch (kind) {
            case 0:
                int i = ChristmasActivity.INITIAL_STATE;
                christmasActivity.getClass();
                // Settings, notifications, downloads and profile open without any date or
                // hasTvDates check.
                christmasActivity.startActivity(new Intent(christmasActivity, SettingActivity.class));
                return;
            case 1:
                // An empty date_tv makes the click call reloadTv instead of opening the EPG
                // screen. The screen opens only once a date has been saved.
                if (christmasActivity.preferences.getDate("date_tv").isEmpty()) {
                    christmasActivity.reloadTv();
                    return;
                }
                Intent intent = new Intent(christmasActivity, EPGTwoActivity.class);
                // The pageType extra is "online" for both the EPG and movie screens; the series
                // screen gets no extra.
                intent.putExtra("pageType", "online");
                christmasActivity.startActivity(intent);
                return;
            case 2:
                if (christmasActivity.preferences.getDate("date_movies").isEmpty()) {
                    christmasActivity.reloadMovies();
                    return;
                }
                Intent intent2 = new Intent(christmasActivity, MovieActivity.class);
                intent2.putExtra("pageType", "online");
                christmasActivity.startActivity(intent2);
                return;
            case 3:
                if (christmasActivity.preferences.getDate("date_series").isEmpty()) {
                    christmasActivity.reloadSeries();
                    return;
                } else {
                    christmasActivity.startActivity(new Intent(christmasActivity, SeriesActivity.class));
                    return;
                }
            case 4:
                int i2 = ChristmasActivity.INITIAL_STATE;
                // Both checks must pass for the dialog to open. When either fails the click has no
                // effect and no reload starts, unlike items 6 to 8.
                if (christmasActivity.hasTvDates() && !christmasActivity.preferences.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(christmasActivity, "date_tv", new ChristmasActionHandler(christmasActivity, 2));
                    return;
                } else {
                    return;
                }
            case 5:
                int i3 = ChristmasActivity.INITIAL_STATE;
                // Multiple screens, catch-up and radio share this guard: without hasTvDates the
                // click is ignored.
                if (christmasActivity.hasTvDates()) {
                    christmasActivity.startActivity(new Intent(christmasActivity, MultipleScreenActivity.class));
                    return;
                }
                return;
            case 6:
                if (!christmasActivity.preferences.getDate("date_tv").isEmpty()) {
                    // Items 6, 7 and 8 pass ChristmasActionHandler kinds 7, 3 and 4 for TV, movies
                    // and series. With no saved date they fall back to the matching reload.
                    DialogHelper.showMessageDialog(christmasActivity, "date_tv", new ChristmasActionHandler(christmasActivity, 7));
                    return;
                } else {
                    christmasActivity.reloadTv();
                    return;
                }
            case 7:
                if (!christmasActivity.preferences.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(christmasActivity, "date_movies", new ChristmasActionHandler(christmasActivity, 3));
                    return;
                } else {
                    christmasActivity.reloadMovies();
                    return;
                }
            case 8:
                if (!christmasActivity.preferences.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(christmasActivity, "date_series", new ChristmasActionHandler(christmasActivity, 4));
                    return;
                } else {
                    christmasActivity.reloadSeries();
                    return;
                }
            case 9:
                int i4 = ChristmasActivity.INITIAL_STATE;
                christmasActivity.getClass();
                christmasActivity.startActivity(new Intent(christmasActivity, NotificationsActivity.class));
                return;
            case 10:
                int i5 = ChristmasActivity.INITIAL_STATE;
                if (christmasActivity.hasTvDates()) {
                    christmasActivity.startActivity(new Intent(christmasActivity, CatchUpActivity.class));
                    return;
                }
                return;
            case 11:
                int i6 = ChristmasActivity.INITIAL_STATE;
                if (christmasActivity.hasTvDates()) {
                    christmasActivity.startActivity(new Intent(christmasActivity, RadioActivity.class));
                    return;
                }
                return;
            case 12:
                int i7 = ChristmasActivity.INITIAL_STATE;
                christmasActivity.getClass();
                christmasActivity.startActivity(new Intent(christmasActivity, DownloadActivity.class));
                return;
            case 13:
                int i8 = ChristmasActivity.INITIAL_STATE;
                christmasActivity.getClass();
                christmasActivity.startActivity(new Intent(christmasActivity, ProfileActivity.class));
                return;
            default:
                int i9 = ChristmasActivity.INITIAL_STATE;
                // Any kind outside 0 to 13 lands here and shows the rating dialog with
                // ChristmasActionHandler kind 0.
                DialogHelper.showRatingDialog(christmasActivity, new ChristmasActionHandler(christmasActivity, 0));
                return;
        }
    }
}
