/*
 * Turns a click into a call to target.perform(). Mode 0 and every other mode take the same branch,
 * so the stored mode never changes what a click does.
 */
package app.dialog;

import app.session.ClickCallback;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final int mode;
    public final ClickCallback target;

    public CallbackClickListener(ClickCallback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            default:
                target.perform();
                return;
        }
    }
}
