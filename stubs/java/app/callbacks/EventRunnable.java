// Stand-in for a media3-exoplayer internal: only the members the merged code calls.
package app.callbacks;

public class EventRunnable implements Runnable {
    public EventRunnable(Object event, Object gate, int kind) {
    }

    @Override
    public void run() {
    }
}
