// Stand-in for an androidx.webkit internal (boundary proxy helper): only the members the merged code calls.
package boundary;

public final class BoundaryProxies {
    public static Object cast(Class type, Object handler) {
        return null;
    }
}
