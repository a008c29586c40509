package app.live;

import android.util.Log;
import android.view.View;

import br.com.zalvinix.lite.R;

import l0.O_2;
import l0.U_2;

/**
 * Listens to the preview player: toggles the progress bar and calls retryLoad when playback ends
 * or fails.
 */
public final class PlayerListener implements U_2 {
    public final LiveStreamFragment fragment;

    public PlayerListener(LiveStreamFragment fragment) { this.fragment = fragment; }

    @Override
    public void P(boolean isLoading) {
    }

    @Override
    public void D(int state) {
        LiveStreamFragment f = fragment;
        // While retryPending is set, state changes leave the progress bar alone.
        if (!f.retryPending) {
            if (state == 3) {
                f.retryAttempts = 0;
                f.rootView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            } else if (state == 2) {
                f.rootView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            } else {
                f.rootView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            }
        }
        // State 4 and every error both go through retryLoad.
        if (state == 4) {
            Log.e("LogPlayerVIdeo", "end final...");
            LiveStreamFragment.retryLoad(f);
        }
        if (state == 3) {
            f.retryAttempts = 0;
            // On state 3 the player is reattached to playerView and Y() is called only while the
            // fragment is resumed.
            if (f.resumed) {
                f.rootView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                f.playerView.setPlayer(f.player);
                f.player.Y();
            }
        }
    }

    @Override
    public void H(O_2 error) {
        Log.e("logErrorPlayerVideo", "" + error.C);
        LiveStreamFragment.retryLoad(fragment);
    }
}
