// Stand-in for a gRPC internal class merged into TaskRunnable: only the members the merged code calls.
package app.channel;

public class CallbackTask implements Runnable {
    public final int kind;
    public final Object holder;
    public final Object value;

    public CallbackTask(int kind, Object holder, Object value) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
