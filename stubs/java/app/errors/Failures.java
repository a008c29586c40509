// Stand-in for a library-internal class merged into the app: only the members the merged code calls.
package app.errors;

public final class Failures {
    public static RuntimeException unsupported(Object item) {
        return new UnsupportedOperationException(String.valueOf(item));
    }
}
