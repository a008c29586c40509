// Stand-in name for okhttp's RealCall under the shrunk build's name: a real okhttp3.Call plus the fields the inlined enqueue touches.
package N9;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public class h_2 implements Call {
    public final AtomicBoolean G = new AtomicBoolean();
    public Object H;
    public final D0.l_2 D;
    public final Call call;

    public h_2(okhttp3.OkHttpClient client, D0.l_2 request) {
        this.D = request;
        this.call = client.newCall((Request) request.E);
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    /**
     * okhttp's isExecuted turns true once the call is executed or enqueued; here it only reads G,
     * which execute and enqueue never set.
     */
    @Override
    public boolean isExecuted() {
        return G.get();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public Call clone() {
        return call.clone();
    }
}
