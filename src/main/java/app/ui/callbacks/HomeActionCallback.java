/*
 * Routes dialog answers from the home screen to BlackPantherActivity. The retry answer reloads one
 * content section, chosen by the mode the caller passed. The action answer leaves for the user
 * list, and when a user is logged in it first clears the cached lists and signs out.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.dialog.ActionCallback;
import app.dialog.ActivityCallback;
import app.dialog.CancelCallback;
import app.iptv.IptvStore;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.UsersListActivity;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;

// Dialog callbacks for BlackPantherActivity; mode picks the section reloaded by onRetry
public final class HomeActionCallback implements ActivityCallback, CancelCallback, ActionCallback {

    public final BlackPantherActivity activity;
    public final int mode;

    public HomeActionCallback(BlackPantherActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onRetry() {
        // Modes 0 and 3 call reloadTv, and so does any unlisted value: modes 2 and 8 from the home
        // listeners land there. Mode 1 calls loadTv instead of reloadTv. Modes 4 and 5 reload
        // movies, and modes 6 and 7 reload series.
        switch (mode) {
            case 0:
                activity.reloadTv();
                break;
            case 1:
                activity.loadTv();
                break;
            case 3:
                activity.reloadTv();
                break;
            case 4:
                activity.reloadMovies();
                break;
            case 5:
                activity.reloadMovies();
                break;
            case 6:
                activity.reloadSeries();
                break;
            case 7:
                activity.reloadSeries();
                break;
            default:
                activity.reloadTv();
                break;
        }
    }

    // Opens the user list, signing out first when the preferences ask for it
    @Override
    public void onAction() {
        Intent changeUser = new Intent(activity, UsersListActivity.class);
        if (activity.preferences.isLoggedIn()) {
            new IptvStore(activity, 5).clearCachedLists();
            activity.preferences.logout();
            // setFlags replaces every flag on the intent with this raw value; it does not add to
            // the existing flags.
            changeUser.setFlags(268468224);
            changeUser.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.onexit), Toast.LENGTH_SHORT).show();
        } else {
            changeUser.putExtra("from", "app");
        }
        activity.startActivity(changeUser);
        // Finishing here takes the home screen off the back stack, so going back from the user
        // list does not return to it.
        activity.finish();
    }
}
