package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.media3.exoplayer.ExoPlayer;

import app.playback.IptvPlayer;
import app.player.DispatchHolder;

/**
 * Keeps the live preview player across configuration changes. The player is built by
 * DispatchHolder and published in state.value.
 */
public class ScreenHolder extends AndroidViewModel {

    public final PlayerState state = new PlayerState();
    public DispatchHolder session;

    public ScreenHolder(Application application) {
        super(application);
        this.session = new DispatchHolder(application);
        this.state.value = (ExoPlayer) this.session.primary;
    }

    /**
     * Releases the current player and its session, then builds a fresh pair so later reads of
     * state.value still find a usable player.
     */
    public final void release() {
        close();
        this.session = new DispatchHolder(getApplication());
        this.state.value = (ExoPlayer) this.session.primary;
    }

    public final void close() {
        if (this.state.value != null) {
            this.state.value.release();
            this.state.value = null;
        }
        if (this.session != null && this.session.secondary != null) {
            ((IptvPlayer) this.session.secondary).release();
        }
    }

    @Override
    public void onCleared() {
        close();
    }

    public static final class PlayerState {
        public ExoPlayer value;
    }
}
