/*
 * Exposes a snapshot of a player as a timeline with one window and one period, both keyed by the
 * sentinel k. The constructor reads the player once, and getWindow and getPeriod copy the stored
 * values into the caller's objects whatever index is asked.
 */
package C1;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

// Timeline with a single window and period describing the player's current media item.
public final class B0_2 extends Timeline {
    /**
     * A plain Object, so equals is identity.
     */
    public static final Object k = new Object();
    public final long j;
    public final boolean g;
    public final boolean h;
    public final boolean f;
    public final MediaItem.LiveConfiguration i;
    public final MediaItem e;

    public B0_2(C0_2 player) {
        e = player.b0();
        player.v0();
        f = player.C.m0();
        player.v0();
        g = player.C.j0();
        // False when the player's timeline is empty.
        h = !player.C().isEmpty() && player.C().getWindow(player.u(), new Timeline.Window(), 0).isPlaceholder;
        i = player.l0() ? MediaItem.LiveConfiguration.UNSET : null;
        // The player's milliseconds are converted to microseconds.
        j = Util.msToUs(player.o());
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Any other uid returns -1.
        return k.equals(uid) ? 0 : -1;
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        Object id = k;
        // Throws NullPointerException on a null period.
        period.getClass();
        // Placeholder is passed as false here, then replaced by h.
        period.set(id, id, 0, j, 0L, AdPlaybackState.NONE, false);
        period.isPlaceholder = h;
        return period;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return k;
    }

    @Override
    public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        Object id = k;
        long dur = j;
        // f fills isSeekable and g fills isDynamic, while the timestamps stay unset.
        window.set(id, e, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, f, g, i, 0L, dur, 0, 0, 0L);
        window.isPlaceholder = h;
        return window;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }
}
