// Stand-in for an androidx core WindowInsetsAnimationCompat internal as the shrunk build names it: only the members the merged code uses.
package app.ui.helpers;

import android.view.animation.Interpolator;

public class AnimationBase {
    public AnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
    }
}
