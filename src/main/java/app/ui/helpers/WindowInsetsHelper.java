/*
 * Walks a view tree to drive inset-animation transitions for views tagged with an
 * InsetsAnimationListener, whose TransitionState holds the real view, the latest insets, a
 * reusable location array and the start and applied Y offsets. dispatchInsets records each tagged
 * view's screen Y before the change. applyTranslation later measures the new Y and translates the
 * view back by the difference, and resetTranslation clears that offset. applyAnimationStep
 * forwards progress updates. Only dispatchInsets also descends below a tagged view.
 */
package app.ui.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import anim.AnimationCallback;
import app.player.DispatchHolder;
import widget.TransitionState;

import java.util.List;

public final class WindowInsetsHelper extends AnimationBase {
    /**
     * A control point with y above 1 makes the curve overshoot its end value before settling.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final AnimationCallback sharedCallback = new AnimationCallback();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static void resetTranslation(View view) {
        TransitionState state = getTransitionState(view);
        if (state != null) {
            ((View) state.view).setTranslationY(0.0F);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                resetTranslation(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Once a tagged view is reached, its descendants are walked with flag true, so nested tagged
     * views get the new insets but keep their recorded start Y. A caller passing true suppresses
     * recording everywhere.
     */
    public static void dispatchInsets(View view, WindowInsets windowInsets, boolean flag) {
        TransitionState state = getTransitionState(view);
        if (state != null) {
            state.insets = windowInsets;
            if (!flag) {
                View obj = (View) state.view;
                int[] array = (int[]) state.location;
                obj.getLocationOnScreen(array);
                state.startY = array[1];
            }
            flag = true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchInsets(viewGroup.getChildAt(i), windowInsets, flag);
            }
        }
    }

    public static void applyAnimationStep(View view, AdapterWrapper adapterWrapper, List list) {
        TransitionState state = getTransitionState(view);
        if (state != null) {
            state.onProgress(adapterWrapper, list);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyAnimationStep(viewGroup.getChildAt(i), adapterWrapper, list);
            }
        }
    }

    /**
     * Translates by start minus current screen Y so the view is drawn where it was: start 500 and
     * now 380 gives 120. transitionStorage is only passed down the recursion.
     */
    public static void applyTranslation(View view, DispatchHolder transitionStorage) {
        TransitionState state = getTransitionState(view);
        if (state != null) {
            View obj = (View) state.view;
            int[] array = (int[]) state.location;
            obj.getLocationOnScreen(array);
            int screenY = array[1];
            state.translationY = state.startY - screenY;
            obj.setTranslationY(state.translationY);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyTranslation(viewGroup.getChildAt(i), transitionStorage);
            }
        }
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets windowInsets) {
        // A view carrying a tag at this id gets the insets back untouched, skipping its own
        // onApplyWindowInsets.
        if (view.getTag(2131428394) != null) {
            return windowInsets;
        }
        return view.onApplyWindowInsets(windowInsets);
    }

    /**
     * Any tag that is not an InsetsAnimationListener, including no tag at all, yields null.
     */
    public static TransitionState getTransitionState(View view) {
        Object tag = view.getTag(2131428402);
        if (tag instanceof InsetsAnimationListener) {
            return ((InsetsAnimationListener) tag).state;
        }
        return null;
    }

    public WindowInsetsHelper(int loadType, Interpolator interpolator, long duration) {
        super(loadType, interpolator, duration);
    }
}
