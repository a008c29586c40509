// Stand-in for a media3 audio-sink internal (AudioTrack release on a shared executor; not public): only the members the merged code calls.
package tasks;

import audio.ReleaseCallback;
import track.ReleaseTask;

public class ReleaseRunnable implements Runnable {
    public ReleaseRunnable(int kind, ReleaseCallback callback, ReleaseTask task) {
    }

    @Override
    public void run() {
    }
}
