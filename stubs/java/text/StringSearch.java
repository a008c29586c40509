// Stand-in for a Kotlin stdlib internal as the shrunk build names it: only the members the merged code calls.
package text;

public final class StringSearch {
    public static boolean contains(String text, String part, boolean ignoreCase) {
        return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
    }

    public static int indexOfAny(String text, char c, int start, int mask) {
        return text.indexOf(c, start);
    }
}
