/*
 * Reveals a layout of the live player as soon as its show animation starts. The layout is made
 * VISIBLE at the start rather than the end so that it is drawn while the animation runs. A task of
 * kind 6 is then posted to run on the category list's UI thread.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class ShowLayoutListener implements Animation.AnimationListener {

    public final LinearLayout layout;

    public final ExoPlayerLiveActivity activity;

    public ShowLayoutListener(ExoPlayerLiveActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        layout.setVisibility(View.VISIBLE);

        final Runnable task = new DeferredTask(6, this);
        activity.categoryRecycler.post(task);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
