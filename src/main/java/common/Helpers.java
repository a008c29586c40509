package common;

import android.content.SharedPreferences;

/**
 * Small preference helpers of the multi-screen screen.
 */
public final class Helpers {

    /** True when the stored flag (defValue if absent) equals expected. */
    public static boolean prefEquals(SharedPreferences prefs, String key, boolean defValue, Boolean expected) {
        return expected.equals(prefs.getBoolean(key, defValue));
    }
}
