/*
 * Shows an OpenVPN status toast on the activity. Kind 0 reports a successful connection with final
 * argument 1, and any other kind reports a failed connection with final argument 0.
 */
package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.Toasty;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final OpenVPNActivity activity;

    public ToastRunnable(OpenVPNActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Both branches pass the activity as context and Boolean.TRUE; they differ only in the message
     * resource and the last argument.
     */
    @Override
    public final void run() {
        OpenVPNActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = OpenVPNActivity.DEFAULT_FLAG;
                Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.openvpn_connected), 1);
                return;
            default:
                int i2 = OpenVPNActivity.DEFAULT_FLAG;
                Toasty.makeText(activity, Boolean.TRUE, activity.getString(R.string.openvpn_connection_failed), 0);
                return;
        }
    }
}
