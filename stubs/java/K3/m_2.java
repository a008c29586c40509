// Stand-in name for okhttp3.Dispatcher under the shrunk build's name: r() hands each ready call to the real client.
package K3;

import java.util.ArrayDeque;

import N9.e_2;

public class m_2 {
    public final ArrayDeque D = new ArrayDeque();
    public final ArrayDeque E = new ArrayDeque();

    public void r() {
        e_2 asyncCall;
        synchronized (this) {
            asyncCall = (e_2) D.poll();
        }
        while (asyncCall != null) {
            asyncCall.E.call.enqueue(asyncCall.callback);
            synchronized (this) {
                asyncCall = (e_2) D.poll();
            }
        }
    }
}
