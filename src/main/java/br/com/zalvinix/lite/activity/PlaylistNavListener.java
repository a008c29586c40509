/*
 * Handles clicks on the playlist screen's navigation buttons, with the kind given at construction
 * fixing the target. Kinds 0, 1, 3 and 4 open the notifications, downloads, settings and
 * multi-screen activities. Kind 5 opens live TV, and any other value opens movies; both pass
 * pageType "playlist". Kind 2 shows the rating dialog instead of navigating.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;

import app.dialog.DialogHelper;

public final class PlaylistNavListener implements View.OnClickListener {
    public final int kind;
    public final PlaylistActivity activity;

    public PlaylistNavListener(PlaylistActivity playlistActivity, int i) {
        this.kind = i;
        this.activity = playlistActivity;
    }

    @Override
    public final void onClick(View view) {
        PlaylistActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = PlaylistActivity.mode;
                activity.getClass();
                Intent intent = new Intent(activity, NotificationsActivity.class);
                activity.startActivity(intent);
                return;
            case 1:
                int i2 = PlaylistActivity.mode;
                activity.getClass();
                Intent intent2 = new Intent(activity, DownloadActivity.class);
                activity.startActivity(intent2);
                return;
            // Kind 2 starts no activity. The dialog is given an ActivityCallback of kind 8 bound
            // to the same activity.
            case 2:
                int i3 = PlaylistActivity.mode;
                DialogHelper.showRatingDialog(activity, new ActivityCallback(activity, 8));
                return;
            case 3:
                int i4 = PlaylistActivity.mode;
                activity.getClass();
                Intent intent3 = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent3);
                return;
            case 4:
                int i5 = PlaylistActivity.mode;
                activity.getClass();
                Intent intent4 = new Intent(activity, MultipleScreenActivity.class);
                activity.startActivity(intent4);
                return;
            case 5:
                int i6 = PlaylistActivity.mode;
                activity.getClass();
                Intent intent5 = new Intent(activity, LiveTvActivity.class);
                intent5.putExtra("pageType", "playlist");
                activity.startActivity(intent5);
                return;
            // Any kind outside 0 to 5, for example 6 or -1, lands here, so it opens the movie
            // screen rather than failing.
            default:
                int i7 = PlaylistActivity.mode;
                activity.getClass();
                Intent intent6 = new Intent(activity, MovieActivity.class);
                intent6.putExtra("pageType", "playlist");
                activity.startActivity(intent6);
                return;
        }
    }
}
