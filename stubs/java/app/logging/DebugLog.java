// Stand-in for a Firebase internal (Firebase is not served): only the members the merged code calls.
package app.logging;

public final class DebugLog {
    public static void debug(String message) {
    }
}
