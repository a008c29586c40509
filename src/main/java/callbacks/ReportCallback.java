package callbacks;

import android.app.Activity;
import android.widget.Toast;

import app.listener.StatusListener;
import app.session.ClickCallback;
import br.com.zalvinix.lite.R;

/**
 * Listener of the post_report request (kind 7): closes the report dialog when the backend accepts
 * it, and shows the backend's message otherwise.
 */
public final class ReportCallback implements StatusListener {
    public final ClickCallback callback;

    public ReportCallback(int kind, ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStatusUpdate(String code, String success, String message) {
        Activity activity = (Activity) callback.activity;
        if (activity.isFinishing()) {
            return;
        }
        if ("1".equals(code)) {
            Toast.makeText(activity, activity.getString(R.string.core_report_sent), Toast.LENGTH_SHORT).show();
            callback.perform();
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
