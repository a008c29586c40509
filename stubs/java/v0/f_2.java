// Stand-in for a media3 analytics internal class (R8 name; not public in media3): only the members the merged code calls.
package v0;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

public class f_2 {
    public Player I;
    public D0.l_2 F;

    public void d(Integer index, MediaSource.MediaPeriodId item, Exception error) {
    }
}
