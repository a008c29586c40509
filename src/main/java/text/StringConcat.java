/*
 * Appends both strings and returns the builder's whole text, including anything it already held.
 */
package text;

public final class StringConcat {

    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
