/*
 * Dialog callback for RamadanActivity. onRetry uses mode to pick which data load to repeat, while
 * onAction ignores mode and leaves the screen for UsersListActivity, logging the user out first
 * when a session is active. NavigationClickListener creates it with mode 0 for the date_tv dialog
 * of its case 3, with 5, 6 and 7 for the date_tv, date_movies and date_series dialogs, and with 1
 * for the rating dialog.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import br.com.zalvinix.lite.activity.UsersListActivity;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import app.dialog.ActionCallback;
import app.dialog.ActivityCallback;
import app.dialog.CancelCallback;
import app.iptv.IptvStore;

public final class DateCheckCallback implements ActionCallback, ActivityCallback, CancelCallback {
    public final int mode;
    public final RamadanActivity activity;

    public DateCheckCallback(RamadanActivity ramadanActivity, int mode) {
        this.mode = mode;
        this.activity = ramadanActivity;
    }

    @Override
    public void onRetry() {
        RamadanActivity ramadanActivity = this.activity;
        // Mode 0 alone calls syncData; 2, 4 and 5 reload section one, 3 and 6 reload section two,
        // and 7, 1 and any other value fall to section three.
        switch (this.mode) {
            case 0: {
                int state = RamadanActivity.stateCode;
                ramadanActivity.syncData();
                return;
            }
            case 2: {
                int state = RamadanActivity.stateCode;
                ramadanActivity.reloadSectionOne();
                return;
            }
            case 3: {
                int state = RamadanActivity.stateCode;
                ramadanActivity.reloadSectionTwo();
                return;
            }
            case 4: {
                int state = RamadanActivity.stateCode;
                ramadanActivity.reloadSectionOne();
                return;
            }
            case 5: {
                int state = RamadanActivity.stateCode;
                ramadanActivity.reloadSectionOne();
                return;
            }
            case 6: {
                int state = RamadanActivity.stateCode;
                ramadanActivity.reloadSectionTwo();
                return;
            }
            case 7: {
                int state = RamadanActivity.stateCode;
                ramadanActivity.reloadSectionThree();
                return;
            }
            default: {
                int state = RamadanActivity.stateCode;
                ramadanActivity.reloadSectionThree();
                return;
            }
        }
    }

    @Override
    public void onAction() {
        int state = RamadanActivity.stateCode;
        RamadanActivity ramadanActivity = this.activity;
        Intent intent = new Intent(ramadanActivity, UsersListActivity.class);
        // On the logged-in path the cached lists are cleared before logout, the task flags are set
        // and "from" is empty; otherwise only "from" is set, to "app".
        if (ramadanActivity.settingsStore.isLoggedIn()) {
            new IptvStore(ramadanActivity, 5).clearCachedLists();
            ramadanActivity.settingsStore.logout();
            // New task and clear task, so the users list becomes the only screen.
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(ramadanActivity, ramadanActivity.getString(2131951952), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        ramadanActivity.startActivity(intent);
        // finish runs after startActivity on both paths, so RamadanActivity does not stay behind
        // the users list.
        ramadanActivity.finish();
    }
}
