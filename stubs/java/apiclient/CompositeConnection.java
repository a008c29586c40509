// Stand-in for a Play-services API-client internal (composite connection): only the members the merged code calls.
package apiclient;

import java.util.concurrent.locks.ReentrantLock;

import gmscommon.ConnectionOutcome;

public class CompositeConnection {
    public final ReentrantLock lock = new ReentrantLock();
    public ConnectionOutcome connectionResult;
    public boolean suspendPending;
    public SuspendCallbacks callbacks;

    public static void notifyStateChanged(CompositeConnection connection) {
    }

    public static void dispatchSuspended(CompositeConnection connection, int cause) {
    }
}
