package buttons;

import android.app.Dialog;
import android.view.View;

import br.com.zalvinix.lite.activity.LauncherActivity;

/**
 * The close button of the launcher's update panel: the update is skipped and start-up goes on to
 * the next screen.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final LauncherActivity activity;
    public final Dialog dialog;

    public DialogButtonListener(int kind, LauncherActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.startNextScreen();
    }
}
