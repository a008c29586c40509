// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package api;

public class ConnectedClient {
    public void disconnect(String reason) {
    }
}
