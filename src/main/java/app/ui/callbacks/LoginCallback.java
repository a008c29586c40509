/*
 * Handles login-related callbacks for OneUIActivity. As a LoginStartListener it drives two
 * sections keyed by mode: 0 is the date_movies section on secondProgressBar and retryHandler, and
 * 1 is the date_tv section on firstProgressBar and delayHandler. onStart zeroes the section's
 * counter and bar before onResult posts a ProgressTicker2 to finish them. As a LoginListener,
 * onLogin ignores mode and either stores the account on result "1" or wipes stored data on "error
 * 300". Unlike ContentLoadCallback2, neither result path here starts another section load.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import br.com.zalvinix.lite.activity.ui.OneUIActivity;
import br.com.zalvinix.lite.utils.Toasty;
import app.dialog.DialogHelper;
import app.login.LoginListener;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;
import prefs.AppPreferences;

public final class LoginCallback implements LoginStartListener, LoginListener {
    /**
     * onStart only handles 0 and 1 and does nothing for other values, while onResult treats every
     * value other than 0 as the date_tv section.
     */
    public final int mode;
    public final OneUIActivity activity;

    public LoginCallback(OneUIActivity oneUIActivity, int mode) {
        this.mode = mode;
        this.activity = oneUIActivity;
    }

    private final void proceedToHome() {
    }

    @Override // listeners.LoginStartListener
    public final void onStart() {
        switch (this.mode) {
            case 0:
                this.activity.progressDialog.show();
                this.activity.findViewById(2131428607).setVisibility(View.VISIBLE);
                this.activity.secondProgressBar.setVisibility(View.VISIBLE);
                // The counter is reset because ProgressTicker2 mode 1, posted later by onResult,
                // only advances while loadAttempts is below 100.
                this.activity.loadAttempts = 0;
                this.activity.secondProgressBar.setProgress(0);
                this.activity.retryHandler.postDelayed(new ProgressIncrementer(this, 17), 20L);
                return;
            case 1:
                this.activity.progressDialog.show();
                this.activity.findViewById(2131428606).setVisibility(View.VISIBLE);
                this.activity.findViewById(2131428605).setVisibility(View.VISIBLE);
                this.activity.findViewById(2131428598).setVisibility(View.VISIBLE);
                this.activity.findViewById(2131428610).setVisibility(View.VISIBLE);
                this.activity.firstProgressBar.setVisibility(View.VISIBLE);
                this.activity.loadState = 0;
                this.activity.firstProgressBar.setProgress(0);
                this.activity.delayHandler.postDelayed(new ProgressIncrementer(this, 19), 20L);
                return;
            default:
                return;
        }
    }

    @Override // listeners.LoginStartListener
    public void onResult(String result, String message) {
        OneUIActivity oneUIActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Skipped while the activity is finishing, so no dialog or view is touched on a
                // closing screen.
                if (oneUIActivity.isFinishing()) {
                    return;
                }
                oneUIActivity.progressDialog.dismiss();
                // A null result throws here. "1" saves the date and lets the ticker finish the
                // bar; "3" shows the supplied message, and any other value shows a fixed string
                // resource, both after the date is cleared and the bar hidden.
                if (result.equals("1")) {
                    oneUIActivity.retryHandler.postDelayed(new ProgressTicker2(oneUIActivity, 1), 10L);
                    oneUIActivity.settingsStore.saveDate("date_movies");
                    oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_movies"), "date_movies", Boolean.FALSE);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951654), 0).show();
                    return;
                }
                oneUIActivity.settingsStore.clearDate("date_movies");
                oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_movies"), "date_movies", Boolean.TRUE);
                oneUIActivity.secondProgressBar.setVisibility(View.GONE);
                if (result.equals("3")) {
                    Toasty.makeText(oneUIActivity, true, message, 0);
                    return;
                } else {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951782), 0).show();
                    return;
                }
            default:
                if (oneUIActivity.isFinishing()) {
                    return;
                }
                oneUIActivity.progressDialog.dismiss();
                if (result.equals("1")) {
                    // Syncs firstProgressBar with loadState before ticker mode 3 continues
                    // counting from that value.
                    oneUIActivity.firstProgressBar.setProgress(oneUIActivity.loadState);
                    oneUIActivity.delayHandler.postDelayed(new ProgressTicker2(oneUIActivity, 3), 10L);
                    oneUIActivity.settingsStore.saveDate("date_tv");
                    oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_tv"), "date_tv", Boolean.FALSE);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951654), 0).show();
                    return;
                }
                oneUIActivity.settingsStore.clearDate("date_tv");
                oneUIActivity.updateDateSection(app.util.DateFlagReader.read(oneUIActivity.settingsStore, "date_tv"), "date_tv", Boolean.TRUE);
                oneUIActivity.firstProgressBar.setVisibility(View.GONE);
                if (result.equals("3")) {
                    Toasty.makeText(oneUIActivity, true, message, 0);
                    return;
                } else {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951782), 0).show();
                    return;
                }
        }
    }

    @Override // listeners.LoginListener
    public void onLogin(String result, Credentials clientCallback, Account panelData, String xtreamUrlLink) {
        // The "error 300" reset runs before the isFinishing check, so stored data is wiped even on
        // a closing screen; since "error 300" is not "1", the method then returns.
        boolean equals = result.equals("error 300");
        OneUIActivity oneUIActivity = this.activity;
        if (equals) {
            oneUIActivity.settingsStore.logout();
            oneUIActivity.settingsStore.resetData();
            DialogHelper.showLoadingDialog(oneUIActivity);
        }
        if (oneUIActivity.isFinishing() || !result.equals("1")) {
            return;
        }
        // Only result "1" on a live activity gets here: credentials and account go to
        // settingsStore, then the islogged flag is written through the store's editor, whose apply
        // updates memory at once and writes to disk in the background.
        oneUIActivity.settingsStore.saveCredentials(clientCallback, panelData);
        AppPreferences settingsStore = oneUIActivity.settingsStore;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settingsStore.editor;
        editor.putBoolean("islogged", true);
        editor.apply();
    }
}
