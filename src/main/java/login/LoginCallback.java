package login;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.dialog.DialogHelper;
import app.login.LoginListener;
import app.model.Account;
import app.model.Credentials;
import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.utils.AppUtils;
import model.UserAccount;
import prefs.AppPreferences;

/**
 * Signs in again with a saved "xui" or "stream" account. The welcome dialog stays up while the
 * panel answers; a good answer stores the account like a fresh sign-in and opens the home screen.
 * On the start screen a refused or expired login signs out, and the start goes on to the source picker.
 */
public final class LoginCallback implements LoginListener {
    public final Activity activity;
    public final Dialog dialog;
    public final UserAccount account;

    public LoginCallback(Activity activity, Dialog dialog, UserAccount account) {
        this.activity = activity;
        this.dialog = dialog;
        this.account = account;
    }

    @Override
    public final void onStart() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public final void onLogin(String status, Credentials credentials, Account panelAccount, String formats) {
        if (activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
        if (!status.equals("1") && activity instanceof LauncherActivity) {
            AppPreferences prefs = new AppPreferences(activity, 3);
            prefs.logout();
            prefs.resetData();
            Toast.makeText(activity, activity.getString(2131951776), 0).show();
            ((LauncherActivity) activity).startNextScreen();
        } else if (status.equals("error 300")) {
            DialogHelper.showLoadingDialog(activity);
        } else if (!status.equals("1")) {
            Toast.makeText(activity, activity.getString(2131951776), 0).show();
        } else {
            AppPreferences prefs = new AppPreferences(activity, 3);
            prefs.saveAccountData(account.userId);
            prefs.saveCredentials(credentials, panelAccount);
            prefs.setLoginType("xui".equals(account.type) ? "one_ui" : "stream");
            prefs.saveFormat(formats.contains("m3u8") ? 2 : (formats.isEmpty() ? 0 : 1));
            prefs.saveUsername(account.userName);
            SharedPreferences.Editor editor = prefs.editor;
            editor.putBoolean("first_open", false);
            editor.putBoolean("islogged", true);
            editor.putBoolean("autologin", true);
            editor.apply();
            AppUtils.goHome(activity);
        }
    }
}
