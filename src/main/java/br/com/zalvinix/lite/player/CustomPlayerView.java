/*
 * Extends the Media3 player view with volume state. A static counter of volume-up presses in a row
 * is shared by every instance, and a locked flag is kept per view. A hide task is bound to the
 * view when it is built, so posting it later always clears that same view's overlay text.
 * toggleControls shows or hides the controller depending on whether it is fully shown.
 */
package br.com.zalvinix.lite.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerView;

import br.com.zalvinix.lite.activity.PlayerViewListener;
import controls.BrightnessControl;

/**
 * PlayerView that also shows the volume level set by the player screens. The level is written
 * through setCustomErrorMessage and cleared by hideRunnable.
 */
public class CustomPlayerView extends PlayerView {

    /**
     * Static, so the count carries over between player screens until a caller resets it through
     * setVolumeUpsInRow.
     */
    public static int volumeUpsInRow = 0;
    public boolean locked = false;
    /**
     * Created once per view, so the same instance can be posted and removed again from a Handler
     * to restart the hide delay.
     */
    public final Runnable hideRunnable = new VolumeHideTask(this);

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getVolumeUpsInRow() {
        return volumeUpsInRow;
    }

    public static void setVolumeUpsInRow(int count) {
        volumeUpsInRow = count;
    }

    public void setBrightnessControl(BrightnessControl control) {
    }

    public void setPlayerViewListener(PlayerViewListener listener) {
    }

    public void setIconVolume(boolean on) {
    }

    public void setHighlight(boolean highlight) {
    }

    public void toggleControls() {
        // A controller that is still fading counts as not fully visible, so a toggle during the
        // fade shows it again instead of hiding it.
        if (isControllerFullyVisible()) {
            hideController();
        } else {
            showController();
        }
    }

    public static final class VolumeHideTask implements Runnable {
        public final CustomPlayerView view;

        public VolumeHideTask(CustomPlayerView view) {
            this.view = view;
        }

        @Override
        public void run() {
            // Passing null removes the custom message text.
            this.view.setCustomErrorMessage(null);
        }
    }
}
