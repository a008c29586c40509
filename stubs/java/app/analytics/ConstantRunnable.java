// Stand-in for a media3-exoplayer internal: only the members the merged code calls.
package app.analytics;

public class ConstantRunnable implements Runnable {
    public ConstantRunnable(int kind) {
    }

    @Override
    public void run() {
    }
}
