package handlers;

import br.com.zalvinix.lite.activity.FilterActivity;

/**
 * Runs a screen's action for one list position (kind 4: FilterActivity shows the EPG of the
 * focused stream).
 */
public final class PositionRunnable implements Runnable {
    public final Object target;
    public final int position;

    public PositionRunnable(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        FilterActivity activity = (FilterActivity) target;
        if (!activity.isFinishing() && position >= 0 && position < activity.streams.size()) {
            activity.loadStreamDetails(position);
        }
    }
}
