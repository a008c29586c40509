/*
 * Pauses the radio activity's player when audio focus is lost, either permanently (-1,
 * AUDIOFOCUS_LOSS) or transiently (-2, AUDIOFOCUS_LOSS_TRANSIENT); every other focus change is
 * ignored.
 */
package br.com.zalvinix.lite.activity;

import android.media.AudioManager;


import java.net.CookieManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final RadioActivity activity;

    public AudioFocusListener(RadioActivity radioActivity) {
        this.activity = radioActivity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        CookieManager audioLossCount = RadioActivity.cookieManager;
        RadioActivity activity = this.activity;
        if (focusChange == -1 || focusChange == -2) {
            // Any exception while querying or pausing the player is swallowed, so a focus callback
            // never throws.
            try {
                if (activity.player.isPlaying()) {
                    activity.pausePlayback();
                }
            } catch (Exception exception) {
            }
        }
    }
}
