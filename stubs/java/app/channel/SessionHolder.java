// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

import app.rpc.SessionTag;

public class SessionHolder {
    public interface FlushTimer {
        void stop();
    }

    public static final SessionTag DEFAULT_TAG = new SessionTag();
    public boolean finished;
    public FlushTimer flushTimer;

    public void sendRequest(SessionRequest request) {
    }
}
