/*
 * Holds the device's Android API level, read once when the class loads.
 */
package app.crypto;

import android.os.Build;

public class SdkInfo {
    public static final int level = Build.VERSION.SDK_INT;
}
