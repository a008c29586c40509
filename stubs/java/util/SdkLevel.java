// Stand-in for media3 Util.SDK_INT as the shrunk build names it.
package util;

import android.os.Build;

public final class SdkLevel {
    public static final int current = Build.VERSION.SDK_INT;
}
