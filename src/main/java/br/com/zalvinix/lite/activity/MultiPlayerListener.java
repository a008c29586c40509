/*
 * Maps Media3 events of one multi-screen player onto its slot's widgets in MultipleScreenActivity.
 * playerIndex 0 to 2 picks the first three slots, and any other value picks the fourth. When
 * ready, it sets the slot's error counter to 1 and shows the title, image and mute icon. Buffering
 * shows the loading bar. Both ended playback and player errors go to that slot's handlePlayerError
 * method.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

import br.com.zalvinix.lite.R;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Player event listener for multi-screen mode, one instance per player slot (four slots).
 * Shows the slot's views when ready, toggles its loading bar and handles errors per player.
 */
public final class MultiPlayerListener implements Player.Listener {

    /**
     * Fixed for the listener's life. It decides which slot's fields and views every callback
     * touches.
     */
    public final int playerIndex;
    public final MultipleScreenActivity activity;

    public MultiPlayerListener(MultipleScreenActivity activity, int playerIndex) {
        this.playerIndex = playerIndex;
        this.activity    = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        switch (playerIndex) {
            case 0:
                // The numbers are Player state constants: 2 is STATE_BUFFERING, 3 is STATE_READY
                // and 4 is STATE_ENDED. Idle (1) changes nothing.
                if (state == 3) {
                    activity.errorCount1 = 1;
                    activity.findViewById(R.id.labelTitle1).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.image1).setVisibility(View.VISIBLE);
                    activity.muteIcon1.setVisibility(View.VISIBLE);
                    // Only the first slot clears isPlayerMode when it becomes ready.
                    activity.isPlayerMode = false;
                }
                // The loading bar is hidden on ready and shown on buffering, and is left as it is
                // for other states.
                if (state == 3) activity.loadingBar1.setVisibility(View.GONE);
                else if (state == 2) activity.loadingBar1.setVisibility(View.VISIBLE);
                // Reaching the end of a live stream is treated like an error. It is skipped while
                // the activity is finishing, so no recovery starts during teardown.
                if (state == 4) {
                    if (!activity.isFinishing()) MultipleScreenActivity.handlePlayerError1(activity);
                }
                break;
            case 1:
                if (state == 3) {
                    activity.errorCount2 = 1;
                    activity.findViewById(R.id.labelTitle2).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.image2).setVisibility(View.VISIBLE);
                    activity.muteIcon2.setVisibility(View.VISIBLE);
                }
                if (state == 3) activity.loadingBar2.setVisibility(View.GONE);
                else if (state == 2) activity.loadingBar2.setVisibility(View.VISIBLE);
                if (state == 4) {
                    if (!activity.isFinishing()) MultipleScreenActivity.handlePlayerError2(activity);
                }
                break;
            case 2:
                if (state == 3) {
                    activity.errorCount3 = 1;
                    activity.findViewById(R.id.labelTitle3).setVisibility(View.VISIBLE);
                    activity.muteIcon3.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.image3).setVisibility(View.VISIBLE);
                }
                if (state == 3) activity.loadingBar3.setVisibility(View.GONE);
                else if (state == 2) activity.loadingBar3.setVisibility(View.VISIBLE);
                if (state == 4) {
                    if (!activity.isFinishing()) MultipleScreenActivity.handlePlayerError3(activity);
                }
                break;
            // Covers index 3 and any out-of-range index, which all act on the fourth slot.
            default:
                if (state == 3) {
                    activity.errorCount4 = 1;
                    activity.findViewById(R.id.labelTitle4).setVisibility(View.VISIBLE);
                    activity.muteIcon4.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.image4).setVisibility(View.VISIBLE);
                }
                if (state == 3) activity.loadingBar4.setVisibility(View.GONE);
                else if (state == 2) activity.loadingBar4.setVisibility(View.VISIBLE);
                if (state == 4) {
                    if (!activity.isFinishing()) MultipleScreenActivity.handlePlayerError4(activity);
                }
                break;
        }
    }

    /**
     * Errors take the same per-slot path as STATE_ENDED and are likewise ignored once the activity
     * is finishing.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        switch (playerIndex) {
            case 0: if (!activity.isFinishing()) MultipleScreenActivity.handlePlayerError1(activity); break;
            case 1: if (!activity.isFinishing()) MultipleScreenActivity.handlePlayerError2(activity); break;
            case 2: if (!activity.isFinishing()) MultipleScreenActivity.handlePlayerError3(activity); break;
            default:if (!activity.isFinishing()) MultipleScreenActivity.handlePlayerError4(activity); break;
        }
    }
}
