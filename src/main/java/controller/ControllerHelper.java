package controller;

import android.app.Activity;

import androidx.media3.ui.PlayerView;

/**
 * Controller setup of the live player: a live stream has no rewind or fast-forward.
 */
public final class ControllerHelper {

    public static void setup(Activity activity, PlayerView playerView) {
        playerView.setShowRewindButton(false);
        playerView.setShowFastForwardButton(false);
    }
}
