/*
 * Connection callbacks that act only on disconnect requests and suspensions, disconnecting the
 * client in both cases; every other callback here does nothing.
 */
package app.connect;

import android.os.Bundle;

import api.ClientSettings;
import common.ConnectionResult;

public final class ConnectionListener implements ConnectionCallbacks {
    public final ClientImpl client;

    public ConnectionListener(final ClientImpl client) {
        this.client = client;
    }

    @Override
    public final boolean onDisconnectRequested() {
        // getClass() is called only for its side effect of throwing a NullPointerException when
        // eventHub is null.
        this.client.eventHub.getClass();
        this.client.disconnect();
        // Returning true reports the request as handled after the client has been disconnected.
        return true;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Disconnects first, then passes the suspension cause on to the client's dispatcher.
        this.client.disconnect();
        this.client.dispatcher.onSuspended(cause);
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectStarted() {
    }

    @Override
    public final void onSignedOut() {
    }

    @Override
    public final void onSignInResult(ConnectionResult result, ClientSettings settings, boolean optional) {
    }
}
