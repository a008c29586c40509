// Stand-in for a Google Play services web view internal class merged into TaskRunnable: only the members the merged code calls.
package app.webview;

public interface TimeoutCallback {
    void onTimeout(Exception error);
}
