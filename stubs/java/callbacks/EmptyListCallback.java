// Stand-in for a Google Mobile Ads internal (task posted to the looper): only the members the library code calls.
package callbacks;

import java.util.concurrent.Exchanger;

public final class EmptyListCallback implements Runnable {
    public EmptyListCallback(Object owner, Object task, Exchanger exchanger, int kind) {
    }

    @Override
    public void run() {
    }
}
