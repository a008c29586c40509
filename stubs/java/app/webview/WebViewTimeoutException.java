// Stand-in for a Google Play services web view internal class merged into TaskRunnable: only the members the merged code calls.
package app.webview;

public class WebViewTimeoutException extends Exception {
    public WebViewTimeoutException(String message, int code) {
        super(message);
    }

    public Exception getError() {
        return this;
    }
}
