// Stand-in name for okhttp3.Headers.Builder under the shrunk build's name: forwards to the real request builder.
package J9;

import okhttp3.Request;

public class r_2 {
    public final Request.Builder builder;

    public r_2(Request.Builder builder) {
        this.builder = builder;
    }

    public void a(String name, String value) {
        builder.header(name, value);
    }
}
