// Stand-in for a media3 main-thread handler holder internal: only the members the merged code reads.
package source;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
