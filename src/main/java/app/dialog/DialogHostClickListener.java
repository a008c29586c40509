/*
 * Dismisses the current dialog and then asks the DialogActivity behind the given ActivityCallback
 * to route by login type; the selector does not change this.
 */
package app.dialog;

import android.view.View;

import br.com.zalvinix.lite.activity.ActivityCallback;
import br.com.zalvinix.lite.activity.DialogActivity;

public final class DialogHostClickListener implements View.OnClickListener {

    public final int selector;
    public final ActivityCallback host;

    public DialogHostClickListener(ActivityCallback host, int selector) {
        this.selector = selector;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0: {
                DialogHelper.dismissCurrent();
                ((DialogActivity) host.host).routeByLoginType();
                break;
            }
            default: {
                DialogHelper.dismissCurrent();
                ((DialogActivity) host.host).routeByLoginType();
                break;
            }
        }
    }
}
