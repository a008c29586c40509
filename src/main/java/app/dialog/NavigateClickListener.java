/*
 * Reports a selection to an ActivationCallback and then dismisses the current dialog, mapping each
 * selector to a fixed choice.
 */
package app.dialog;

import android.view.View;

import callbacks.ActivationCallback;

public final class NavigateClickListener implements View.OnClickListener {

    public final int selector;
    public final ActivationCallback navigator;

    public NavigateClickListener(ActivationCallback navigator, int selector) {
        this.selector = selector;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View v) {
        // Selectors 0 to 3 select choices 1 to 4 (selector plus one), and any other value,
        // negative included, selects 5; the choice is passed before the dialog is dismissed.
        switch (selector) {
            case 0:
                navigator.select(1);
                DialogHelper.dismissCurrent();
                break;
            case 1:
                navigator.select(2);
                DialogHelper.dismissCurrent();
                break;
            case 2:
                navigator.select(3);
                DialogHelper.dismissCurrent();
                break;
            case 3:
                navigator.select(4);
                DialogHelper.dismissCurrent();
                break;
            default:
                navigator.select(5);
                DialogHelper.dismissCurrent();
                break;
        }
    }
}
