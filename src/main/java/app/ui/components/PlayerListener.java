package app.ui.components;

import android.view.View;
import android.widget.PopupWindow;

import l0.T_2;
import l0.U_2;
import l0.W_2;
import l0.n_2;

/**
 * One object handles player events, control button clicks and popup dismissal for the owning bar.
 */
public final class PlayerListener implements U_2, View.OnClickListener, PopupWindow.OnDismissListener {
    public final PlayerControlBar owner;

    public PlayerListener(PlayerControlBar owner) {
        this.owner = owner;
    }

    @Override 
    public final void onClick(View view) {
        PlayerControlBar playerControlBar = this.owner;
        W_2 player = playerControlBar.player;
        // Clicks are ignored while no player is attached.
        if (player != null) {
            ControlsLayoutManager callback = playerControlBar.layoutManager;
            // Any click restarts the hide timer before the action runs.
            callback.resetHideCallbacks();

            if (playerControlBar.nextButton == view) {
                if (player.w(9)) {
                    player.M();
                    return;
                }
            } else if (playerControlBar.previousButton == view) {
                if (player.w(7)) {
                    player.U();
                    return;
                }
            } else if (playerControlBar.fastForwardButton == view) {
                // Fast forward is ignored when S() returns 4, as well as when w(12) fails.
                if (player.S() == 4 || !player.w(12)) {
                    return;
                }
                player.N();
                return;
            } else if (playerControlBar.rewindButton == view) {
                if (player.w(11)) {
                    player.P();
                    return;
                }
            } else if (playerControlBar.playPauseButton == view) {
                if (o0.z_2.a0(player, playerControlBar.showPlayButtonIfSuppressed)) {
                    o0.z_2.H(player);
                    return;
                } else if (player.w(1)) {
                    player.G();
                    return;
                }
            } else if (playerControlBar.repeatToggleButton == view) {
                if (player.w(15)) {
                    int nextMode;
                    int shuffleMode = player.h0();
                    int availableShuffleModes = playerControlBar.repeatToggleModes;
                    int i = 1;
                    // This tries the values after the current one, modulo 3. 0 is always accepted,
                    // and 1 or 2 only when that bit is set in repeatToggleModes. For example,
                    // current 0 with modes 2 skips 1 and picks 2. Current 0 with modes 0 falls
                    // back to 0.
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
                    player.a0(nextMode);
                    return;
                }
            } else if (playerControlBar.shuffleButton == view) {
                if (player.w(14)) {
                    player.i(!player.J());
                    return;
                }
            } else {
                if (playerControlBar.settingsButton == view) {
                    // Opening a popup cancels auto-hide so the controls stay visible while it is
                    // open. onDismiss can restart the timer.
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
    public final void p(T_2 playerEvents) {
        // refresh each part of the controls whose events are among the changed ones
        n_2 flags = playerEvents.a;
        // Every check includes 13, so an event carrying 13 refreshes all parts.
        if (flags.a(new int[]{4, 5, 13})) {
            owner.updatePlayPauseButton();
        }
        if (flags.a(4, 5, 7, 13)) {
            owner.updateProgress();
        }
        if (flags.a(8, 13)) {
            owner.updateRepeatModeButton();
        }
        if (flags.a(9, 13)) {
            owner.updateShuffleButton();
        }
        if (flags.a(8, 9, 11, 0, 16, 17, 13)) {
            owner.updateNavigation();
        }
        if (flags.a(11, 0, 13)) {
            owner.updateTimeline();
        }
        if (flags.a(12, 13)) {
            owner.updatePlaybackSpeedList();
        }
        if (flags.a(2, 13)) {
            owner.updateTrackLists();
        }
    }
}
