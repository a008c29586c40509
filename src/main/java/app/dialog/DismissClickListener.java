/*
 * Dismisses the Dialog held in a DialogHolder when clicked. holder.value is read at click time, so
 * the holder may be filled after this listener is created.
 */
package app.dialog;

import holder.DialogHolder;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogHolder holder;

    public DismissClickListener(DialogHolder dialogHolder, int mode) {
        this.mode = mode;
        this.holder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        // Both branches act the same: a null or hidden dialog is left alone, and holder.value must
        // be a Dialog or null or the cast throws.
        switch (this.mode) {
            case 0:
                Dialog dialog = (Dialog) this.holder.value;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                Dialog dialog2 = (Dialog) this.holder.value;
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
