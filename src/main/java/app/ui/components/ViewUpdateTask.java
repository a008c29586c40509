/*
 * Runs one deferred update on a PanelLayout as a Runnable, with the update chosen by a kind set at
 * construction. Kind 1 brings the scrim, the content margin, a rating view, the extra views and
 * the ad view in line with the panel's expanded flag. Kind 2 divides the panel's children between
 * a primary row and an overflow row so they fit the available width. The other kinds start a
 * transition, an animator or a state change on the panel.
 */
package app.ui.components;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import br.com.zalvinix.lite.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewUpdateTask implements Runnable {
    /**
     * Fixed when the task is built; every value above 5 falls to the default branch.
     */
    public final int kind;
    public final PanelLayout owner;

    public ViewUpdateTask(PanelLayout layout, int kind) {
        this.kind = kind;
        this.owner = layout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.finishTransition();
                break;
            case 1:
                PanelLayout panelLayout = this.owner;
                View view = panelLayout.scrim;
                if (view != null) {
                    // The scrim is VISIBLE when expanded and INVISIBLE otherwise, so it keeps its
                    // space in the layout.
                    view.setVisibility(panelLayout.expanded ? 0 : 4);
                }
                View view2 = panelLayout.root;
                View view3 = panelLayout.content;
                if (view3 != null) {
                    // The collapsed bottom margin comes from a dimension resource looked up by its
                    // numeric id.
                    int res = 2131166142;
                    int panelElevation = view2.getResources().getDimensionPixelSize(res);
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
                    if (marginParams != null) {
                        // Expanded content sits flush at the bottom; collapsed content keeps that
                        // dimension as a gap.
                        marginParams.bottomMargin = panelLayout.expanded ? 0 : panelElevation;
                        view3.setLayoutParams(marginParams);
                    }
                    // A RatingClickListener content view has any running animation cancelled and
                    // is set to a final state. Expanded gives progress 0. Collapsed with
                    // transitionState 1 gives progress 0, collapsed with any state but 1 or 3
                    // gives progress 1, and state 3 leaves the view as it is. Only its bounds
                    // rectangle is redrawn.
                    if (view3 instanceof RatingClickListener) {
                        RatingClickListener ratingView = (RatingClickListener) view3;
                        if (panelLayout.expanded) {
                            ValueAnimator animator = ratingView.animator;
                            if (animator.isStarted()) {
                                animator.cancel();
                            }
                            ratingView.expanded = true;
                            ratingView.progress = 0.0f;
                            ratingView.invalidate(ratingView.bounds);
                        } else {
                            int state = panelLayout.transitionState;
                            int hiding = 1;
                            if (state == hiding) {
                                ValueAnimator animator2 = ratingView.animator;
                                if (animator2.isStarted()) {
                                    animator2.cancel();
                                }
                                ratingView.expanded = false;
                                ratingView.progress = 0.0f;
                                ratingView.invalidate(ratingView.bounds);
                            } else if (state != 3) {
                                ValueAnimator animator3 = ratingView.animator;
                                if (animator3.isStarted()) {
                                    animator3.cancel();
                                }
                                ratingView.expanded = false;
                                ratingView.progress = 1.0f;
                                ratingView.invalidate(ratingView.bounds);
                            }
                        }
                    }
                }
                Iterator iterator = panelLayout.extraViews.iterator();
                while (iterator.hasNext()) {
                    View next = (View) iterator.next();
                    // Extra views go INVISIBLE only when the panel is expanded and the view is
                    // sticky; all others become visible.
                    next.setVisibility(panelLayout.expanded && PanelLayout.isSticky(next) ? 4 : 0);
                }
                View view4 = view2.findViewById(R.id.adContainer);
                if (view4 instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view4;
                    if (viewGroup.getChildCount() > 0) {
                        // The ad container's first child, if it has one, shows only while the
                        // panel is collapsed.
                        viewGroup.getChildAt(0).setVisibility(!panelLayout.expanded ? 0 : 4);
                    }
                }
                break;
            case 2:
                PanelLayout containerLayout = this.owner;
                ViewGroup viewGroup2 = containerLayout.primaryRow;
                if (viewGroup2 != null) {
                    ViewGroup viewGroup3 = containerLayout.overflowRow;
                    if (viewGroup3 != null) {
                        View view5 = containerLayout.root;
                        // The space available to the primary row is the root's width minus its
                        // left and right padding.
                        int overflowWidth = view5.getWidth() - view5.getPaddingLeft() - view5.getPaddingRight();
                        // Move every child of the overflow row except the last one back to the primary row
                        while (viewGroup3.getChildCount() > 1) {
                            // Taking the child just before the last one and inserting it at the
                            // front of the primary row keeps the original order. Overflow [A, B,
                            // H] moves B and then A, leaving primary [A, B, …] and overflow [H].
                            int indexBeforeHint = viewGroup3.getChildCount() - 2;
                            View child = viewGroup3.getChildAt(indexBeforeHint);
                            viewGroup3.removeViewAt(indexBeforeHint);
                            viewGroup2.addView(child, 0);
                        }
                        View overflowHint = containerLayout.hint;
                        if (overflowHint != null) {
                            // The hint is hidden before measuring and is shown again below only if
                            // the row is still too wide.
                            overflowHint.setVisibility(8);
                        }
                        // The width needed is the more button plus every primary child except the
                        // last, which is never measured or moved.
                        int totalWidth = PanelLayout.measureWidth(containerLayout.moreButton);
                        int itemCount = viewGroup2.getChildCount() - 1;
                        for (int i = 0; i < itemCount; i++) {
                            totalWidth += PanelLayout.measureWidth(viewGroup2.getChildAt(i));
                        }
                        if (totalWidth > overflowWidth) {
                            // Too wide: move leading children of the primary row to the overflow row
                            if (overflowHint != null) {
                                overflowHint.setVisibility(0);
                                // Showing the hint takes space too, so its width is added before
                                // deciding how many children to move.
                                totalWidth += PanelLayout.measureWidth(overflowHint);
                            }
                            ArrayList movedViews = new ArrayList();
                            // Leading children are moved until the rest fit, and at least one
                            // always moves. With 300 available and 380 needed, moving children of
                            // widths 50 and 40 leaves 290, so two move.
                            for (int i = 0; i < itemCount; i++) {
                                View child = viewGroup2.getChildAt(i);
                                totalWidth -= PanelLayout.measureWidth(child);
                                movedViews.add(child);
                                if (totalWidth <= overflowWidth) {
                                    break;
                                }
                            }
                            if (!movedViews.isEmpty()) {
                                // The moved children leave the front of the primary row, and each
                                // is inserted before the overflow row's last child, keeping their
                                // order ahead of it.
                                viewGroup2.removeViews(0, movedViews.size());
                                for (int j = 0; j < movedViews.size(); j++) {
                                    int lastIdx = viewGroup3.getChildCount() - 1;
                                    viewGroup3.addView((View) movedViews.get(j), lastIdx);
                                }
                            }
                        } else {
                            // Everything fits: start the pulse animation if its view is visible
                            View pulseView = containerLayout.pulseView;
                            if (pulseView != null && pulseView.getVisibility() == 0) {
                                ValueAnimator pulseAnim = containerLayout.pulseAnimator;
                                // The pulse starts only if it isn't already running, and the idle
                                // animator is cancelled first so the two never run together.
                                if (!pulseAnim.isStarted()) {
                                    containerLayout.idleAnimator.cancel();
                                    pulseAnim.start();
                                }
                            }
                        }
                    }
                }
                break;
            case 3:
                this.owner.fadeInAnimator.start();
                break;
            case 4:
                this.owner.fadeOutAnimator.start();
                break;
            case 5:
                PanelLayout panel = this.owner;
                panel.hintAnimator.start();
                // Starts the hint animation, then gives autoHide the label view and a 2000 ms
                // delay.
                panel.autoHide(panel.label, 2000L);
                break;
            default:
                // Every kind above 5 applies panel state 2.
                this.owner.applyState(2);
                break;
        }
    }
}
