package app.session;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import app.adapters.ActionClickListener;
import app.dialog.CallbackClickListener;
import app.network.ApiRequestFactory;
import app.ui.DialogStyler;
import br.com.zalvinix.lite.R;
import prefs.AppPreferences;

/**
 * The "report a problem" dialog: a message field sent to the backend as post_report with the
 * title it was opened for. sessions and openSession serve the ad SDK's JavaScript session
 * service, which was merged into this class.
 */
public final class ClickCallback {
    public final Object activity;
    public final Object preferences;
    public final Object configFactory;
    public final Dialog dialog;
    public final HashMap sessions = new HashMap();

    public ClickCallback(Activity activity) {
        this.activity = activity;
        this.preferences = new AppPreferences(activity, 3);
        this.configFactory = new ApiRequestFactory(activity);
        this.dialog = new Dialog(activity);
    }

    public void show(String title) {
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.core_report_dialog);
        ((TextView) dialog.findViewById(R.id.core_report_title)).setText(title);
        EditText message = dialog.findViewById(R.id.core_report_message);
        dialog.findViewById(R.id.core_btn_send_report).setOnClickListener(new ActionClickListener(this, message, title, 2));
        dialog.findViewById(R.id.core_btn_cancel_report).setOnClickListener(new CallbackClickListener(this, 0));
        DialogStyler.applyBackground(dialog, android.R.color.transparent);
        dialog.show();
    }

    public void perform() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Stand-in for the ad SDK's session start: no ad session is ever opened. */
    public static void openSession(ClickCallback service, String sessionId) {
    }
}
