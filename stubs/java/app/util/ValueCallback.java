// Stand-in for a library-internal class merged into the app: only the members the merged code calls.
package app.util;

public interface ValueCallback {
    void accept(Object value);
}
