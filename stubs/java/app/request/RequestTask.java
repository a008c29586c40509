// Stand-in for a library-internal class merged into the app: only the members the merged code calls.
package app.request;

import android.net.Uri;

public class RequestTask {
    public boolean retryPending;

    public void start(Uri uri) {
    }

    public void setEnabled(boolean enabled) {
    }
}
