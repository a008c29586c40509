/*
 * Serves as the callback for the dialogs opened from GlossyActivity's click and long-click
 * handlers. onRetry reloads or syncs according to the variant. onAction leaves for
 * UsersListActivity, signing the user out first if logged in.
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
import br.com.zalvinix.lite.activity.ui.GlossyActivity;

public final class GlossyNavigationCallback implements CancelCallback, ActivityCallback, ActionCallback {
    public final int variant;
    public final GlossyActivity activity;

    public GlossyNavigationCallback(GlossyActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // 0 calls syncData. 1, 3 and 5 call loadLiveTv, and 6 and 7 call loadMovies. 4, 8 and any
        // other value, 2 included, call loadSeries.
        switch (this.variant) {
            case 0:
                int i = GlossyActivity.initialValue;
                this.activity.syncData();
                break;
            case 1:
                int i2 = GlossyActivity.initialValue;
                this.activity.loadLiveTv();
                break;
            case 3:
                int i3 = GlossyActivity.initialValue;
                this.activity.loadLiveTv();
                break;
            case 4:
                int i4 = GlossyActivity.initialValue;
                this.activity.loadSeries();
                break;
            case 5:
                int i5 = GlossyActivity.initialValue;
                this.activity.loadLiveTv();
                break;
            case 6:
                int i6 = GlossyActivity.initialValue;
                this.activity.loadMovies();
                break;
            case 7:
                int i7 = GlossyActivity.initialValue;
                this.activity.loadMovies();
                break;
            default:
                int i8 = GlossyActivity.initialValue;
                this.activity.loadSeries();
                break;
        }
    }

    @Override
    public void onAction() {
        int i = GlossyActivity.initialValue;
        Intent intent = new Intent(this.activity, UsersListActivity.class);
        // A logged-in user has the cached lists cleared through an IptvStore and is logged out.
        // The intent then starts a fresh task with "from" set to "", and a toast is shown.
        // Otherwise "from" is "app".
        if (this.activity.preferences.isLoggedIn()) {
            app.iptv.IptvStore userSession = new IptvStore(this.activity, 5);
            userSession.clearCachedLists();
            this.activity.preferences.logout();
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(this.activity, this.activity.getString(R.string.message_88), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        this.activity.startActivity(intent);
        // finish() follows startActivity on both paths, so this screen does not stay behind the
        // users list.
        this.activity.finish();
    }
}
