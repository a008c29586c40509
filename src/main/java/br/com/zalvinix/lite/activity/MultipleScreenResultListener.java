/*
 * Receives the result of a selection started for one of four screens; indices 0–2 pick screens 1–3
 * and any other picks screen 4. On an OK result that carries data, it reads the "stream_id" extra,
 * turns it into a URL with buildStreamUrl, and starts it on that screen's player.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class MultipleScreenResultListener implements ActivityResultCallback<ActivityResult> {
    public final int index;
    public final MultipleScreenActivity activity;

    public MultipleScreenResultListener(MultipleScreenActivity multipleScreenActivity, int i) {
        this.index = i;
        this.activity = multipleScreenActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.index) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is RESULT_OK; a cancelled or other result leaves the player untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // A result without data is ignored. If the "stream_id" extra is absent,
                    // getStringExtra returns null and that null is what buildStreamUrl receives.
                    if (intent != null) {
                        this.activity.playOnPlayer1(this.activity.buildStreamUrl(intent.getStringExtra("stream_id")));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                if (activityResult2.getResultCode() == -1) {
                    Intent intent2 = activityResult2.getData();
                    if (intent2 != null) {
                        this.activity.playOnPlayer2(this.activity.buildStreamUrl(intent2.getStringExtra("stream_id")));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ActivityResult activityResult3 = (ActivityResult) obj;
                if (activityResult3.getResultCode() == -1) {
                    Intent intent3 = activityResult3.getData();
                    if (intent3 != null) {
                        this.activity.playOnPlayer3(this.activity.buildStreamUrl(intent3.getStringExtra("stream_id")));
                        return;
                    }
                    return;
                }
                return;
            // The default branch covers index 3 and any other value, always playing on player 4.
            default:
                ActivityResult activityResult4 = (ActivityResult) obj;
                if (activityResult4.getResultCode() == -1) {
                    Intent intent4 = activityResult4.getData();
                    if (intent4 != null) {
                        this.activity.playOnPlayer4(this.activity.buildStreamUrl(intent4.getStringExtra("stream_id")));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
