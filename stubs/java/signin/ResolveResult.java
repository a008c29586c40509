// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package signin;

import common.ConnectionResult;
import internal.ResolveAccountResponse;

public class ResolveResult {
    public ConnectionResult result;
    public ResolveAccountResponse resolved;
}
