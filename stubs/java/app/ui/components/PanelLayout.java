// Stand-in for a media3 PlayerControlViewLayoutManager internal (the control layout that ViewUpdateTask updates): only the members that code uses.
package app.ui.components;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PanelLayout {
    public View root;
    public View scrim;
    public View content;
    public View hint;
    public View moreButton;
    public View pulseView;
    public View label;
    public ViewGroup primaryRow;
    public ViewGroup overflowRow;
    public boolean expanded;
    public int transitionState;
    public final List<View> extraViews = new ArrayList<>();
    public final ValueAnimator pulseAnimator = new ValueAnimator();
    public final ValueAnimator idleAnimator = new ValueAnimator();
    public final ValueAnimator fadeInAnimator = new ValueAnimator();
    public final ValueAnimator fadeOutAnimator = new ValueAnimator();
    public final ValueAnimator hintAnimator = new ValueAnimator();

    public static boolean isSticky(View view) {
        return false;
    }

    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            width += params.leftMargin + params.rightMargin;
        }
        return width;
    }

    public void finishTransition() {
    }

    public void autoHide(View view, long delayMs) {
    }

    public void applyState(int state) {
        transitionState = state;
    }
}
