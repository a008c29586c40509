// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

import java.util.concurrent.Executor;

public class InternalSubchannel {
    public Object transport;
    public TransportListener listener;
    public Executor executor;
}
