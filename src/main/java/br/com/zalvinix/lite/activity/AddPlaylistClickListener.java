/*
 * Handles the clicks of the add-playlist screen, with the mode picking the button: the two mode
 * toggles, submit, back to the users list, and the file picker. Submit checks the fields in a
 * fixed order and stops at the first failure, showing an inline error or a toast. Only when every
 * check passes does it start a TaskExecutor with the mode flag and the chosen text, reporting back
 * through MultiDelegate. The picker button first makes sure the audio or storage read permission
 * for the running Android version is granted before opening the system content picker.
 */
package br.com.zalvinix.lite.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.TaskExecutor;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;
import app.ui.helpers.MultiDelegate;
import androidx.core.content.ContextCompat;

public final class AddPlaylistClickListener implements View.OnClickListener {
    /**
     * 0 and 1 set the input mode, 2 submits, 3 returns to the users list, and any other value
     * opens the file picker.
     */
    public final int mode;
    public final AddPlaylistActivity activity;

    public AddPlaylistClickListener(AddPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        AddPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                String[] PLAYLIST_MIME_TYPES = AddPlaylistActivity.PLAYLIST_MIME_TYPES;
                activity.setUrlMode(true);
                break;
            case 1:
                String[] PLAYLIST_MIME_TYPES2 = AddPlaylistActivity.PLAYLIST_MIME_TYPES;
                activity.setUrlMode(false);
                break;
            case 2:
                // Clears any error left by an earlier attempt before the checks run.
                activity.urlInput.setError(null);
                // urlInput must be non-empty in both modes and is checked first. urlMode is a
                // Boolean compared with equals, so a null value matches neither the TRUE nor the
                // FALSE checks and goes straight to the submit branch.
                if (TextUtils.isEmpty(activity.urlInput.getText().toString())) {
                    activity.urlInput.setError(AppUtils.formatError(activity.getString(R.string.notice_blank)));
                    activity.urlInput.requestFocus();
                } else if (Boolean.TRUE.equals(activity.urlMode) && activity.pendingText.isEmpty()) {
                    Boolean todo = Boolean.TRUE;
                    int resId = R.string.notice_file_required;
                    // 0 is Toast.LENGTH_SHORT.
                    int duration = 0;
                    Toasty.makeText(activity, todo, activity.getString(resId), duration);
                } else if (Boolean.FALSE.equals(activity.urlMode) && TextUtils.isEmpty(activity.nameInput.getText().toString())) {
                    activity.nameInput.setError(AppUtils.formatError(activity.getString(R.string.notice_blank)));
                    activity.nameInput.requestFocus();
                } else if (Boolean.FALSE.equals(activity.urlMode) && !AppUtils2.isInternetConnected(activity)) {
                    Boolean todo = Boolean.TRUE;
                    int resId = R.string.notice_no_internet;
                    int duration = 0;
                    Toasty.makeText(activity, todo, activity.getString(resId), duration);
                } else {
                    // In URL mode the text comes from pendingText, otherwise from the trimmed name
                    // field. With urlMode null this picks the name field, because only TRUE
                    // selects pendingText.
                    String str = Boolean.TRUE.equals(activity.urlMode) ? activity.pendingText : activity.nameInput.getText().toString().trim();
                    new TaskExecutor(activity, activity.urlMode, str, new MultiDelegate(22, activity)).execute();
                }
                break;
            case 3:
                String[] PLAYLIST_MIME_TYPES3 = AddPlaylistActivity.PLAYLIST_MIME_TYPES;
                activity.getClass();
                Intent intent = new Intent(activity, UsersListActivity.class);
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                String[] PLAYLIST_MIME_TYPES4 = AddPlaylistActivity.PLAYLIST_MIME_TYPES;
                String permission;
                // From Android 13, media reads use per-type permissions, so audio needs
                // READ_MEDIA_AUDIO. Earlier versions use the broad storage permissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Android 13+
                    permission = Manifest.permission.READ_MEDIA_AUDIO;
                } else if (Build.VERSION.SDK_INT >= 29) {
                    // Android 10 - 12
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                } else {
                    // Android 9 and below
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }
                boolean isGranted;

                // 0 is PackageManager.PERMISSION_GRANTED. When the permission is not granted, the
                // request goes through urlPickerLauncher, and this click ends without opening the
                // picker.
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    // Request permission if not yet granted
                    activity.urlPickerLauncher.launch(permission);
                    isGranted = false;
                } else {
                    // Permission already granted
                    isGranted = true;
                }

                if (isGranted) {
                    // Update UI
                    activity.addButton.setBackgroundResource(R.drawable.circle_shadow_green);
                    activity.statusText.setText("");

                    // Open file picker
                    Intent pickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickerIntent.setType("audio/*");
                    pickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, AddPlaylistActivity.PLAYLIST_MIME_TYPES);
                    activity.filePickerLauncher.launch(pickerIntent);

                }
                break;
        }
    }
}
