// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package K3;

public final class Q0_2 {
    public static Object a(Object context, v0_2 request) {
        return request;
    }
}
