/*
 * Runnable that picks one of MultipleScreenActivity's four players by index, reads the URI of its
 * current media item, logs it and hands it back to that player's playOnPlayerN method. Nothing
 * happens when the activity is finishing or the player has no current item with a local
 * configuration. Each case reads only its own player, so instances for different slots do not
 * interfere.
 */
package br.com.zalvinix.lite.activity;

import android.util.Log;

import androidx.media3.common.MediaItem;

import java.net.CookieManager;

public final class PlayerUrlReporter implements Runnable {
    /**
     * The index-to-player mapping is not in slot order: 0 picks player3, 1 picks player1, 2 picks
     * player4, and any other value picks player2.
     */
    public final int index;
    public final MultipleScreenActivity activity;

    public PlayerUrlReporter(MultipleScreenActivity multipleScreenActivity, int index) {
        this.index = index;
        this.activity = multipleScreenActivity;
    }

    @Override
    public final void run() {
        MultipleScreenActivity player4Screen;
        MultipleScreenActivity player1Screen;
        MultipleScreenActivity player3Screen;
        MultipleScreenActivity multipleScreenActivity;

        // Example: new PlayerUrlReporter(activity, 2) reads player4 and calls playOnPlayer4 with
        // player4's current URI.
        switch (index) {
            case 0:
                player3Screen = activity;
                CookieManager cookieManager = MultipleScreenActivity.cookieManager;
                if (player3Screen.isFinishing()) {
                    return;
                }
                MediaItem player3Item = player3Screen.player3.getCurrentMediaItem();
                // A null item or null localConfiguration leaves no URI to reuse, so the slot is
                // left untouched.
                if (player3Item != null && player3Item.localConfiguration != null) {
                    String player3Url = player3Item.localConfiguration.uri.toString();
                    // The URL is logged at error level under the tag EXOPLAYER before it is passed
                    // on.
                    Log.e("EXOPLAYER", "URL atual: " + player3Url);
                    player3Screen.playOnPlayer3(player3Url);
                    return;
                }
                return;
            case 1:
                player1Screen = activity;
                CookieManager cookieManager2 = MultipleScreenActivity.cookieManager;
                if (player1Screen.isFinishing()) {
                    return;
                }
                MediaItem player1Item = player1Screen.player1.getCurrentMediaItem();
                if (player1Item != null && player1Item.localConfiguration != null) {
                    String player1Url = player1Item.localConfiguration.uri.toString();
                    Log.e("EXOPLAYER", "URL atual: " + player1Url);
                    player1Screen.playOnPlayer1(player1Url);

                    return;
                }
                return;
            case 2:
                player4Screen = activity;
                CookieManager cookieManager3 = MultipleScreenActivity.cookieManager;
                if (player4Screen.isFinishing()) {
                    return;
                }
                MediaItem player4Item = player4Screen.player4.getCurrentMediaItem();
                if (player4Item != null && player4Item.localConfiguration != null) {
                    String player4Url = player4Item.localConfiguration.uri.toString();
                    Log.e("EXOPLAYER", "URL atual: " + player4Url);
                    player4Screen.playOnPlayer4(player4Url);

                    return;
                }
                return;
            // The default branch covers index 3 as well as any other value, including negatives.
            default:
                multipleScreenActivity = activity;
                CookieManager cookieManager4 = MultipleScreenActivity.cookieManager;
                if (multipleScreenActivity.isFinishing()) {
                    return;
                }
                MediaItem player2Item = multipleScreenActivity.player2.getCurrentMediaItem();
                if (player2Item != null && player2Item.localConfiguration != null) {
                    String player2Url = player2Item.localConfiguration.uri.toString();
                    Log.e("EXOPLAYER", "URL atual: " + player2Url);
                    multipleScreenActivity.playOnPlayer2(player2Url);
                }

                return;
        }
    }
}
