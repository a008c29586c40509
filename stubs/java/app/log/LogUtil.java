// Stand-in for library logging helpers (media3 Log, OneSignal Logging): only the members the merged code calls.
package app.log;

import android.util.Log;

public class LogUtil {
    public static final Object LOCK = new Object();

    public static String format(String message, Throwable throwable) {
        return throwable == null ? message : message + "\n  " + Log.getStackTraceString(throwable);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logd(String message) {
        Log.d("LogUtil", message);
    }
}
