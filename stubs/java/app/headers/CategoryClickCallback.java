// Stand-in for media3 RTSP header-name normalisation: only the member the merged code calls.
package app.headers;

public class CategoryClickCallback {
    public static String normalize(String name) {
        return name;
    }
}
