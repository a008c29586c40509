// Stand-in for a Google Mobile Ads internal (task posted to the looper): only the members the library code calls.
package callbacks;

import java.util.concurrent.Exchanger;

public final class EmptyListCallback implements Runnable {
    public final Object owner;
    public final Object task;
    public final Exchanger exchanger;
    public final int kind;

    public EmptyListCallback(Object owner, Object task, Exchanger exchanger, int kind) {
        this.owner = owner;
        this.task = task;
        this.exchanger = exchanger;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
