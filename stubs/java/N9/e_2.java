// Stand-in name for okhttp's RealCall.AsyncCall under the shrunk build's name: the call, its callback and the per-host counter.
package N9;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Callback;

public class e_2 {
    public final h_2 E;
    public final Callback callback;
    public Object D = new AtomicInteger();

    public e_2(h_2 call, Callback callback) {
        this.E = call;
        this.callback = callback;
    }
}
