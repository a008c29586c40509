package support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import br.com.zalvinix.lite.activity.SavedPositionClock;

/**
 * Kind 3 brings the download progress that SavedPositionClock sends from a worker thread to the
 * main thread: message 2 carries the percent.
 */
public final class ProgressHandler extends Handler {
    public final SavedPositionClock clock;

    public ProgressHandler(SavedPositionClock clock, Looper looper, int kind) {
        super(looper);
        this.clock = clock;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 2) {
            this.clock.sendPercent(message.getData().getFloat("percent"));
        }
    }
}
