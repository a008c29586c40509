/*
 * Dismisses the current dialog and then calls onRetry on the held CancelCallback, for every
 * selector value.
 */
package app.dialog;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {

    public final int selector;
    public final CancelCallback refresher;

    public RefreshClickListener(CancelCallback refresher, String category, int selector) {
        this.selector = selector;
        this.refresher = refresher;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                // Dismissal comes before the retry call in both branches, the reverse of
                // CloseClickListener's selector 0.
                DialogHelper.dismissCurrent();
                refresher.onRetry();
                break;
            }
            default: {
                DialogHelper.dismissCurrent();
                refresher.onRetry();
                break;
            }
        }
    }
}
