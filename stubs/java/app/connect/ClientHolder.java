// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package app.connect;

import api.ConnectedClient;

public class ClientHolder {
    public ConnectedClient apiClient;

    public void disconnect() {
    }
}
