/*
 * Advances a RadarView's sweep on each frame of a ValueAnimator. The target is cast to RadarView,
 * its angle moves by 3 degrees and wraps below 360, and invalidate requests a redraw.
 */
package app.ui.components;

import android.animation.ValueAnimator;

import br.com.zalvinix.lite.player.util.RadarView;

/**
 * Kind 1 turns the radar sweep a little on every animation frame.
 */
public final class RadarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public RadarUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The switch has only a default, so every kind takes this branch. Example: an angle of 358
        // becomes 361 % 360 = 1.
        switch (this.kind) {
            default:
                RadarView view = (RadarView) this.target;
                view.rotationAngle = (view.rotationAngle + 3f) % 360f;
                view.invalidate();
                return;
        }
    }
}
