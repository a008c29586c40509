// Stand-in for a media3-exoplayer-rtsp internal (the rtsp module is not served): only the members the merged code calls.
package app.rtsp;

import android.os.Handler;
import android.os.Looper;

public class KeepAliveMonitor implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean started;

    public KeepAliveMonitor(StreamClient client, long intervalMs) {
    }

    @Override
    public void run() {
    }
}
