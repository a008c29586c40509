// Stand-in for a media3 audio-sink internal (AudioTrack release on a shared executor; not public): only the members the merged code calls.
package audio;

import java.util.concurrent.ExecutorService;

public class AudioSessionManager {
    public static final Object LOCK = new Object();
    public static int refCount;
    public static ExecutorService executor;
}
