/*
 * Routes taps on the Sports screen; the kind given at attach time decides whether a tap opens
 * another activity, shows a dialog or starts loading a content page. Movie, series and TV entries
 * check the stored date first, and with no date the tap loads that page instead. Dialogs receive a
 * SportsActionCallback whose kind selects what its retry or action does. Multi-screen, catch-up,
 * radio and the TV date dialog are gated by hasTvDates and ignore the tap when it is false.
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
import br.com.zalvinix.lite.activity.ui.SportsActivity;

/**
 * Sports activity navigation and dialog triggers.
 */
public final class SportsClickListener implements View.OnClickListener {
    public final SportsActivity activity;
    /**
     * Values 0 to 13 select specific actions; any larger value acts as the live TV entry.
     */
    public final int kind;

    public SportsClickListener(SportsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0, kind 1 and the default case each open MovieActivity, SeriesActivity or
        // EPGTwoActivity once a date exists. The movie and live TV screens are given "pageType"
        // "online".
        switch (this.kind) {
            case 0: {
                if (this.activity.contentStore.getDate("date_movies").isEmpty()) {
                    this.activity.loadMoviePage();
                    return;
                }
                Intent movieIntent = new Intent(this.activity, MovieActivity.class);
                movieIntent.putExtra("pageType", "online");
                this.activity.startActivity(movieIntent);
                return;
            }
            case 1: {
                if (this.activity.contentStore.getDate("date_series").isEmpty()) {
                    this.activity.loadSeriesPage();
                    return;
                }
                this.activity.startActivity(new Intent(this.activity, SeriesActivity.class));
                return;
            }
            case 2: {
                // Both checks must pass. The dialog's callback kind 1 makes retry call syncData
                // rather than reload a page.
                if (this.activity.hasTvDates()
                        && !this.activity.contentStore.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(this.activity, "date_tv",
                            new SportsActionCallback(this.activity, 1));
                }
                return;
            }
            case 3: {
                if (this.activity.hasTvDates()) {
                    this.activity.startActivity(new Intent(this.activity,
                            MultipleScreenActivity.class));
                }
                return;
            }
            case 4: {
                // Kinds 4 to 6 show a date dialog instead of opening the section. Callback kinds
                // 4, 7 and 3 make retry reload TV, movies and series respectively.
                if (this.activity.contentStore.getDate("date_tv").isEmpty()) {
                    this.activity.loadTvPage();
                    return;
                }
                DialogHelper.showMessageDialog(this.activity, "date_tv",
                        new SportsActionCallback(this.activity, 4));
                return;
            }
            case 5: {
                if (this.activity.contentStore.getDate("date_movies").isEmpty()) {
                    this.activity.loadMoviePage();
                    return;
                }
                DialogHelper.showMessageDialog(this.activity,
                        "date_movies", new SportsActionCallback(this.activity, 7));
                return;
            }
            case 6: {
                if (this.activity.contentStore.getDate("date_series").isEmpty()) {
                    this.activity.loadSeriesPage();
                    return;
                }
                DialogHelper.showMessageDialog(this.activity,
                        "date_series", new SportsActionCallback(this.activity, 3));
                return;
            }
            case 7: {
                this.activity.startActivity(new Intent(this.activity,
                        NotificationsActivity.class));
                return;
            }
            case 8: {
                // Catch-up (kind 8) and radio (kind 9) need hasTvDates, like multi-screen. Kinds
                // 7, 10, 11 and 13 open their screens without any check.
                if (this.activity.hasTvDates()) {
                    this.activity.startActivity(new Intent(this.activity,
                            CatchUpActivity.class));
                }
                return;
            }
            case 9: {
                if (this.activity.hasTvDates()) {
                    this.activity.startActivity(new Intent(this.activity,
                            RadioActivity.class));
                }
                return;
            }
            case 10: {
                this.activity.startActivity(new Intent(this.activity,
                        DownloadActivity.class));
                return;
            }
            case 11: {
                this.activity.startActivity(new Intent(this.activity,
                        ProfileActivity.class));
                return;
            }
            case 12: {
                // A confirmed logout dialog ends in the callback's onAction.
                DialogHelper.showRatingDialog(this.activity,
                        new SportsActionCallback(this.activity, 2));
                return;
            }
            case 13: {
                this.activity.startActivity(new Intent(this.activity,
                        SettingActivity.class));
                return;
            }
            default: {
                // Every kind above 13 lands here.
                if (this.activity.contentStore.getDate("date_tv").isEmpty()) {
                    this.activity.loadTvPage();
                    return;
                }
                Intent liveIntent = new Intent(this.activity, EPGTwoActivity.class);
                liveIntent.putExtra("pageType", "online");
                this.activity.startActivity(liveIntent);
                return;
            }
        }
    }
}
