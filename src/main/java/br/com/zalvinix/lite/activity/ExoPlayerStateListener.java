/*
 * Keeps ExoPlayerActivity's overlays in step with the player controller's visibility. Each change
 * records whether the controller is showing and copies the view's lock state. Outside
 * picture-in-picture it also shows or hides the top view, the episodes panel and the system bars
 * to match.
 */
package br.com.zalvinix.lite.activity;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils2;
import config.AppConfig;

import androidx.media3.ui.PlayerView;

public final class ExoPlayerStateListener implements PlayerView.ControllerVisibilityListener {
    public final ExoPlayerActivity activity;

    public ExoPlayerStateListener(ExoPlayerActivity exoPlayerActivity) {
        this.activity = exoPlayerActivity;
    }

    @Override
    public void onVisibilityChanged(int i) {
        ExoPlayerActivity exoPlayerActivity = this.activity;
        // Visibility 0 means the controller is showing; this flag and the lock state are refreshed
        // on every change.
        exoPlayerActivity.controllerVisible = i == 0;
        exoPlayerActivity.locked = exoPlayerActivity.playerView.locked;
        // In picture-in-picture the view is made INVISIBLE (4) and an open episodes panel is
        // hidden, whatever the controller does.
        if (exoPlayerActivity.inPictureInPicture) {
            exoPlayerActivity.findViewById(2131428215).setVisibility(4);
            if (exoPlayerActivity.playerType.equals("episodes") && exoPlayerActivity.episodesPanel.getVisibility() != 8) {
                exoPlayerActivity.episodesPanel.setVisibility(8);
                return;
            }
            return;
        }
        exoPlayerActivity.findViewById(2131428215).setVisibility(i);
        // The episodes panel follows the controller only while currentEpisode is below the
        // episodes count. For example, with 5 episodes, index 4 shows it and index 5 leaves the
        // panel as it was.
        if (exoPlayerActivity.playerType.equals("episodes") && AppConfig.currentEpisode < AppConfig.episodes.size()) {
            exoPlayerActivity.episodesPanel.setVisibility(i);
        }
        AppUtils2.setSystemBarsVisible(exoPlayerActivity, exoPlayerActivity.playerView, i == 0);
        // On TV, focus moves to the exit button when the controller appears; a failed lookup or
        // focus request is ignored.
        if (exoPlayerActivity.isTvDevice && i == 0) {
            try {
                exoPlayerActivity.findViewById(R.id.exit_button).requestFocus();
            } catch (Exception unused) {
            }
        }
    }
}
