// Stand-in for a media3 PlayerControlViewLayoutManager internal (the controls layout the merged control code and LayoutChangeHandler use): only the members that code uses.
package app.ui.components;

import android.animation.ValueAnimator;
import android.view.View;

public class ControlsLayoutManager extends PanelLayout {
    public View controlsRoot;
    public View leftView;
    public View middleView;
    public View rightView;
    public View bottomBar;
    public boolean verticallyStacked;
    public final ValueAnimator expandAnimator = new ValueAnimator();
    public final ValueAnimator collapseAnimator = new ValueAnimator();

    public static int getWidthWithMargins(View view) {
        return measureWidth(view);
    }

    public void resetHideCallbacks() {
    }

    public void removeHideCallbacks() {
    }
}
