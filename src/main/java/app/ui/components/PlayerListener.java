/*
 * A single listener object is wired to the control bar's buttons, its settings popup and the
 * player. Clicks act only while the bar has a player, and each one first restarts the auto-hide
 * timer. Buttons that open the popup then cancel the timer, and dismissing the popup restarts it
 * when resetTimeoutOnDismiss is set. Player events are mapped to the bar's refresh methods that
 * depend on them.
 */
package app.ui.components;

import android.view.View;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

public final class PlayerListener implements Player.Listener, View.OnClickListener, PopupWindow.OnDismissListener {
    public final PlayerControlBar owner;

    public PlayerListener(PlayerControlBar owner) {
        this.owner = owner;
    }

    @Override 
    public final void onClick(View view) {
        PlayerControlBar playerControlBar = this.owner;
        Player player = playerControlBar.player;
        // Without a player, clicks are ignored and the hide timer is left untouched.
        if (player != null) {
            ControlsLayoutManager callback = playerControlBar.layoutManager;
            callback.resetHideCallbacks();

            // Each transport button checks that the player allows its command; if it does not, the
            // tap only restarts the timer.
            if (playerControlBar.nextButton == view) {
                if (player.isCommandAvailable(9)) {
                    player.seekToNext();
                    return;
                }
            } else if (playerControlBar.previousButton == view) {
                if (player.isCommandAvailable(7)) {
                    player.seekToPrevious();
                    return;
                }
            } else if (playerControlBar.fastForwardButton == view) {
                // Fast forward is also blocked while the playback state is 4.
                if (player.getPlaybackState() == 4 || !player.isCommandAvailable(12)) {
                    return;
                }
                player.seekForward();
                return;
            } else if (playerControlBar.rewindButton == view) {
                if (player.isCommandAvailable(11)) {
                    player.seekBack();
                    return;
                }
            } else if (playerControlBar.playPauseButton == view) {
                // Util decides from the player's state whether the button currently means play; if
                // so, Util carries out the play action, otherwise the player pauses when that
                // command is allowed.
                if (Util.shouldShowPlayButton(player, playerControlBar.showPlayButtonIfSuppressed)) {
                    Util.handlePlayButtonAction(player);
                    return;
                } else if (player.isCommandAvailable(1)) {
                    player.pause();
                    return;
                }
            } else if (playerControlBar.repeatToggleButton == view) {
                if (player.isCommandAvailable(15)) {
                    int nextMode;
                    int shuffleMode = player.getRepeatMode();
                    int availableShuffleModes = playerControlBar.repeatToggleModes;
                    int i = 1;
                    // Tries the next two modes in cycle order and takes the first allowed one;
                    // mode 0 is always allowed, modes 1 and 2 only when their bit is set in
                    // repeatToggleModes. Example: current 0, mask 2 gives 1 (rejected), then 2
                    // (taken). Current 2 gives 0. The mode stays unchanged only when it is 0 and
                    // no bit is set.
                    while (true) {
                        if (i > 2) {
                            nextMode = shuffleMode;
                            break;
                        } else {
                            nextMode = (shuffleMode + i) % 3;
                            if (nextMode == 0 || 
                               (nextMode == 1 && (availableShuffleModes & 1) != 0) || 
                               (nextMode == 2 && (availableShuffleModes & 2) != 0)) {
                                break;
                            }
                        }
                        i++;
                    }
                    player.setRepeatMode(nextMode);
                    return;
                }
            } else if (playerControlBar.shuffleButton == view) {
                if (player.isCommandAvailable(14)) {
                    player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
                    return;
                }
            } else {
                if (playerControlBar.settingsButton == view) {
                    // Cancelling the hide callbacks keeps the controls on screen while the popup
                    // is open.
                    callback.removeHideCallbacks();
                    playerControlBar.displaySettingsWindow(playerControlBar.settingsAdapter);
                    return;
                }
                if (playerControlBar.speedButton == view) {
                    callback.removeHideCallbacks();
                    playerControlBar.displaySettingsWindow(playerControlBar.speedAdapter);
                    return;
                }
                if (playerControlBar.qualityButton == view) {
                    callback.removeHideCallbacks();
                    playerControlBar.displaySettingsWindow(playerControlBar.qualityAdapter);
                    return;
                }
                if (playerControlBar.subtitleButton == view) {
                    callback.removeHideCallbacks();
                    playerControlBar.displaySettingsWindow(playerControlBar.subtitleAdapter);
                }
            }
        }
    }

    @Override 
    public final void onDismiss() {
        PlayerControlBar playerControlBar = this.owner;
        if (playerControlBar.resetTimeoutOnDismiss) {
            playerControlBar.layoutManager.resetHideCallbacks();
        }
    }

    @Override
    public final void onEvents(Player eventPlayer, Player.Events playerEvents) {
        // refresh each part of the controls whose events are among the changed ones
        Player.Events flags = playerEvents;
        // Event 13 appears in every group, so that one event refreshes every part of the controls.
        if (flags.containsAny(new int[]{4, 5, 13})) {
            owner.updatePlayPauseButton();
        }
        if (flags.containsAny(4, 5, 7, 13)) {
            owner.updateProgress();
        }
        if (flags.containsAny(8, 13)) {
            owner.updateRepeatModeButton();
        }
        if (flags.containsAny(9, 13)) {
            owner.updateShuffleButton();
        }
        if (flags.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            owner.updateNavigation();
        }
        if (flags.containsAny(11, 0, 13)) {
            owner.updateTimeline();
        }
        if (flags.containsAny(12, 13)) {
            owner.updatePlaybackSpeedList();
        }
        if (flags.containsAny(2, 13)) {
            owner.updateTrackLists();
        }
    }
}
