/*
 * Styles an AlertDialog once it appears. The positive and negative buttons get white text and a
 * TextColorFocusListener each, and the positive button takes initial focus for remote navigation.
 */
package br.com.zalvinix.lite.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogShowListener(AlertDialog alertDialogWrapper) {
        this.dialog = alertDialogWrapper;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = LauncherActivity.DEFAULT_FLAGS;
        AlertDialog alertDialogWrapper = this.dialog;
        // Buttons -1 and -2 are BUTTON_POSITIVE and BUTTON_NEGATIVE; getButton returns them only
        // after the dialog is created, which is why this runs on show.
        Button d = alertDialogWrapper.getButton(-1);
        Button d2 = alertDialogWrapper.getButton(-2);
        d.setTextColor(-1);
        d2.setTextColor(-1);
        d.setOnFocusChangeListener(new TextColorFocusListener(d, 0));
        d2.setOnFocusChangeListener(new TextColorFocusListener(d2, 1));
        d.requestFocus();
    }
}
