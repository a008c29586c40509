package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.dialog.ActionCallback;
import app.dialog.ActivityCallback;
import app.dialog.CancelCallback;
import app.iptv.IptvStore;
import br.com.zalvinix.lite.activity.UsersListActivity;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;

/**
 * Handler for the dialog actions of ChristmasActivity. One instance, configured with a
 * {@code mode}, serves as the {@link ActionCallback}, {@link ActivityCallback} and
 * {@link CancelCallback} passed to the DialogHelper entry points.
 * <ul>
 *   <li>{@link #runModeAction()} - the confirmed action of a dialog, chosen by mode.</li>
 *   <li>{@link #openUsersList()} - navigate to UsersListActivity.</li>
 * </ul>
 */
public final class ChristmasActionHandler implements ActionCallback, ActivityCallback, CancelCallback {

    public final ChristmasActivity activity;
    public final int mode;

    public ChristmasActionHandler(ChristmasActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    /** Confirmed action of a dialog; the mode selects which section is reloaded. */
    @Override
    public void onRetry() {
        ChristmasActivity a = activity;
        // DateLongClickListener passes 6 for TV, 5 for movies and 8 for series. 8 has no case of
        // its own, so it reaches reloadSeries through the default branch, as does any other
        // unlisted mode.
        switch (mode) {
            case 1:
                a.reloadTv();
                break;
            case 2:
                a.loadTv();
                break;
            case 3:
                a.reloadMovies();
                break;
            case 4:
                a.reloadSeries();
                break;
            case 5:
                a.reloadMovies();
                break;
            case 6:
                a.reloadTv();
                break;
            case 7:
                a.reloadTv();
                break;
            default:
                a.reloadSeries();
                break;
        }
    }

    /** Navigate to UsersListActivity (switch-user flow). */
    @Override
    public void onAction() {
        ChristmasActivity a = activity;
        Intent usersIntent = new Intent(a, UsersListActivity.class);

        // On the reset path the cached lists and stored preferences are cleared before the users
        // list starts. NEW_TASK with CLEAR_TASK drops the whole back stack, so no screen built on
        // the old data can be returned to.
        if (a.preferences.isLoggedIn()) {
            // Clear the cached lists and stored data, then start the users list as a new task.
            new IptvStore(a, 5).clearCachedLists();
            a.preferences.logout();

            usersIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // An empty "from" marks the reset path and "app" marks a plain user switch, so
            // UsersListActivity can tell the two apart.
            usersIntent.putExtra("from", "");
            Toast.makeText(a, a.getString(2131951952), Toast.LENGTH_SHORT).show();
        } else {
            usersIntent.putExtra("from", "app");
        }

        a.startActivity(usersIntent);
        // This screen finishes in both branches, after the start request.
        a.finish();
    }
}
