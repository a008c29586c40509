/*
 * Routes clicks on RamadanActivity's home controls, with mode fixing what one listener instance
 * does. Modes 0 to 2 open the TV, movies or series screen when that section's stored date is set
 * and otherwise reload the section. Modes 5 to 7 show a message dialog for the date key, whose
 * DateCheckCallback reloads the same section on retry. The remaining modes open other screens or
 * dialogs, some only when hasTvDate() is true. date_tv goes with reloadSectionOne, date_movies
 * with reloadSectionTwo and date_series with reloadSectionThree, matching DateCheckCallback's
 * retry modes.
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
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import app.dialog.DialogHelper;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; every value above 13 opens SettingActivity.
     */
    public final int mode;
    public final RamadanActivity activity;

    public NavigationClickListener(RamadanActivity ramadanActivity, int mode) {
        this.mode = mode;
        this.activity = ramadanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RamadanActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // An empty date_tv sends the click to reloadSectionOne instead of EPGTwoActivity;
                // modes 1 and 2 follow the same rule with their own date key, reload method and
                // screen.
                if (activity.settingsStore.getDate("date_tv").isEmpty()) {
                    activity.reloadSectionOne();
                    return;
                }
                Intent intent = new Intent(activity, EPGTwoActivity.class);
                intent.putExtra("pageType", "online");
                activity.startActivity(intent);
                return;
            case 1:
                if (activity.settingsStore.getDate("date_movies").isEmpty()) {
                    activity.reloadSectionTwo();
                    return;
                }
                Intent intent2 = new Intent(activity, MovieActivity.class);
                intent2.putExtra("pageType", "online");
                activity.startActivity(intent2);
                return;
            case 2:
                if (activity.settingsStore.getDate("date_series").isEmpty()) {
                    activity.reloadSectionThree();
                    return;
                } else {
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                    return;
                }
            case 3: {
                int state = RamadanActivity.stateCode;
                // Needs both hasTvDate() and a non-empty date_tv, and does nothing if either
                // fails, unlike case 5, which reloads. Its DateCheckCallback mode 0 calls syncData
                // on retry rather than a section reload.
                if (!activity.hasTvDate() || activity.settingsStore.getDate("date_tv").isEmpty()) {
                    return;
                }
                DialogHelper.showMessageDialog(activity, "date_tv", new DateCheckCallback(activity, 0));
                return;
            }
            case 4: {
                int state = RamadanActivity.stateCode;
                // Modes 4, 9 and 10 open their screen only when hasTvDate() is true and ignore the
                // click otherwise.
                if (activity.hasTvDate()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                    return;
                }
                return;
            }
            case 5:
                // Modes 5 to 7 pass their own number to DateCheckCallback, whose onRetry maps 5, 6
                // and 7 to sections one, two and three, the same reload used here when the date is
                // empty.
                if (!activity.settingsStore.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv", new DateCheckCallback(activity, 5));
                    return;
                } else {
                    activity.reloadSectionOne();
                    return;
                }
            case 6:
                if (!activity.settingsStore.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_movies", new DateCheckCallback(activity, 6));
                    return;
                } else {
                    activity.reloadSectionTwo();
                    return;
                }
            case 7:
                if (!activity.settingsStore.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_series", new DateCheckCallback(activity, 7));
                    return;
                } else {
                    activity.reloadSectionThree();
                    return;
                }
            case 8: {
                int state = RamadanActivity.stateCode;
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            }
            case 9: {
                int state = RamadanActivity.stateCode;
                if (activity.hasTvDate()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                    return;
                }
                return;
            }
            case 10: {
                int state = RamadanActivity.stateCode;
                if (activity.hasTvDate()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                    return;
                }
                return;
            }
            case 11: {
                int state = RamadanActivity.stateCode;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            }
            case 12: {
                int state = RamadanActivity.stateCode;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            }
            case 13: {
                int state = RamadanActivity.stateCode;
                // Mode 1 has no case of its own in DateCheckCallback.onRetry, so a retry from this
                // dialog falls to reloadSectionThree; onAction leads to UsersListActivity for
                // every mode.
                DialogHelper.showRatingDialog(activity, new DateCheckCallback(activity, 1));
                return;
            }
            default: {
                int state = RamadanActivity.stateCode;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }
        }
    }
}
