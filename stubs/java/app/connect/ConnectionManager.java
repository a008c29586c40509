// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package app.connect;

import android.content.Context;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import api.ClientSettings;
import common.AvailabilityChecker;
import common.ConnectionResult;
import internal.AccountAccessor;

/**
 * isCurrent and isPending always return false, and fail, complete, clear and resolveFailure have
 * empty bodies, so none of these calls changes any state.
 */
public class ConnectionManager {
    public ClientImpl client;
    public final Lock lock = new ReentrantLock();
    public AvailabilityChecker availability;
    public Context context;
    public boolean accountResolved;
    public AccountAccessor accountAccessor;
    public boolean accountType;
    public boolean accountFlag;
    public boolean resolvable;

    public boolean isCurrent(int state) {
        return false;
    }

    public boolean isPending() {
        return false;
    }

    public void fail(ConnectionResult result) {
    }

    public void complete() {
    }

    public void clear() {
    }

    public void resolveFailure(ConnectionResult result, ClientSettings settings, boolean autoResolve) {
    }
}
