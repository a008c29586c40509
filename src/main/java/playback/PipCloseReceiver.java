/*
 * Finishes the activity held as target whenever a broadcast reaches this receiver. The switch has
 * only a default branch, so every kind behaves the same.
 */
package playback;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Kind 4 closes the floating live player when another screen starts a preview.
 */
public final class PipCloseReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    /**
     * target must be an Activity, or onReceive throws ClassCastException.
     */
    public PipCloseReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            default:
                ((Activity) this.target).finish();
                return;
        }
    }
}
