// Stand-in for a media3 internal: only the members the merged code calls.
package source;

import android.os.Handler;

public class SourceBundle {
    public SourceBundle(SourceFactory factory, Handler handler, ExpiryListener listener) {
    }
}
