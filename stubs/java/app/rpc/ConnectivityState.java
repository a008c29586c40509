// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.rpc;

public enum ConnectivityState {
    IDLE
}
