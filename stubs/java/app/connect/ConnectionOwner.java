// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package app.connect;

import common.ConnectionResult;

public class ConnectionOwner {
    public FailureHandler failureHandler;

    public static class FailureHandler {
        public void dispatchFailure(ConnectionResult result) {
        }
    }
}
