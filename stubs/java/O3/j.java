// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package O3;

public final class j {
    public static void e(String message, Throwable error) {
    }

    public static void g(String message, Throwable error) {
    }

    public static void j(String message, Throwable error) {
    }
}
