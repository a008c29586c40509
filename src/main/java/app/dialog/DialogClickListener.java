/*
 * Click handler for DialogActivity dialogs. Selector 4 dismisses the current dialog and opens
 * AppConfig.urlVip in an external viewer; every other selector dismisses it and finishes the
 * activity.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import config.AppConfig;
import br.com.zalvinix.lite.activity.DialogActivity;

public final class DialogClickListener implements View.OnClickListener {

    public final DialogActivity activity;
    public final int selector;

    public DialogClickListener(DialogActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selectors 0 to 3, 5 and any unlisted value all take the same dismiss-and-finish path.
        switch (selector) {
            case 0:
                DialogHelper.dismissCurrent();
                activity.finish();
                break;
            case 1:
                DialogHelper.dismissCurrent();
                activity.finish();
                break;
            case 2:
                DialogHelper.dismissCurrent();
                activity.finish();
                break;
            case 3:
                DialogHelper.dismissCurrent();
                activity.finish();
                break;
            // The activity is not finished here, so it stays behind the opened link; an empty URL
            // just closes the dialog and opens nothing.
            case 4:
                DialogHelper.dismissCurrent();
                if (!AppConfig.urlVip.isEmpty()) {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppConfig.urlVip));
                    activity.startActivity(i);
                }
                break;
            case 5:
                DialogHelper.dismissCurrent();
                activity.finish();
                break;
            default:
                DialogHelper.dismissCurrent();
                activity.finish();
                break;
        }
    }
}
