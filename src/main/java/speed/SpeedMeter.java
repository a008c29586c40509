/*
 * Each run reads this app's received-byte total, turns the change since the last run into a speed
 * and shows it. It then posts itself again after 1000 ms, so one initial post starts a repeating
 * loop.
 */
package speed;

import android.net.TrafficStats;
import android.os.Process;

import br.com.zalvinix.lite.player.util.RadarView;

/**
 * Shows the app's download speed on the radar view, sampled once a second.
 */
public final class SpeedMeter implements Runnable {
    public final RadarView view;
    public final int uid = Process.myUid();
    public final Runnable updateTask = this;
    public long lastRxBytes;
    public long lastTimestamp;

    public SpeedMeter(RadarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        long rxBytes = TrafficStats.getUidRxBytes(this.uid);
        long now = System.currentTimeMillis();
        // Clamping to at least 1 ms keeps a run in the same millisecond as the last one from
        // dividing by zero.
        long elapsed = Math.max(1L, now - this.lastTimestamp);
        // Bytes times 8 over milliseconds is kilobits per second. For example, 250,000 bytes over
        // 1000 ms gives 2000, which is shown as 2.0 Mb/s.
        long kbps = (rxBytes - this.lastRxBytes) * 8L / elapsed;
        this.lastRxBytes = rxBytes;
        this.lastTimestamp = now;
        this.view.setSpeedText(kbps >= 1000L ? (kbps / 1000L) + "." + (kbps % 1000L / 100L) + " Mb/s" : kbps + " kb/s");
        this.view.postDelayed(this, 1000L);
    }
}
