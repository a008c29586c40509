// Stand-in for a media3 PlayerControlViewLayoutManager internal: only the members the merged control code uses.
package app.ui.components;

import android.animation.ValueAnimator;

public class ControlsLayoutManager {
    public final ValueAnimator expandAnimator = new ValueAnimator();
    public final ValueAnimator collapseAnimator = new ValueAnimator();

    public void resetHideCallbacks() {
    }

    public void removeHideCallbacks() {
    }
}
