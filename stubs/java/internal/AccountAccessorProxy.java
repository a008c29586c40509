// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package internal;

import android.os.IBinder;

public class AccountAccessorProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
    }
}
