/*
 * Appends the value's string form and then the suffix, returning the builder's full text.
 */
package text;

public final class StringUtils {

    public static String concat(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
