// Stand-in for a media3 text internal (Subtitle): only the members the merged code calls.
package subtitle;

import java.util.List;

public interface TimedCues {
    int checkPosition(long timeUs);

    long getTimeAt(int index);

    List getAllPayloads(long timeUs);

    int getVersion();
}
