/*
 * Deferred task that reports a service-binding outcome to a BindingCallback. The result is always
 * a new ConnectionResult with code 16 and a null second argument.
 */
package app.connect;

import common.ConnectionResult;
import internal.BindingCallback;

public final class ReportTask extends CallbackTask {
    public final BindingCallback callback;

    /**
     * connectedCallback goes only to the superclass; execute uses just the binding callback.
     */
    public ReportTask(ConnectionCallbacks connectedCallback, BindingCallback callback) {
        super(connectedCallback);
        this.callback = callback;
    }

    @Override
    public final void execute() {
        callback.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
