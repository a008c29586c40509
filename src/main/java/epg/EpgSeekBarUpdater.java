package epg;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Moves the EPG bar once a second through the programme that started at startMillis and lasts
 * durationSeconds. It stops when active is cleared.
 */
public final class EpgSeekBarUpdater implements Runnable {
    public final ProgressBar seekBar;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateTask = this;
    public long startMillis;
    public int durationSeconds;
    public boolean active = false;
    public boolean running = false;

    public EpgSeekBarUpdater(ProgressBar seekBar) {
        this.seekBar = seekBar;
    }

    public void reset() {
        this.active = false;
        if (this.running) {
            this.handler.removeCallbacks(this);
            this.running = false;
        }
        this.seekBar.setProgress(0);
    }

    @Override
    public void run() {
        if (!this.active) {
            this.running = false;
            return;
        }
        long elapsed = (System.currentTimeMillis() - this.startMillis) / 1000L;
        this.seekBar.setProgress((int) Math.max(0L, Math.min(elapsed, this.durationSeconds)));
        this.handler.postDelayed(this, 1000L);
    }
}
