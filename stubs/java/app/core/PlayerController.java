// Stand-in for a media3 ExoPlayer internal (the playback loop): only the members the merged code calls.
package app.core;

public class PlayerController {
    public boolean active;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(int what);
    }
}
