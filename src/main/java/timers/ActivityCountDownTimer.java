package timers;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * Sleep timer of the players: when the time runs out, kind 1 (VOD player) and kind 2 (live
 * player) close their screen.
 */
public final class ActivityCountDownTimer extends CountDownTimer {
    public final Activity activity;
    public final int kind;

    public ActivityCountDownTimer(Activity activity, long millisInFuture, int kind) {
        super(millisInFuture, 1000L);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        switch (this.kind) {
            default:
                if (!this.activity.isFinishing()) {
                    this.activity.finish();
                }
                return;
        }
    }
}
