// Stand-in for a Google Mobile Ads timed request holder: only the members the merged code uses.
package app.bridge;

public class TimedRequest {
    public Tracker tracker;

    public interface Tracker {
        void onFailure(int event, long elapsed, Object first, Object second, String message);

        void onElapsed(long elapsed, int key);
    }
}
