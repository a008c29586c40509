// Stand-in name for okhttp3.HttpUrl under the shrunk build's name: only the host field the inlined dispatcher reads.
package J9;

public class u_2 {
    public final String d;

    public u_2(String host) {
        this.d = host;
    }
}
