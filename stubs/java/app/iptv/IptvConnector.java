// Stand-in for media3-session's CacheBitmapLoader (the session module is not served).
package app.iptv;

import androidx.media3.common.util.BitmapLoader;

public final class IptvConnector {
    public IptvConnector(BitmapLoader bitmapLoader) {
    }
}
