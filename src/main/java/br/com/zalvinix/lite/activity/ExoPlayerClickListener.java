/*
 * One click listener class serves many player-screen buttons; the index fixed at construction
 * picks the action. 0 cycles the video resize mode, 1 and 8 open and close the settings panel, 2
 * finishes the activity, 3 hides the controller, 4 plays the next episode, 5 opens the playlist, 6
 * enters picture-in-picture, and 7 or any other index hides the overlays.
 */
package br.com.zalvinix.lite.activity;

import android.view.View;

public final class ExoPlayerClickListener implements View.OnClickListener{
    public final int index;
    public final ExoPlayerActivity activity;

    public ExoPlayerClickListener(ExoPlayerActivity exoPlayerActivity, int i) {
        this.index = i;
        this.activity = exoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayerActivity exoPlayerActivity;
        switch (this.index) {
            case 0:
                exoPlayerActivity = this.activity;
                // Nothing happens until both the player and its view exist.
                if (exoPlayerActivity.player != null && exoPlayerActivity.playerView != null) {
                    int i = exoPlayerActivity.repeatMode;
                    if (i == 1) {
                        exoPlayerActivity.playerView.setResizeMode(3);
                        i = 2;
                    } else {
                        // Any value other than 1, 2 or 3 resets the cycle to 1 without changing
                        // the current resize mode.
                        if (i != 2) {
                            if (i != 3) {
                                exoPlayerActivity.repeatMode = 1;
                            } else {
                                exoPlayerActivity.playerView.setResizeMode(0);
                                exoPlayerActivity.repeatMode = 1;
                            }
                            exoPlayerActivity.player.setVideoScalingMode(1);
                            exoPlayerActivity.playerView.showController();
                            return;
                        }
                        exoPlayerActivity.playerView.setResizeMode(4);
                        i = 3;
                    }
                    exoPlayerActivity.repeatMode = i;
                    exoPlayerActivity.player.setVideoScalingMode(1);
                    exoPlayerActivity.playerView.showController();
                    return;
                }
                return;
            case 1:
                this.activity.showSettingsPanel(true);
                return;
            case 2:
                this.activity.finish();
                return;
            case 3:
                this.activity.playerView.hideController();
                return;
            case 4:
                this.activity.playNextEpisode();
                return;
            case 5:
                exoPlayerActivity = this.activity;
                // The controller and the episodes panel are hidden before the playlist opens.
                exoPlayerActivity.playerView.hideController();
                exoPlayerActivity.episodesPanel.setVisibility(8);
                exoPlayerActivity.showPlaylist(true);
                return;
            case 6:
                this.activity.enterPictureInPicture();
                return;
            case 7:
                this.activity.hideOverlays();
                return;
            case 8:
                this.activity.showSettingsPanel(false);
                return;
            default:
                this.activity.hideOverlays();
                return;
        }
    }
}
