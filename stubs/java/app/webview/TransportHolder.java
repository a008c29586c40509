// Stand-in for a Google Play services web view internal class merged into TaskRunnable: only the members the merged code calls.
package app.webview;

import java.util.concurrent.atomic.AtomicReference;

public class TransportHolder {
    public static class State {
        public final AtomicReference<Object> ref = new AtomicReference<>();
    }

    public final State state = new State();
}
