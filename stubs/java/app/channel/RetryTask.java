// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

public class RetryTask {
    public interface Backoff {
        boolean shouldRetry();
    }

    public Object pendingFuture;
    public Backoff backoff;

    public void scheduleRetry() {
    }
}
