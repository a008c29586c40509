/*
 * Runs one of two follow-ups for a DialogActivity, picked by actionId. Id 0 opens
 * SingleStreamActivity with FLAG_ACTIVITY_CLEAR_TOP and then finishes the dialog activity. Every
 * other id hands off to DialogActivity.startSelectPlayer and leaves the activity open.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;

public final class DialogActionRunnable implements Runnable {

    public final int actionId;

    public final DialogActivity activity;

    public DialogActionRunnable(
            DialogActivity activity,
            int actionId
    ) {

        this.actionId = actionId;

        this.activity = activity;
    }

    @Override
    public final void run() {

        DialogActivity activity =
                this.activity;

        switch (actionId) {

            case 0: {

                int DEFAULT_CODE =
                        DialogActivity.DEFAULT_CODE;

                activity.getClass();

                Intent intent =
                        new Intent(
                                activity,
                                SingleStreamActivity.class
                        );
                // With CLEAR_TOP, a SingleStreamActivity already in the task is brought forward
                // and the activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }

            default: {

                DialogActivity.startSelectPlayer(activity);

                break;
            }
        }
    }
}
