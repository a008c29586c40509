// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package app.connect;

import common.ConnectionResult;

public class FailureRelay {
    public Handler handler;

    public static class Handler {
        public void handle(ConnectionResult result) {
        }
    }
}
