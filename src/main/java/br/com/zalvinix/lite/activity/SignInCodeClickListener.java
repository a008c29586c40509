/*
 * Handles three buttons of SignInCodeActivity, chosen by mode. Mode 0 checks that a code was
 * entered, then checks connectivity. Only then does it start a LoadDataTask that sends a
 * get_activation_code request with the code and reports to an ActivationCallback. Mode 1 leaves
 * for SelectPlayerActivity and any other mode for OpenVPNActivity.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import callbacks.ActivationCallback;

public final class SignInCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final SignInCodeActivity activity;

    public SignInCodeClickListener(SignInCodeActivity signInCodeActivity, int i) {
        this.mode = i;
        this.activity = signInCodeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignInCodeActivity signInCodeActivity = this.activity;
        switch (this.mode) {
            case 0:
                View view2 = null;
                // Clearing the old error first means a retry with a filled field shows no stale
                // message.
                signInCodeActivity.codeField.setError(null);
                boolean z = false;
                // TextUtils.isEmpty is true only for zero-length text, so a code made of spaces
                // passes and is sent.
                if (TextUtils.isEmpty(signInCodeActivity.codeField.getText().toString())) {
                    signInCodeActivity.codeField.setError(AppUtils.formatError(signInCodeActivity.getString(R.string.err_sign_in_empty)));
                    view2 = signInCodeActivity.codeField;
                    z = true;
                }
                if (z) {
                    if (view2 != null) {
                        // Focus moves to the field with the error, so a remote or keyboard lands
                        // on it.
                        view2.requestFocus();
                        return;
                    }
                    return;
                } else if (!AppUtils2.isInternetConnected(signInCodeActivity)) {
                    // Without a connection nothing is sent; a short toast shows err_sign_in_inet.
                    Toast.makeText(signInCodeActivity, signInCodeActivity.getString(R.string.err_sign_in_inet), 0).show();
                    return;
                } else {
                    // createRequest receives the action name, three empty strings and the entered
                    // code as its last argument.
                    new LoadDataTask(new ActivationCallback(29, signInCodeActivity), signInCodeActivity.requestManager.createRequest("get_activation_code", "", "", "", signInCodeActivity.codeField.getText().toString())).execute();
                    return;
                }
            case 1:
                int i2 = SignInCodeActivity.INITIAL_VALUE;
                signInCodeActivity.getClass();
                Intent intent = new Intent(signInCodeActivity, SelectPlayerActivity.class);
                // CLEAR_TOP drops activities above an existing SelectPlayerActivity, and finish()
                // removes the sign-in screen so Back cannot return to it.
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                signInCodeActivity.startActivity(intent);
                signInCodeActivity.finish();
                return;
            default:
                int i3 = SignInCodeActivity.INITIAL_VALUE;
                signInCodeActivity.getClass();
                Intent intent2 = new Intent(signInCodeActivity, OpenVPNActivity.class);
                intent2.setFlags(67108864);
                intent2.putExtra("from", "");
                signInCodeActivity.startActivity(intent2);
                signInCodeActivity.finish();
                return;
        }
    }
}
