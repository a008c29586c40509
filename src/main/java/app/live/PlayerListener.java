/*
 * Connects the media3 player's events to the fragment: an indicator view is shown while buffering
 * and hidden otherwise. When playback ends or fails, recovery is handed to
 * LiveStreamFragment.retryLoad.
 */
package app.live;

import android.util.Log;
import android.view.View;

import br.com.zalvinix.lite.R;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerListener implements Player.Listener {
    public final LiveStreamFragment fragment;

    public PlayerListener(LiveStreamFragment fragment) { this.fragment = fragment; }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        LiveStreamFragment f = fragment;
        // State 3 is STATE_READY and 2 is STATE_BUFFERING. While retryPending is set, this block
        // leaves the indicator unchanged.
        if (!f.retryPending) {
            if (state == 3) {
                f.retryAttempts = 0;
                f.rootView.findViewById(2131428190).setVisibility(View.GONE);
            } else if (state == 2) {
                f.rootView.findViewById(2131428190).setVisibility(View.VISIBLE);
            } else {
                f.rootView.findViewById(2131428190).setVisibility(View.GONE);
            }
        }
        // State 4 is STATE_ENDED, and it is handled like an error, through retryLoad.
        if (state == 4) {
            Log.e("LogPlayerVIdeo", "end final...");
            LiveStreamFragment.retryLoad(f);
        }
        // Even during a retry, READY clears retryAttempts. The player is reattached to the view
        // and started only if the fragment is resumed.
        if (state == 3) {
            f.retryAttempts = 0;
            if (f.resumed) {
                f.rootView.findViewById(2131428190).setVisibility(View.GONE);
                f.playerView.setPlayer(f.player);
                f.player.play();
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e("logErrorPlayerVideo", "" + error.errorCode);
        LiveStreamFragment.retryLoad(fragment);
    }
}
