/*
 * Dispatches a tap on a OneUIActivity menu entry by the index given at construction. Some entries
 * open a screen directly. Others first check whether settingsStore holds a date for the section
 * and then either open the section or start its reload. The rest show a dialog wired to an
 * ActionCallback, whose kind decides what a later retry reloads. Entries 5, 6, 11 and 12 do
 * nothing unless isLiveAllowed returns true.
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
import br.com.zalvinix.lite.activity.ui.OneUIActivity;

import app.dialog.DialogHelper;

/** Click listener shared by the {@code OneUIActivity} menu entries; the index selects the entry. */
public final class MenuClickListener implements View.OnClickListener {

    public MenuClickListener(OneUIActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        final OneUIActivity activity = host;
        switch (index) {
            case 0:
                // If the dialog calls onRetry, kind 0 falls into ActionCallback's default branch
                // and reloads section three.
                DialogHelper.showRatingDialog(activity, new ActionCallback(activity, 0));
                return;
            case 1:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            case 2:
                // Entries 2 to 4 pair date_tv, date_movies and date_series with reloadSectionOne,
                // Two and Three; an empty date starts the reload instead of opening the screen.
                if (activity.settingsStore.getDate("date_tv").isEmpty()) {
                    activity.reloadSectionOne();
                    return;
                }
                Intent epgIntent = new Intent(activity, EPGTwoActivity.class);
                epgIntent.putExtra("pageType", "online");
                activity.startActivity(epgIntent);
                return;
            case 3:
                if (activity.settingsStore.getDate("date_movies").isEmpty()) {
                    activity.reloadSectionTwo();
                    return;
                }
                Intent movieIntent = new Intent(activity, MovieActivity.class);
                movieIntent.putExtra("pageType", "online");
                activity.startActivity(movieIntent);
                return;
            case 4:
                if (activity.settingsStore.getDate("date_series").isEmpty()) {
                    activity.reloadSectionThree();
                    return;
                }
                activity.startActivity(new Intent(activity, SeriesActivity.class));
                return;
            case 5:
                // Both conditions are needed; the dialog's kind 2 makes a retry run syncData
                // rather than a section reload, and without a TV date the tap does nothing.
                if (activity.isLiveAllowed() && !activity.settingsStore.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv",
                            new ActionCallback(activity, 2));
                }
                return;
            case 6:
                if (activity.isLiveAllowed()) {
                    activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                }
                return;
            case 7:
                // Entries 7 to 9 invert entries 2 to 4 when a date exists: a prompt is shown with
                // kinds 7, 4 and 8, which ActionCallback maps to sections one, two and three;
                // without a date the reload starts at once.
                if (!activity.settingsStore.getDate("date_tv").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_tv",
                            new ActionCallback(activity, 7));
                    return;
                }
                activity.reloadSectionOne();
                return;
            case 8:
                if (!activity.settingsStore.getDate("date_movies").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_movies",
                            new ActionCallback(activity, 4));
                    return;
                }
                activity.reloadSectionTwo();
                return;
            case 9:
                if (!activity.settingsStore.getDate("date_series").isEmpty()) {
                    DialogHelper.showMessageDialog(activity, "date_series",
                            new ActionCallback(activity, 8));
                    return;
                }
                activity.reloadSectionThree();
                return;
            case 10:
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            case 11:
                if (activity.isLiveAllowed()) {
                    activity.startActivity(new Intent(activity, CatchUpActivity.class));
                }
                return;
            case 12:
                if (activity.isLiveAllowed()) {
                    activity.startActivity(new Intent(activity, RadioActivity.class));
                }
                return;
            case 13:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            // Any index above 13 or below 0 opens the profile screen.
            default:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
        }
    }

    public final int index;

    public final OneUIActivity host;
}
