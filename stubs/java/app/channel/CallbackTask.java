// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

public class CallbackTask implements Runnable {
    public final Object holder;

    public CallbackTask(int kind, Object holder, Object value) {
        this.holder = holder;
    }

    @Override
    public void run() {
    }
}
