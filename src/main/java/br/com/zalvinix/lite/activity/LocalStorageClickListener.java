/*
 * Handles two LocalStorageActivity buttons. Mode 0 opens the system picker for videos in the
 * external media store, but only when storage permission is confirmed. Any other mode signs out by
 * setting login_type to "none", then opens SelectPlayerActivity and closes this screen.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import app.delegate.CompositeDelegate;

public final class LocalStorageClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final LocalStorageActivity activity;

    public LocalStorageClickListener(LocalStorageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LocalStorageActivity localStorageActivity = this.activity;
        switch (this.mode) {
            case 0:
                int obj = LocalStorageActivity.NONE;
                // A FALSE or null permission result does nothing here; the picker result goes back
                // through the activity's settingsLauncher.
                if (Boolean.TRUE.equals(localStorageActivity.checkStoragePermission())) {
                    localStorageActivity.settingsLauncher.launch(new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
                }
                break;
            default:
                int obj2 = LocalStorageActivity.NONE;
                new CompositeDelegate((Context) localStorageActivity);
                // The sign-out is recorded in the "androidx.multidex_sp_helper" preferences file,
                // which this listener writes directly.
                SharedPreferences.Editor editor = localStorageActivity.getSharedPreferences("androidx.multidex_sp_helper", 0).edit();
                editor.putString("login_type", "none");
                editor.apply();
                Intent intent = new Intent(localStorageActivity, SelectPlayerActivity.class);
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                localStorageActivity.startActivity(intent);
                // finish follows startActivity so the storage screen leaves the back stack once
                // the player choice screen opens.
                localStorageActivity.finish();
                break;
        }
    }
}
