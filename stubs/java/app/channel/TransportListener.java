// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

import app.rpc.Status;

public interface TransportListener {
    void fail(Status status);
}
