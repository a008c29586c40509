// Stand-in for a Google Mobile Ads internal (ad query-info request of the ad web view): only the members the merged code calls.
package app.bridge;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.B4_2;

import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class EmptyListCallback {
    public Context context;
    public WebView webView;
    public Future future = CompletableFuture.completedFuture(null);
    public B4_2 result;
    public final Request request = new Request();
    public final Info info = new Info();

    public String baseUrl() {
        return "";
    }

    public static class Request {
        public Object query;
        public Object pubId;
        public Object mappVersion;
        public Object params = new TreeMap();
    }

    public static class Info {
        public String id;
    }
}
