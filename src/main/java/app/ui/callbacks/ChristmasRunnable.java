package app.ui.callbacks;

import app.dialog.DialogHelper;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;

/**
 * Delayed runnables posted by ChristmasActivity; the {@code mode} selects the task.
 * <ul>
 *   <li>{@link #SNOWFALL} - calls {@code updateSnowfall()}.</li>
 *   <li>any other mode - invokes {@link DialogHelper#showPosterDialog(ChristmasActivity)}.</li>
 * </ul>
 * Both do nothing once the activity is finishing.
 */
public final class ChristmasRunnable implements Runnable {

    /**
     * SNOWFALL is 0; any other mode shows the poster dialog.
     */
    static final int SNOWFALL = 0;

    public final ChristmasActivity activity;
    public final int mode;

    public ChristmasRunnable(ChristmasActivity activity, int mode) {
        this.activity = activity;
        this.mode     = mode;
    }

    @Override
    public final void run() {
        ChristmasActivity a = activity;
        // These run after a delay, and the activity may have started finishing since they were
        // posted. The check keeps them from updating or opening a dialog on a closing window.
        switch (mode) {
            case SNOWFALL:
                if (!a.isFinishing()) {
                    a.updateSnowfall();
                }
                break;
            default:
                if (!a.isFinishing()) {
                    DialogHelper.showPosterDialog(a);
                }
                break;
        }
    }
}
