// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package app.connect;

import android.os.Bundle;

import api.ClientSettings;
import common.ConnectionResult;

public interface ConnectionCallbacks {
    boolean onDisconnectRequested();

    void onConnectionSuspended(int cause);

    void onConnected(Bundle bundle);

    void onConnectStarted();

    void onSignedOut();

    void onSignInResult(ConnectionResult result, ClientSettings settings, boolean optional);
}
