// Stand-in for a library-internal class merged into the app: only the members the merged code calls.
package app.media;

import app.content.ContentUpdate;

public interface ContentReceiver {
    void onContentUpdate(ContentUpdate update);
}
