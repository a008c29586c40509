// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.transport;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ConnectionHandler {
    public final Object lock = new Object();
    public Executor executor;
    public Runnable idleTask;
    public int readTimeout;

    public void onError(IOException error) {
    }

    public void resetIdleTimer() {
    }
}
