// Stand-in for a Kotlin string-builder helper as merged: only the members the merged code calls.
package solver;

public final class Strings {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
