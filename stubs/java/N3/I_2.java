// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package N3;

public final class I_2 {
    public static void n(String message, Throwable error) {
    }
}
