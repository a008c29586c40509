// Stand-in for the Play services remote-context lookup (not served): there is no remote context here.
package dynamic;

import android.content.Context;

public class RemoteContexts {
    public static Context get(Context context) {
        return null;
    }
}
