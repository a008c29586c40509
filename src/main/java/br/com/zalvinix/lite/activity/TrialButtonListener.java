/*
 * Routes clicks on the trial account screen's buttons. Action 0 opens UsersListActivity with flag
 * 67108864 and finishes the current activity, while action 1 and any other value call requestTrial
 * on the activity. Activity and action are fixed at construction, so one instance serves one
 * button.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;

public final class TrialButtonListener implements View.OnClickListener {
    public final int action;
    public final TrialAccountActivity activity;

    public TrialButtonListener(TrialAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TrialAccountActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int i = TrialAccountActivity.INITIAL_VALUE;
                activity.getClass();
                Intent intent = new Intent(activity, UsersListActivity.class);
                intent.setFlags(67108864);
                activity.startActivity(intent);
                // finish() closes the trial screen after the users list is started, so pressing
                // back does not return to it.
                activity.finish();
                return;
            case 1:
                int i2 = TrialAccountActivity.INITIAL_VALUE;
                activity.requestTrial();
                return;
            default:
                int i3 = TrialAccountActivity.INITIAL_VALUE;
                activity.requestTrial();
                return;
        }
    }
}
