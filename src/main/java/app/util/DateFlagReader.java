package app.util;

import prefs.AppPreferences;

/**
 * Small static helpers shared by the home screens and adapters: the list-update dates kept in
 * AppPreferences and text joining.
 */
public final class DateFlagReader {

    /** Whether no update date is stored under key (the list was never loaded). */
    public static Boolean read(AppPreferences preferences, String key) {
        return preferences.getDate(key).isEmpty();
    }

    /** The label in builder followed by the update date stored under key. */
    public static String appendDate(AppPreferences preferences, String key, StringBuilder builder) {
        return builder.append(" ").append(preferences.getDate(key)).toString();
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
