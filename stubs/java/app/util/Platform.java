// Stand-in name for media3's androidx.media3.common.util.Util under the shrunk build's name: forwards to it.
package app.util;

import androidx.media3.common.util.Util;

public final class Platform {
    public static final int SDK_LEVEL = Util.SDK_INT;

    public static long toMillis(long timeUs) {
        return Util.usToMs(timeUs);
    }
}
