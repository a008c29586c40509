/*
 * Receives the result of binding a service and passes it to the ConnectionManager that started the
 * connection. The manager is held only weakly, so a manager already collected makes the report a
 * no-op. The report must arrive on the client's event handler thread. It then runs under the
 * manager's lock: a failure is handed to resolveFailure, and a manager still pending is completed.
 */
package app.connect;

import android.os.Looper;

import java.lang.ref.WeakReference;

import api.ClientSettings;
import common.ConnectionResult;
import internal.Asserts;
import internal.BindingCallback;

public final class ServiceBindingReporter implements BindingCallback {
    public final ClientSettings apiClient;
    /**
     * A WeakReference, so this reporter does not keep the manager reachable.
     */
    public final WeakReference clientRef;
    public final boolean autoResolve;

    public ServiceBindingReporter(ConnectionManager client, ClientSettings apiClient, boolean autoResolve) {
        this.clientRef = new WeakReference<>(client);
        this.apiClient = apiClient;
        this.autoResolve = autoResolve;
    }

    @Override
    public final void onReportServiceBinding(final ConnectionResult result) {
        boolean connected;
        ConnectionManager client = (ConnectionManager) this.clientRef.get();
        if (client == null) {
            return;
        }
        // Compares the current thread's Looper with eventHub.handler; the assertion below enforces
        // that they match.
        if (Looper.myLooper() == client.client.eventHub.handler) {
            connected = true;
        } else {
            connected = false;
        }
        Asserts.check("onReportServiceBinding must be called on the GoogleApiClient handler thread", connected);
        // The lock is released in finally, so the early return and any exception both unlock it.
        client.lock.lock();
        try {
            if (!client.isCurrent(0)) {
                return;
            }
            // Only failures reach resolveFailure, along with the stored settings and autoResolve
            // flag. Success, like failure, then falls through to the pending check.
            if (!result.isSuccess()) {
                client.resolveFailure(result, this.apiClient, this.autoResolve);
            }
            if (client.isPending()) {
                client.complete();
            }
        } finally {
            client.lock.unlock();
        }
    }
}
