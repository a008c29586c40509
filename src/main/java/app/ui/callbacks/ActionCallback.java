/*
 * Turns dialog responses into actions on a OneUIActivity, with the behaviour picked by the kind
 * given at construction. onRetry reloads or syncs one section chosen by kind. onAction always goes
 * to the users list and finishes the host, and it logs out first when someone is logged in. Menu
 * listeners create instances with different kinds.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.UsersListActivity;
import br.com.zalvinix.lite.activity.ui.OneUIActivity;

import app.dialog.ActivityCallback;
import app.dialog.CancelCallback;
import app.iptv.IptvStore;

/**
 * Dialog callback bound to a {@link OneUIActivity} and a {@code kind} index:
 * {@link #onAction()} loads or reloads the section chosen by the index,
 * {@link #onCancel()} logs out (if logged in) and opens the users list.
 */
public final class ActionCallback implements app.dialog.ActionCallback, ActivityCallback, CancelCallback {

    public final int kind;

    public ActionCallback(OneUIActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onRetry() {
        final OneUIActivity activity = host;
        // Kinds 1, 3 and 7 reload section one, 4 and 6 reload section two, 2 runs syncData, and 5
        // or any other value (such as 0) reloads section three.
        switch (kind) {
            case 1:
                activity.reloadSectionOne();
                return;
            case 2:
                activity.syncData();
                return;
            case 3:
                activity.reloadSectionOne();
                return;
            case 4:
                activity.reloadSectionTwo();
                return;
            case 5:
                activity.reloadSectionThree();
                return;
            case 6:
                activity.reloadSectionTwo();
                return;
            case 7:
                activity.reloadSectionOne();
                return;
            default:
                activity.reloadSectionThree();
        }
    }

    @Override
    public void onAction() {
        final OneUIActivity activity = host;
        Intent intent = new Intent(activity, UsersListActivity.class);
        // When logged in, cached lists are cleared and the session ended before leaving; the
        // intent gets a fixed flag value and an empty "from" extra, versus "from"="app" otherwise.
        if (activity.settingsStore.isLoggedIn()) {
            new IptvStore(activity, 5).clearCachedLists();
            activity.settingsStore.logout();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(activity,
                    activity.getString(R.string.logged_out_successfully),
                    Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // The host is finished on both branches, right after the new screen is started.
        activity.finish();
    }

    public final OneUIActivity host;
}
