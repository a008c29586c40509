/*
 * Closes the dialog tracked by DialogHelper and then runs the held ActionCallback; every selector
 * value takes this same path, with dismissal first.
 */
package app.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int selector;
    public final ActionCallback handler;

    public ActionClickListener(ActionCallback handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // Case 0 and default are identical, so the selector value has no effect on behaviour.
        switch (selector) {
            case 0: {
                DialogHelper.dismissCurrent();
                handler.onAction();
                break;
            }
            default: {
                DialogHelper.dismissCurrent();
                handler.onAction();
                break;
            }
        }
    }
}
