/*
 * Receives the boolean result of a storage permission request for LocalStorageActivity. On grant
 * it starts LoadTask kind 6 and shows a short toast; on denial it shows the storage permission
 * error string.
 */
package br.com.zalvinix.lite.activity;

import android.widget.Toast;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import androidx.activity.result.ActivityResultCallback;

/**
 * Handles the storage permission result for LocalStorageActivity.
 */
public final class LocalStoragePermissionListener implements ActivityResultCallback {

    public final LocalStorageActivity activity;

    public LocalStoragePermissionListener(LocalStorageActivity localStorageActivity) {
        this.activity = localStorageActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        Boolean granted = (Boolean) result;
        int i = LocalStorageActivity.NONE;
        BaseActivity activity = this.activity;
        // Boolean.TRUE.equals treats a null result as denied.
        if (Boolean.TRUE.equals(granted)) {
            new LoadTask(activity, 6).execute();
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "Permission granted", 0).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_storage_permission), 0).show();
        }

    }
}
