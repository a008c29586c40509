// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.rpc;

public class Status {
    public static final Status base = new Status(null);

    public Status(String description) {
    }

    public Status withDescription(String description) {
        return new Status(description);
    }
}
