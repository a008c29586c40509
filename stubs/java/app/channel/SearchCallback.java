// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

public class SearchCallback {
    public int pending;

    public boolean isDone() {
        return true;
    }

    public void scheduleNext() {
    }
}
