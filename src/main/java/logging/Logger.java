/*
 * Static wrappers over android.util.Log for info, warning and error, each using either the
 * caller's tag or the fixed tag "Logger". warn and error also log the Throwable's stack trace.
 */
package logging;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public final class Logger {

    public static void log(String message) {
        Log.i("Logger", message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Logger", message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
