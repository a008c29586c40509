// Stand-in for a Kotlin stdlib internal as the shrunk build names it: only the members the merged code calls.
package text;

public final class StringMatcher {
    public static boolean startsWithAt(String text, int offset, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, offset, prefix, 0, prefix.length());
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return startsWithAt(text, 0, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
