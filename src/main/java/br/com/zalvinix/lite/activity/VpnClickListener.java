/*
 * Handles clicks on OpenVPNActivity's views, with mode choosing the action. Modes 0 and 1 switch
 * which of two main layouts is visible. Mode 2 validates the connection form and either connects
 * or focuses the first invalid field. Any other mode opens a file picker for a configuration file,
 * whose result goes to the activity's filePickerLauncher.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.Toasty;
import app.playback.ScreenLoadTask;

public final class VpnClickListener implements View.OnClickListener {
    public final int mode;
    public final OpenVPNActivity activity;

    public VpnClickListener(OpenVPNActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OpenVPNActivity activity = this.activity;
        switch(this.mode) {
            case 0: {
                int initialState = OpenVPNActivity.DEFAULT_FLAG;
                activity.findViewById(R.id.mainLayout1).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.mainLayout2).setVisibility(View.GONE);
                return;
            }
            case 1: {
                int initialState = OpenVPNActivity.DEFAULT_FLAG;
                activity.findViewById(R.id.mainLayout1).setVisibility(View.GONE);
                activity.findViewById(R.id.mainLayout2).setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                // Errors from an earlier attempt are cleared so only the current failures show.
                activity.serverInput.setError(null);
                activity.usernameInput.setError(null);
                String server = activity.serverInput.getText().toString();
                String username = activity.usernameInput.getText().toString();
                String password = activity.passwordInput.getText().toString();
                boolean cancel = false;
                View focusView = null;
                // The username must be non-empty and must not end with a space, so "bob " is
                // rejected.
                if (TextUtils.isEmpty(username)) {
                    activity.usernameInput.setError(AppUtils.formatError(activity.getString(R.string.this_field_is_required)));
                    cancel = true;
                } else if (username.endsWith(" ")) {
                    activity.usernameInput.setError(AppUtils.formatError(activity.getString(R.string.username_cannot_ends_with_space)));
                    cancel = true;
                }
                if (TextUtils.isEmpty(server)) {
                    activity.serverInput.setError(AppUtils.formatError(activity.getString(R.string.this_field_is_required)));
                    cancel = true;
                }
                if (cancel) {
                    // The username field takes focus before the server field
                    if (activity.usernameInput.getError() != null) {
                        focusView = activity.usernameInput;
                    } else if (activity.serverInput.getError() != null) {
                        focusView = activity.serverInput;
                    }
                }
                // A password is required only while the password field is visible.
                if (activity.passwordInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(password)) {
                    activity.passwordInput.setError(AppUtils.formatError(activity.getString(R.string.this_field_is_required)));
                    // A username error keeps focus priority over the password, and the password
                    // gets focus only when no other field failed.
                    if (activity.usernameInput.getError() != null) {
                        focusView = activity.usernameInput;
                    } else if (focusView == null) {
                        focusView = activity.passwordInput;
                    }
                    cancel = true;
                }
                // With valid input and a visible password field, the credentials go to a
                // ScreenLoadTask on a new thread; otherwise startVpn uses the already loaded
                // configText, and an empty configText only shows a toast.
                if (cancel && focusView != null) {
                    focusView.requestFocus();
                } else if (activity.passwordInput.getVisibility() == View.VISIBLE) {
                    new Thread(new ScreenLoadTask(activity, server, username, password, 8)).start();
                } else if (!activity.configText.isEmpty()) {
                    activity.startVpn(activity.configText, server, username);
                } else {
                    Toasty.makeText(activity, Boolean.TRUE, "Failed to fetch VPN configuration.", 0);
                }
                return;
            }
            default: {
                activity.statusText.setBackgroundResource(R.drawable.btn_background_selector);
                Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
                chooseFile.setType("*/*");
                chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/x-openvpn-profile", "text/plain"});
                chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
                activity.filePickerLauncher.launch(Intent.createChooser(chooseFile, "Select VPN Configuration File"));
            }
        }
    }
}
