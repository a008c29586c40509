/*
 * Handles a launcher dialog button press by mode. Mode 0 reruns checkStartupState and mode 1
 * closes the launcher. Mode 2 opens the system screen that lets this app install from unknown
 * sources. Any other mode shows a short toast saying installation cannot continue without that
 * permission.
 */
package br.com.zalvinix.lite.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LauncherActivity activity;

    public LauncherDialogClickListener(LauncherActivity launcherActivity, int i) {
        this.mode = i;
        this.activity = launcherActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LauncherActivity launcherActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i2 = LauncherActivity.DEFAULT_FLAGS;
                launcherActivity.checkStartupState();
                return;
            case 1:
                int i3 = LauncherActivity.DEFAULT_FLAGS;
                launcherActivity.finish();
                return;
            case 2:
                int i4 = LauncherActivity.DEFAULT_FLAGS;
                launcherActivity.getClass();
                try {
                    // On a device with no activity for this settings action,
                    // startActivityForResult throws and the catch shows a long toast explaining
                    // the permission is needed.
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    // The package: URI points the settings screen at this app; its outcome returns
                    // to LauncherActivity with request code 1001.
                    intent.setData(Uri.parse("package:" + launcherActivity.getPackageName()));
                    launcherActivity.startActivityForResult(intent, 1001);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(launcherActivity, "Este aplicativo precisa de permissão para instalar aplicativos de fontes desconhecidas.", 1).show();
                    return;
                }
            default:
                int i5 = LauncherActivity.DEFAULT_FLAGS;
                launcherActivity.getClass();
                Toast.makeText(launcherActivity, "A instalação não pode continuar sem a permissão.", 0).show();
                return;
        }
    }
}
