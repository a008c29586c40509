/*
 * When the AlertDialog held by this listener appears, colours its button -1 red and moves focus to
 * it. The dialog is fixed at construction, so each instance serves that one dialog.
 */
package br.com.zalvinix.lite.activity;

import android.content.DialogInterface;
import android.graphics.Color;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogShowListener2(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        dialog.getButton(-1).setTextColor(Color.RED);
        dialog.getButton(-1).requestFocus();
    }
}
