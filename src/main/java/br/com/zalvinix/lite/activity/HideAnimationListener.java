/*
 * Finishes hiding the live player's side panel: when the hide animation ends, the panel is set to
 * GONE so it leaves the layout, and a task of kind 1 is queued to run on the category list's UI
 * thread.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;
import android.view.animation.Animation;

public final class HideAnimationListener implements Animation.AnimationListener {

    public final ExoPlayerLiveActivity activity;

    public HideAnimationListener(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        activity.sidePanel.setVisibility(View.GONE);

        final Runnable task = new ExoPlayerLiveTask(activity, 1);

        activity.categoryRecycler.post(task);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
