// Stand-in for a media3 analytics internal class (R8 name; not public in media3): only the members the merged code calls.
package D0;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableList;

public class l_2 {
    public Object D;
    public Object E;
    public Object H;
    public Object I_3;
    public Object G_3;

    public static MediaSource.MediaPeriodId q(Player player, ImmutableList queue, MediaSource.MediaPeriodId current, Timeline.Period period) {
        return null;
    }

    public void z(Timeline timeline) {
    }
}
