package br.com.zalvinix.lite.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * The app's toasts, plus two small dialog helpers.
 */
public final class Toasty {

    /** Shows message; isError only tells an error from a notice, both show the same toast. */
    public static void makeText(Context context, Boolean isError, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void showDialog(Activity activity, Dialog dialog) {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
