// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package internal;

import android.os.IBinder;

import common.ConnectionResult;

public class ResolveAccountResponse {
    public ConnectionResult connectionResult;
    public IBinder accountBinder;
    public boolean accountType;
    public boolean accountFlag;
}
