/*
 * Handles the two navigation buttons of SignInDeviceActivity. Mode 0 goes to SelectPlayerActivity
 * and any other mode goes to OpenVPNActivity. Both start the target with an empty from extra and
 * close this screen.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;

public final class SignInDeviceClickListener implements View.OnClickListener {
    public final int mode;
    public final SignInDeviceActivity activity;

    public SignInDeviceClickListener(SignInDeviceActivity signInDeviceActivity, int i) {
        this.mode = i;
        this.activity = signInDeviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignInDeviceActivity signInDeviceActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = SignInDeviceActivity.INITIAL_VALUE;
                signInDeviceActivity.getClass();
                Intent intent = new Intent(signInDeviceActivity, SelectPlayerActivity.class);
                // CLEAR_TOP drops activities above an existing SelectPlayerActivity, and finish()
                // removes this screen so Back cannot reopen it.
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                signInDeviceActivity.startActivity(intent);
                signInDeviceActivity.finish();
                return;
            default:
                int i2 = SignInDeviceActivity.INITIAL_VALUE;
                signInDeviceActivity.getClass();
                Intent intent2 = new Intent(signInDeviceActivity, OpenVPNActivity.class);
                intent2.setFlags(67108864);
                intent2.putExtra("from", "");
                signInDeviceActivity.startActivity(intent2);
                signInDeviceActivity.finish();
                return;
        }
    }
}
