package br.com.zalvinix.lite.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import br.com.zalvinix.lite.R;

/**
 * A spinner over the screen while a task runs. It is not cancelled by back unless cancelable.
 */
public final class ProgressDialog extends Dialog {

    public ProgressDialog(Context context, Boolean cancelable) {
        super(context);
        requestWindowFeature(1);
        setContentView(R.layout.core_progress);
        setCancelable(cancelable);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
