/*
 * Routes callbacks from several screens back to the activity that created this object, picking the
 * behaviour by method and by the integer mode given to the constructor. Each method casts host to
 * the one activity it expects. openUserItem needs a UsersListActivity, onAction a PlaylistActivity
 * and onItemClick an EPGOneActivity. onIndexSelected needs a SettingAutomationActivity in mode 10
 * and a SettingUIActivity otherwise. onActivityResult needs a DetailsMovieActivity in mode 0, a
 * DownloadActivity in mode 2 and an OpenVPNActivity otherwise. Pairing an instance with the wrong
 * host fails with a ClassCastException at that cast.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.adapters.ItemClickListener2;
import br.com.zalvinix.lite.executor.TaskExecutor;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;
import holder.DialogHolder;
import app.dialog.ActionCallback;
import app.dialog.IndexSelectListener;
import app.dialog.WelcomeDialog;
import login.LoginCallback;
import model.Channel;
import model.UserAccount;
import base.BaseActivity;

import java.util.HashMap;

public final class ActivityCallback implements androidx.activity.result.ActivityResultCallback, ItemClickListener2, ActionCallback, IndexSelectListener {

    /**
     * Only onIndexSelected and onActivityResult branch on mode; the other methods ignore it and
     * rely on the host type alone.
     */
    public final int mode;
    public final BaseActivity host;

    /**
     * Checks index against the host's users list before reading it, so an index of -1 or
     * users.size() only shows a toast naming that index. Both login paths check the connection
     * first and only show an error toast when offline, starting no task.
     */
    public void openUserItem(int index) {
        UsersListActivity usersActivity = (UsersListActivity) this.host;
        if (index >= 0 && index < usersActivity.users.size()) {
            String username;
            String password;
            // "xui" and "stream" accounts log in through LoginCallback against the account's url,
            // user name and password. "playlist" accounts load from url. Any other type does nothing.
            if (((UserAccount) usersActivity.users.get(index)).type.equals("xui") || ((UserAccount) usersActivity.users.get(index)).type.equals("stream")) {
                UserAccount account = (UserAccount) usersActivity.users.get(index);
                if (!AppUtils2.isInternetConnected(usersActivity)) {
                    Toasty.makeText(usersActivity, Boolean.TRUE, usersActivity.getString(2131951775), 0);
                } else {
                    username = account.userName;
                    WelcomeDialog welcomeDialog = new WelcomeDialog(usersActivity, username);
                    LoginCallback loginCallback2 = new LoginCallback(usersActivity, welcomeDialog, account);
                    // The task gets the LoginCallback, which holds the welcome dialog and the
                    // account, plus the account url and credentials built from the user name and
                    // password.
                    new TaskExecutor(loginCallback2, account.url, AppUtils.buildCredentials(account.userName, account.password)).execute();
                }
            } else if (((UserAccount) usersActivity.users.get(index)).type.equals("playlist")) {
                username = ((UserAccount) usersActivity.users.get(index)).userName;
                // For playlist accounts the local named password holds the account's url, and that
                // url is what the task receives.
                password = ((UserAccount) usersActivity.users.get(index)).url;
                if (!AppUtils2.isInternetConnected(usersActivity)) {
                    Toasty.makeText(usersActivity, Boolean.TRUE, usersActivity.getString(2131951775), 0);
                } else {
                    // This path passes Boolean.FALSE and the url, with a DialogHolder built from
                    // 10, a welcome dialog and the user name, instead of a LoginCallback.
                    new TaskExecutor(usersActivity, Boolean.FALSE, password, new DialogHolder(10, usersActivity, new WelcomeDialog(usersActivity, username), username, false)).execute();
                }
            }
        } else {
            int obj = UsersListActivity.DEFAULT_FLAG;
            Toasty.makeText(usersActivity, Boolean.TRUE, "Posição fora dos limites: " + index, 0);
        }
    }

    /**
     * Stores the picked index as the setting value itself, with no range check. Mode 10 treats it
     * as the update interval, so index 6 shows "6 Hours"; any other mode treats it as the grid
     * size and shows the bare number.
     */
    @Override
    public final void onIndexSelected(int index) {
        BaseActivity baseActivity = this.host;
        switch (this.mode) {
            case 10:
                int obj = SettingAutomationActivity.DEFAULT_FLAG;
                SettingAutomationActivity settingActivity = (SettingAutomationActivity) baseActivity;
                Toasty.makeText(settingActivity, Boolean.TRUE, "Changed hours (" + index + ")", 1);
                settingActivity.updateIntervalHours = index;
                settingActivity.hoursLabel.setText(settingActivity.updateIntervalHours + " Hours");
                break;
            default:
                int obj2 = SettingUIActivity.defaultValue;
                SettingUIActivity uiActivity = (SettingUIActivity) baseActivity;
                Toasty.makeText(uiActivity, Boolean.TRUE, "Changed radius (" + index + ")", 1);
                uiActivity.gridSize = index;
                uiActivity.gridSizeText.setText(String.valueOf(index));
                break;
        }
    }

    /**
     * Signs out of the playlist: sets the login type to "none", clears the stored playlist JSON,
     * then opens UsersListActivity and closes this screen.
     */
    @Override
    public final void onAction() {
        PlaylistActivity playlistActivity = (PlaylistActivity) this.host;
        playlistActivity.accountManager.setLoginType("none");
        Intent intent = new Intent(playlistActivity, UsersListActivity.class);
        new HashMap();
        SharedPreferences.Editor editor = playlistActivity.getApplicationContext().getSharedPreferences("androidx.multidex_js_helper", 0).edit();
        try {
            // In SharedPreferences, putString with a null value removes the key. Any exception
            // while writing is swallowed, so navigation still happens.
            editor.putString("json_playlist", null);
            editor.apply();
        } catch (Exception e) {
        }
        intent.setFlags(268468224);
        intent.putExtra("from", "");
        Toast.makeText(playlistActivity, playlistActivity.getString(2131951952), 0).show();
        playlistActivity.startActivity(intent);
        // finish runs after startActivity so the playlist screen does not stay behind the users
        // list.
        playlistActivity.finish();
    }

    /**
     * The Channel argument is not used; the index alone marks the selection, moves the adapter's
     * focus and drives loadStreamData.
     */
    @Override
    public final void onItemClick(Channel item, int index) {
        EPGOneActivity epgActivity = (EPGOneActivity) this.host;
        epgActivity.selectedIndex = index;
        epgActivity.listAdapter.setFocusedPosition(index);
        epgActivity.loadStreamData();
    }

    /**
     * The type of value depends on mode: a Boolean permission result in modes 0 and 2, and an
     * ActivityResult otherwise. Mode 2 starts LoadTask with 4 only when permission was granted; a
     * denial only shows a message.
     */
    @Override
    public final void onActivityResult(Object value) {
        BaseActivity baseActivity = this.host;
        switch (this.mode) {
            case 0:
                Boolean result = (Boolean) value;
                int obj = DetailsMovieActivity.NO_FLAG;
                DetailsMovieActivity activity = (DetailsMovieActivity) baseActivity;
                Toast.makeText(activity, Boolean.TRUE.equals(result) ? "Permission granted" : activity.getResources().getString(2131951772), 0).show();
                break;
            case 2:
                Boolean granted = (Boolean) value;
                int obj3 = DownloadActivity.NO_REQUEST;
                DownloadActivity downloadActivity = (DownloadActivity) baseActivity;
                if (Boolean.TRUE.equals(granted)) {
                    new LoadTask(downloadActivity, 4).execute();
                    Toast.makeText(downloadActivity, "Permission granted", 0).show();
                } else {
                    Toast.makeText(downloadActivity, downloadActivity.getResources().getString(2131951772), 0).show();
                }
                break;
            default:
                androidx.activity.result.ActivityResult data = (androidx.activity.result.ActivityResult) value;
                int obj2 = OpenVPNActivity.DEFAULT_FLAG;
                OpenVPNActivity openVPNActivity = (OpenVPNActivity) baseActivity;
                // If the result code does not match or no data intent came back, nothing changes
                // and no toast is shown.
                if (data.getResultCode() == -1) {
                    Intent resultData = data.getData();
                    if (resultData != null) {
                        Uri uri = resultData.getData();
                        try {
                            // On success the statusText background changes and ToastRunnable 0 is
                            // queued. Any exception from reading the config gives a different
                            // background and ToastRunnable 1.
                            openVPNActivity.configText = openVPNActivity.readConfigFromUri(uri);
                            openVPNActivity.statusText.setBackgroundResource(2131231090);
                            // Posting with zero delay queues the toast on the main looper to run
                            // after the current callback returns.
                            new Handler(Looper.getMainLooper()).postDelayed(new ToastRunnable(openVPNActivity, 0), 0L);
                            break;
                        } catch (Exception e) {
                            openVPNActivity.statusText.setBackgroundResource(2131231085);
                            new Handler(Looper.getMainLooper()).postDelayed(new ToastRunnable(openVPNActivity, 1), 0L);
                            break;
                        }
                    }
                }
                break;
        }
    }

    public ActivityCallback(BaseActivity host, int i) {
        this.mode = i;
        this.host = host;
    }
}
