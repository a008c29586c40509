/*
 * Turns a dialog's retry or confirm action into work on a VUIActivity. The integer passed at
 * construction chooses which content section onRetry reloads. onAction logs the user out when a
 * session exists. On both of its paths it then opens the user list screen and finishes the current
 * activity. LongClickHandler creates these with kinds 3, 4 and 5 for its movies, TV and series
 * prompts.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.dialog.ActionCallback;
import app.dialog.ActivityCallback;
import app.dialog.CancelCallback;
import app.iptv.IptvStore;
import br.com.zalvinix.lite.activity.UsersListActivity;
import br.com.zalvinix.lite.activity.ui.VUIActivity;

public final class ActionCallback2 implements ActionCallback, ActivityCallback, CancelCallback {
    /**
     * Selects the section for onRetry: 1, 4 and 6 reload the TV page, 2 the TV content, and 5 and
     * 7 the series page. Kind 3, 0 or any other value reloads the movie page.
     */
    private final int kind;
    private final VUIActivity activity;

    public ActionCallback2(VUIActivity vUIActivity, int i) {
        this.kind = i;
        this.activity = vUIActivity;
    }

    @Override
    public void onRetry() {
        VUIActivity vUIActivity = this.activity;
        switch (kind) {
            case 1:
                int i = VUIActivity.DEFAULT_INDEX;
                vUIActivity.loadTvPage();
                return;
            case 2:
                int i2 = VUIActivity.DEFAULT_INDEX;
                vUIActivity.loadTvContent();
                return;
            case 3:
                int i3 = VUIActivity.DEFAULT_INDEX;
                vUIActivity.loadMoviePage();
                return;
            case 4:
                int i4 = VUIActivity.DEFAULT_INDEX;
                vUIActivity.loadTvPage();
                return;
            case 5:
                int i5 = VUIActivity.DEFAULT_INDEX;
                vUIActivity.loadSeriesPage();
                return;
            case 6:
                int i6 = VUIActivity.DEFAULT_INDEX;
                vUIActivity.loadTvPage();
                return;
            case 7:
                int i7 = VUIActivity.DEFAULT_INDEX;
                vUIActivity.loadSeriesPage();
                return;
            default:
                int i8 = VUIActivity.DEFAULT_INDEX;
                vUIActivity.loadMoviePage();
                return;
        }
    }

    @Override
    public void onAction() {
        int i = VUIActivity.DEFAULT_INDEX;
        VUIActivity vUIActivity = this.activity;
        vUIActivity.getClass();
        Intent intent = new Intent(vUIActivity, UsersListActivity.class);
        // When logged in, the cached lists are cleared before logout, the task flags and an empty
        // "from" extra go on the intent, and a toast is shown. Otherwise "from" is set to "app"
        // and the session is left as it is.
        if (vUIActivity.contentStore.isLoggedIn()) {
            new IptvStore(vUIActivity, 5).clearCachedLists();
            vUIActivity.contentStore.logout();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(vUIActivity, vUIActivity.getString(2131951952), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        vUIActivity.startActivity(intent);
        vUIActivity.finish();
    }
}
