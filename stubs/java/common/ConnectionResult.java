// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package common;

import android.app.PendingIntent;

public class ConnectionResult {
    public final int code;
    public final PendingIntent resolution;

    public ConnectionResult(int code) {
        this(code, null);
    }

    public ConnectionResult(int code, PendingIntent resolution) {
        this.code = code;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean hasResolution() {
        return resolution != null;
    }
}
