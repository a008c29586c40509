// Stand-in for a Google Play services web view internal class merged into TaskRunnable: only the members the merged code calls.
package app.webview;

import java.util.concurrent.atomic.AtomicReference;

public class TimeoutHolder {
    public final AtomicReference<Object> callbackRef = new AtomicReference<>();
}
