/*
 * Reacts to layout changes of three kinds of views, with the constructor's kind choosing the
 * branch. Kind 0 keeps the control bar's settings popup sized and pinned to the bar's right edge.
 * Kind 1 decides whether the player controls must switch to vertical stacking because their rows
 * no longer fit. Any other kind reschedules a carousel task. Follow-up work that changes layout is
 * posted to the view's queue rather than run inside the callback.
 */
package app.ui.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.tasks.CarouselLayoutTask;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        switch (this.kind) {
            case 0:
                PlayerControlBar playerControlBar = (PlayerControlBar) this.target;
                playerControlBar.getClass();
                
                // Only a change in width or height matters here; a move that keeps the same size
                // leaves the popup alone.
                if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop)) {
                    PopupWindow window = playerControlBar.settingsWindow;
                    if (window.isShowing()) {
                        playerControlBar.updateSettingsWindowSize();
                        // The popup is pinned to the right edge, raised by half the margin.
                        // Example: bar width 1080, popup 400, margin 24 gives x = 656 and y = -12.
                        // Passing -1 as width and height to update keeps the popup's current size.
                        int i = playerControlBar.getWidth() - window.getWidth() - playerControlBar.settingsWindowMargin;
                        int j = -playerControlBar.settingsWindowMargin / 2;
                        window.update(playerControlBar.findViewById(2131427652), i, j, -1, -1);
                    }
                }
                break;
                
            case 1:
                ControlsLayoutManager playerTimeBarView = (ControlsLayoutManager) this.target;
                View root = playerTimeBarView.controlsRoot;
                // Available space is the root's size minus its padding on each side.
                int width = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
                int height = root.getHeight() - root.getPaddingBottom() - root.getPaddingTop();
                
                View leftView = playerTimeBarView.leftView;
                int s1 = ControlsLayoutManager.getWidthWithMargins(leftView);
                int leftPaddingTotal = 0;
                
                if (leftView != null) {
                    leftPaddingTotal = leftView.getPaddingLeft() + leftView.getPaddingRight();
                }
                // The left view's width with margins, minus its horizontal padding; a null left
                // view counts as 0.
                int leftWidthMinusPadding = s1 - leftPaddingTotal;
                
                int leftComponentHeight = 0;
                if (leftView != null) {
                    leftComponentHeight = leftView.getHeight();
                    ViewGroup.LayoutParams params = leftView.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                        int s2 = marginParams.topMargin;
                        int s3 = marginParams.bottomMargin;
                        leftComponentHeight = leftComponentHeight + s2 + s3;
                    }
                }
                
                int leftCompHeightVal = leftView == null ? 0 : leftView.getPaddingTop() + leftView.getPaddingBottom();
                // The left view's height plus its vertical margins, minus its vertical padding; a
                // null left view counts as 0.
                int leftCompHeightSteps = leftComponentHeight - leftCompHeightVal;
                
                int e = ControlsLayoutManager.getWidthWithMargins(playerTimeBarView.middleView);
                View rightView = playerTimeBarView.rightView;
                int s4 = ControlsLayoutManager.getWidthWithMargins(rightView);
                
                // The width needed is the larger of the left view alone and the middle and right
                // views side by side.
                int max = Math.max(leftWidthMinusPadding, s4 + e);
                
                int controlBarHeight = 0;
                View controlBar = playerTimeBarView.bottomBar;
                if (controlBar != null) {
                    controlBarHeight = controlBar.getHeight();
                    ViewGroup.LayoutParams params = controlBar.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                        int s5 = marginParams.topMargin;
                        int s6 = marginParams.bottomMargin;
                        controlBarHeight = controlBarHeight + s5 + s6;
                    }
                }
                
                // Example: inner area 600 x 300, left view 200 wide and 100 tall, middle 150,
                // right 300, bottom bar 80. The width needed is max(200, 450) = 450 < 600 and the
                // height needed is 2*80 + 100 = 260 < 300, so nothing stacks. Narrowing the inner
                // width to 450 makes it stack, since equality counts.
                boolean shouldHide = width <= max || height <= controlBarHeight * 2 + leftCompHeightSteps;
                
                boolean isVerticallyStacked = playerTimeBarView.verticallyStacked;
                // The flag flips and task 1 is posted only when the outcome changes, so repeated
                // layouts with the same result queue no work.
                if (isVerticallyStacked != shouldHide) {
                    playerTimeBarView.verticallyStacked = shouldHide;
                    view.post(new ViewUpdateTask(playerTimeBarView, 1));
                }
                
                boolean widthChanged = (right - left != oldRight - oldLeft);
                // While the controls stay unstacked, a width change alone posts task 2.
                if (!playerTimeBarView.verticallyStacked && widthChanged) {
                    view.post(new ViewUpdateTask(playerTimeBarView, 2));
                }
                break;
                
            default:
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.target;
                // Any edge change, a pure translation included, posts the carousel task.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new CarouselLayoutTask(9, layoutManager));
                }
                break;
        }
    }
}
