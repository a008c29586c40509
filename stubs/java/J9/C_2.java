// Stand-in name for okhttp3.Request.Builder under the shrunk build's name: forwards to the real builder.
package J9;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class C_2 {
    public final Request.Builder builder = new Request.Builder();
    public Object F = new r_2(builder);
    public Object H = new LinkedHashMap();
    public String url;

    public void s(String url) {
        this.url = url;
        builder.url(url);
    }

    public void p(String method, RequestBody body) {
        builder.method(method, body);
    }

    /**
     * Unlike okhttp's build(), this returns a holder: D carries the URL's host and E the built
     * Request.
     */
    public D0.l_2 a() {
        for (Object entry : ((Map) H).entrySet()) {
            builder.tag((Class) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        D0.l_2 request = new D0.l_2();
        request.D = new u_2(HttpUrl.get(url).host());
        request.E = builder.build();
        return request;
    }
}
