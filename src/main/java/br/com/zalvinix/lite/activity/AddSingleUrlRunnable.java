/*
 * Runs one of two deferred UI steps on an AddSingleURLActivity, chosen by the mode given at
 * construction. Mode 0 replaces the loading view with the bottom sheet. Any other mode commits the
 * single-stream login and moves on to SingleStreamActivity; LoadDataTask posts mode 1 half a
 * second after a successful save.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;

public final class AddSingleUrlRunnable implements Runnable {
    public final int mode;
    public final AddSingleURLActivity activity;

    public AddSingleUrlRunnable(AddSingleURLActivity addSingleURLActivity, int i) {
        this.mode = i;
        this.activity = addSingleURLActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddSingleURLActivity addSingleURLActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = AddSingleURLActivity.DEFAULT_FLAG;
                // Visibility 0 is VISIBLE and 8 is GONE, so the sheet replaces the loading
                // container.
                addSingleURLActivity.findViewById(R.id.bottom_sheet).setVisibility(0);
                addSingleURLActivity.findViewById(R.id.loading_container).setVisibility(8);
                if (AppUtils.isTvDevice(addSingleURLActivity)) {
                    // TV remotes navigate by focus, so the retry button takes it at once; touch
                    // devices skip this.
                    addSingleURLActivity.findViewById(R.id.retry_button).requestFocus();
                    return;
                }
                return;
            default:
                int i2 = AddSingleURLActivity.DEFAULT_FLAG;
                addSingleURLActivity.prefsHolder.setLoginType("single_stream");
                // FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing SingleStreamActivity,
                // and finish() removes this form so Back cannot reopen it.
                addSingleURLActivity.startActivity(new Intent(addSingleURLActivity, SingleStreamActivity.class).setFlags(67108864));
                addSingleURLActivity.finish();
                return;
        }
    }
}
