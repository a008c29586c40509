package common;

import android.app.Activity;

import app.dialog.DialogHelper;

/**
 * Posted 600 ms after a themed home screen's setup. kind names the screen (4 BlackPanther,
 * 5 Glossy, 6 Halloween, 7 OneUI, 8 Ramadan, 9 Sports, 10 VUI); each shows the poster dialog
 * unless the activity is already finishing.
 */
public final class DelayedTask implements Runnable {
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.target;
        if (!activity.isFinishing()) {
            DialogHelper.showPosterDialog(activity);
        }
    }
}
