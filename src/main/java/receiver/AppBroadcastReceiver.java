package receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the screen it belongs to when the live player broadcasts "FECHAR_ACTIVITY" (kind 3
 * EPGTwoActivity, kind 5 FilterActivity).
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final Activity activity;

    public AppBroadcastReceiver(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("FECHAR_ACTIVITY".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
