/*
 * Intercepts the Back key on a dialog so that pressing it cancels the owning ActivationCallback
 * before the dialog closes.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import callbacks.ActivationCallback;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final ActivationCallback owner;

    public BackKeyListener(ActivationCallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on key-down; returning true consumes the press, while false leaves every other
        // event to the dialog's default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            owner.cancel();
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
