/*
 * Carries out choices made in the Sports screen's dialogs. onRetry reloads a content page or syncs
 * data according to kind. onAction either ends the session or moves on to the user list. The kind
 * is fixed by the listener that built the dialog.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.dialog.ActivityCallback;
import app.dialog.ActionCallback;
import app.dialog.CancelCallback;
import app.iptv.IptvStore;
import br.com.zalvinix.lite.activity.UsersListActivity;
import br.com.zalvinix.lite.activity.ui.SportsActivity;

/**
 * Sports activity dialog callbacks that reload a page or switch the user.
 */
public final class SportsActionCallback implements ActivityCallback, CancelCallback, ActionCallback {
    public final SportsActivity activity;
    public final int kind;

    public SportsActionCallback(SportsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Kinds 0, 4 and 5 reload TV, and 6 and 7 reload movies. Kind 1 syncs. Kind 3 and every
        // other value, including 2, reloads series.
        switch (this.kind) {
            case 0: {
                this.activity.loadTvPage();
                return;
            }
            case 1: {
                this.activity.syncData();
                return;
            }
            case 3: {
                this.activity.loadSeriesPage();
                return;
            }
            case 4: {
                this.activity.loadTvPage();
                return;
            }
            case 5: {
                this.activity.loadTvPage();
                return;
            }
            case 6: {
                this.activity.loadMoviePage();
                return;
            }
            case 7: {
                this.activity.loadMoviePage();
                return;
            }
            default: {
                this.activity.loadSeriesPage();
                return;
            }
        }
    }

    @Override
    public void onAction() {
        // For a logged-in user, cached lists are cleared, the session is logged out, and flags
        // 268468224 (FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK) drop the back stack.
        // Otherwise "from" is set to "app". In both cases this activity finishes after starting
        // the user list.
        Intent manageUsersIntent = new Intent(this.activity, UsersListActivity.class);
        if (this.activity.contentStore.isLoggedIn()) {
            new IptvStore(this.activity, 5).clearCachedLists();
            this.activity.contentStore.logout();
            manageUsersIntent.setFlags(268468224);
            manageUsersIntent.putExtra("from", "");
            Toast.makeText(this.activity,
                    this.activity.getString(2131951952), 0).show();
        } else {
            manageUsersIntent.putExtra("from", "app");
        }
        this.activity.startActivity(manageUsersIntent);
        this.activity.finish();
    }
}
