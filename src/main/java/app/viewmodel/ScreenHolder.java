package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.media3.exoplayer.ExoPlayer;

import app.playback.IptvPlayer;
import app.player.DispatchHolder;

/**
 * Gives the live screens their player. The player and its session (DispatchHolder type 0) are
 * shared by the whole process, so the channel previewed in the live list keeps playing when the
 * full-screen player takes it over. state.value is the player.
 */
public class ScreenHolder extends AndroidViewModel {

    public final PlayerState state = new PlayerState();
    public DispatchHolder session;

    public ScreenHolder(Application application) {
        super(application);
        this.session = shared(application);
        this.state.value = (ExoPlayer) this.session.primary;
    }

    public static DispatchHolder shared(Application application) {
        if (DispatchHolder.cachedInstance == null) {
            synchronized (DispatchHolder.class) {
                if (DispatchHolder.cachedInstance == null) {
                    DispatchHolder.cachedInstance = new DispatchHolder(application);
                }
            }
        }
        return DispatchHolder.cachedInstance;
    }

    /**
     * Releases the shared player and its session and builds a fresh pair, so later reads of
     * state.value still find a usable player.
     */
    public final void release() {
        synchronized (DispatchHolder.class) {
            if (DispatchHolder.cachedInstance == this.session) {
                DispatchHolder.cachedInstance = null;
            }
        }
        if (this.state.value != null) {
            this.state.value.release();
        }
        if (this.session.secondary != null) {
            ((IptvPlayer) this.session.secondary).release();
        }
        this.session = shared(getApplication());
        this.state.value = (ExoPlayer) this.session.primary;
    }

    public static final class PlayerState {
        public ExoPlayer value;
    }
}
