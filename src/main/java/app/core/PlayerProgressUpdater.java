/*
 * Forwards an update to the player's scheduler by calling schedule(2), but only while the player's
 * active flag is set; otherwise the call does nothing.
 */
package app.core;

public final class PlayerProgressUpdater {
    public final PlayerController player;

    public PlayerProgressUpdater(PlayerController playerController) {
        this.player = playerController;
    }

    public final void dispatchUpdate() {
        PlayerController playerController = this.player;
        if (playerController.active) {
            playerController.scheduler.schedule(2);
        }
    }
}
