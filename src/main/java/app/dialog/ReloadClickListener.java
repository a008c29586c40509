/*
 * Dismisses the current dialog and then calls reload on the held ChoiceCallback; the selector does
 * not change this.
 */
package app.dialog;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {

    public final int selector;
    public final ChoiceCallback reloader;

    public ReloadClickListener(ChoiceCallback reloader, int selector) {
        this.selector = selector;
        this.reloader = reloader;
    }

    @Override
    public void onClick(View v) {
        // Case 0 and default run the same two steps in the same order.
        switch (selector) {
            case 0: {
                DialogHelper.dismissCurrent();
                reloader.reload();
                break;
            }
            default: {
                DialogHelper.dismissCurrent();
                reloader.reload();
                break;
            }
        }
    }
}
