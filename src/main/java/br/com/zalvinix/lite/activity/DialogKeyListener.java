/*
 * Handles the Back key on two dialogs, so that leaving them either closes the app or continues its
 * startup flow, depending on AppConfig.exitOnBack. Mode 0 serves LauncherActivity, where payload
 * is the Dialog itself. Any other mode serves DialogActivity, where payload is an ActivityCallback
 * whose host is the activity to route.
 */
package br.com.zalvinix.lite.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import base.BaseActivity;
import config.AppConfig;
import app.dialog.DialogHelper;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final BaseActivity host;
    public final Object payload;

    public DialogKeyListener(BaseActivity baseActivity, Object obj, int i) {
        this.mode = i;
        this.host = baseActivity;
        this.payload = obj;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean z = false;
        Object obj = this.payload;
        BaseActivity baseActivity = this.host;
        // The payload's type depends on mode, so a listener built with the wrong pairing fails
        // with a ClassCastException on the first Back release.
        switch (this.mode) {
            case 0:
                int i2 = LauncherActivity.DEFAULT_FLAGS;
                LauncherActivity launcherActivity = (LauncherActivity) baseActivity;
                launcherActivity.getClass();
                // Back key released
                if (i == 4 && keyEvent.getAction() == 1) {
                    if (AppConfig.exitOnBack) {
                        ((Dialog) obj).dismiss();
                        // finishAffinity closes this activity and those below it in the same task,
                        // so the app exits instead of going back one screen.
                        launcherActivity.finishAffinity();
                    } else {
                        ((Dialog) obj).dismiss();
                        launcherActivity.startNextScreen();
                    }
                    // Returning true consumes the release, so the dialog's own Back handling does
                    // not also run; other keys return false and keep their default behaviour.
                    return true;
                }
                return false;
            default:
                if (i == 4 && keyEvent.getAction() == 1) {
                    if (AppConfig.exitOnBack) {
                        DialogHelper.dismissCurrent();
                        ((DialogActivity) baseActivity).finishAffinity();
                    } else {
                        DialogHelper.dismissCurrent();
                        int i3 = DialogActivity.DEFAULT_CODE;
                        ((DialogActivity) ((ActivityCallback) obj).host).routeByLoginType();
                    }
                    z = true;
                }
                return z;
        }
    }
}
