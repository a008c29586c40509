// Stand-in for a media3-session internal class (R8 name): only the members the merged code calls.
package C1;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

public class C0_2 {
    public C0_2 C;

    public MediaItem b0() {
        return null;
    }

    public void v0() {
    }

    public boolean m0() {
        return false;
    }

    public boolean j0() {
        return false;
    }

    public Timeline C() {
        return Timeline.EMPTY;
    }

    public int u() {
        return 0;
    }

    public boolean l0() {
        return false;
    }

    public long o() {
        return -9223372036854775807L;
    }
}
