// Stand-in for a Google Play services client internal class (not served): only the members the merged code calls.
package internal;

public class Asserts {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
