package runnables;

import br.com.zalvinix.lite.activity.FilterActivity;
import br.com.zalvinix.lite.activity.FilterLoadCallbacks;

/**
 * Delayed follow-up of a page load (kind 25: FilterActivity's playlist streams): the next page is
 * loaded while the list has not ended, and later pages only extend the shown list.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        FilterActivity activity = ((FilterLoadCallbacks) target).activity;
        if (!activity.isFinishing() && Boolean.FALSE.equals(activity.loading)) {
            activity.firstLoad = Boolean.TRUE;
            activity.loadData();
        }
    }
}
