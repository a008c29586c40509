/*
 * Runs one of two deferred connection steps, chosen by which constructor built the task. Mode 0
 * hands a stored ConnectionResult to the owning connection's failure handler. Mode 1 applies a
 * sign-in ResolveResult to a ConnectionManager, but only while the manager reports isCurrent(0).
 * In that case it records the resolved account and completes, clears and completes, or fails. The
 * owner and payload fields hold different types in each mode, so execute casts them according to
 * mode.
 */
package app.connect;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import common.ConnectionResult;
import internal.AccountAccessor;
import internal.AccountAccessorProxy;
import internal.Asserts;
import internal.ResolveAccountResponse;
import internal.ServiceConstants;
import signin.ResolveResult;

public final class ConnectTask extends CallbackTask {
    /**
     * Set to 0 by the failure constructor and 1 by the resolve constructor; execute treats any
     * value other than 0 as mode 1.
     */
    public final int mode;
    /**
     * Holds a ConnectionOwner in mode 0 and a ResolveResult in mode 1, while payload holds a
     * ConnectionResult or a ConnectionManager respectively.
     */
    public final Object owner;
    public final Object payload;

    public ConnectTask(ConnectionOwner connection, ConnectionCallbacks owner, ConnectionResult reason) {
        super(owner);
        this.mode = 0;
        this.owner = connection;
        this.payload = reason;
    }

    public ConnectTask(ConnectionManager callbacks, ConnectionManager manager, ResolveResult resolveResult) {
        super(callbacks);
        this.mode = 1;
        this.payload = manager;
        this.owner = resolveResult;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                ((ConnectionOwner) this.owner).failureHandler.dispatchFailure((ConnectionResult) this.payload);
                return;
            }
            default: {
                ConnectionManager mgr = (ConnectionManager) this.payload;
                // A manager no longer in state 0 has moved on, so a late result is dropped without
                // touching it.
                if (mgr.isCurrent(0)) {
                    ResolveResult resolveResult = (ResolveResult) this.owner;
                    ConnectionResult cr = resolveResult.result;
                    if (cr.isSuccess()) {
                        ResolveAccountResponse response = resolveResult.resolved;
                        Asserts.checkNotNull(response);
                        ConnectionResult accountResult = response.connectionResult;
                        // Sign-in reported success but the account lookup did not. This mismatch
                        // is logged through Log.wtf with a fresh stack trace, and the account's
                        // own result is the failure passed to fail.
                        if (!accountResult.isSuccess()) {
                            Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: " + accountResult,
                                    new Exception());
                            mgr.fail(accountResult);
                        } else {
                            mgr.accountResolved = true;
                            IBinder binder = response.accountBinder;
                            AccountAccessor accessor;
                            if (binder == null) {
                                accessor = null;
                            } else {
                                int code = ServiceConstants.CODE;
                                // queryLocalInterface returns the implementation directly when the
                                // binder lives in this process. Otherwise calls go through an
                                // AccountAccessorProxy wrapping the binder under the same
                                // descriptor.
                                IInterface local = binder.queryLocalInterface(
                                        "com.google.android.gms.common.internal.IAccountAccessor");
                                if (local instanceof AccountAccessor) {
                                    accessor = (AccountAccessor) local;
                                } else {
                                    accessor = new AccountAccessorProxy(binder,
                                            "com.google.android.gms.common.internal.IAccountAccessor", 3);
                                }
                            }
                            Asserts.checkNotNull(accessor);
                            // The account accessor, type and flag are stored before complete so
                            // the manager can read them when it finishes connecting.
                            mgr.accountAccessor = accessor;
                            mgr.accountType = response.accountType;
                            mgr.accountFlag = response.accountFlag;
                            mgr.complete();
                        }
                    } else if (mgr.resolvable && !cr.hasResolution()) {
                        mgr.clear();
                        mgr.complete();
                    } else {
                        mgr.fail(cr);
                    }
                }
                return;
            }
        }
    }
}
