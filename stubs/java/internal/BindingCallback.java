// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package internal;

import common.ConnectionResult;

public interface BindingCallback {
    void onReportServiceBinding(ConnectionResult result);
}
