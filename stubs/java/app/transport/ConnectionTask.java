// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.transport;

import app.channel.SearchCallback;

public class ConnectionTask {
    public SearchCallback callback;

    public void fail(Throwable error) {
    }
}
