package br.com.zalvinix.lite.activity;

import android.content.DialogInterface;
import android.graphics.Color;

/**
 * Colors and focuses the view from d(-1) each time the dialog is shown.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final i.f_2 dialog;

    public DialogShowListener2(i.f_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        i.f_2 dialog = this.dialog;
        dialog.d(-1).setTextColor(Color.RED);
        dialog.d(-1).requestFocus();
    }
}
