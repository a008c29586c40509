/*
 * Dismisses the current dialog and calls onRetry on the held ActivityCallback, with the selector
 * deciding only the order of those two steps.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final int selector;
    public final ActivityCallback closer;

    public CloseClickListener(ActivityCallback closer, int selector) {
        this.selector = selector;
        this.closer = closer;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            // Selector 0 retries before dismissing; any other value dismisses first.
            case 0: {
                closer.onRetry();
                DialogHelper.dismissCurrent();
                break;
            }
            default: {
                DialogHelper.dismissCurrent();
                closer.onRetry();
                break;
            }
        }
    }
}
