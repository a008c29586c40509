/*
 * Updates the speed gauge of the NetworkSpeedActivity held in the dispatcher's target field. Mode
 * 0 sets the needle straight to currentAngle and shows the total speed. Any other mode animates
 * the needle from lastAngle to currentAngle and shows the download speed.
 */
package br.com.zalvinix.lite.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class SpeedUpdateRunnable implements Runnable {
    public final int mode;
    public final CallbackDispatcher dispatcher;

    public final double speed;

    public SpeedUpdateRunnable(CallbackDispatcher target, double speed, int mode) {
        this.mode = mode;
        this.dispatcher = target;
        this.speed = speed;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                NetworkSpeedActivity activity = (NetworkSpeedActivity)this.dispatcher.target;
                activity.speedNeedle.setRotation(activity.currentAngle);
                activity.totalSpeedText.setText("Total Speed: " + NetworkSpeedActivity.formatSpeed((double)this.speed));
                return;
            }
            default: {
                CallbackDispatcher activity = this.dispatcher;
                NetworkSpeedActivity activity2 = (NetworkSpeedActivity)activity.target;
                // Pivot type 1 is RELATIVE_TO_SELF with 0.5f on both axes, so the needle turns
                // around its own center over 500 ms at a constant rate.
                RotateAnimation r = new RotateAnimation(activity2.lastAngle, activity2.currentAngle, 1, 0.5f, 1, 0.5f);
                r.setInterpolator(new LinearInterpolator());
                r.setDuration(500);
                activity2.speedNeedle.startAnimation(r);
                // Unlike mode 0, speed is scaled by 1E06 before formatting, so 2.5 is passed to
                // formatSpeed as 2,500,000.
                activity2.downloadSpeedText.setText("Download Speed: " + NetworkSpeedActivity.formatSpeed(this.speed * 1E06));
            }
        }
    }
}
