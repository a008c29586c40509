// Stand-in for media3-exoplayer-rtsp's RtspHeaders.Builder as merged (the rtsp module is not served): only the members the merged code calls.
package app.delegate;

import java.util.ArrayList;
import java.util.List;

public class Delegate {
    public Object delegate;
    public final List lines = new ArrayList();

    public Delegate(int kind) {
    }

    public Delegate(String userAgent, int cSeq, String sessionId) {
        this(8);
        lines.add("User-Agent: " + userAgent);
        lines.add("CSeq: " + cSeq);
        if (sessionId != null) {
            lines.add("Session: " + sessionId);
        }
    }

    public void addLines(List headerLines) {
        lines.addAll(headerLines);
    }
}
