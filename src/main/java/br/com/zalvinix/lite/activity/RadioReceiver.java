/*
 * Pauses or stops radio playback in response to broadcasts, with behaviour fixed by kind at
 * construction. Kind 0 reads the phone state from the intent and turns off play-when-ready during
 * a call. Every other kind stops playback through the activity if the player is playing.
 * Exceptions in either branch are caught and ignored.
 */
package br.com.zalvinix.lite.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;



public final class RadioReceiver extends BroadcastReceiver {

    public final RadioActivity activity;
    public final int kind;
    public RadioReceiver(RadioActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        switch (kind) {
            default:
                try {
                    if (activity.player.isPlaying()) {
                        activity.stopPlayback();
                    }
                } catch (Exception e) {
                }
                break;
            case 0:
                final String phone_state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

                try {

                    boolean checkPlaying = activity.player.isPlaying();

                    if (checkPlaying) {
                        // Only ringing and off-hook pause playback; an idle state leaves the
                        // player running.
                        if (phone_state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) || phone_state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                            activity.player.setPlayWhenReady(false);
                        }
                    }
                } catch (Exception e) {
                }

                break;
        }
    }
}
