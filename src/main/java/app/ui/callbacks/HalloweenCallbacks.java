/*
 * Turns a dialog button press into an action on HalloweenActivity, with the variant given at
 * construction deciding what a retry reloads. The click and long-click listeners create the
 * instances and pick the variant that matches the list the dialog is about. onAction does not read
 * the variant.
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
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;

/**
 * Dialog callbacks for HalloweenActivity. onRetry: 0 runs the full load from TV, 1, 3 and 5 reload
 * TV, 6 and 7 reload movies, 4, 8 and any other value reload series. onAction logs out.
 */
public final class HalloweenCallbacks implements CancelCallback, ActivityCallback, ActionCallback {
    public final int variant;
    public final HalloweenActivity activity;

    public HalloweenCallbacks(HalloweenActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Example: a long press on the TV tile passes variant 3, so retry reaches reloadTvData.
        // The reload dialog from the movies tile passes 7 and reaches reloadMoviesData.
        switch (this.variant) {
            case 0:
                this.activity.syncData();
                break;
            case 1:
            case 3:
            case 5:
                this.activity.reloadTvData();
                break;
            case 6:
            case 7:
                this.activity.reloadMoviesData();
                break;
            default:
                this.activity.reloadSeriesData();
                break;
        }
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(this.activity, UsersListActivity.class);
        // A logged-in session has its cached lists cleared and its login removed, and the user
        // list opens with an empty "from" extra. Otherwise "from" is "app" and nothing is cleared.
        if (this.activity.preferences.isLoggedIn()) {
            new IptvStore(this.activity, 5).clearCachedLists();
            this.activity.preferences.logout();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(this.activity, this.activity.getString(R.string.message_88), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        this.activity.startActivity(intent);
        // Finishing removes the home screen from the back stack, so Back from the user list does
        // not return to it.
        this.activity.finish();
    }
}
