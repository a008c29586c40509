package br.com.zalvinix.lite.activity;

import app.listener.StatusListener;
import br.com.zalvinix.lite.utils.Toasty;

/**
 * Kind 0 shows the backend's answer to the trial status call for this device's id: its message
 * goes into the status line, and a failed call shows the error toast.
 */
public final class TrialResultCallback implements StatusListener {
    public final TrialAccountActivity activity;

    public TrialResultCallback(int kind, TrialAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public final void onStatusUpdate(String code, String success, String message) {
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        if (code.equals("1")) {
            activity.statusText.setText(message);
        } else {
            Toasty.makeText(activity, Boolean.TRUE, activity.getString(2131951782), 0);
        }
    }
}
