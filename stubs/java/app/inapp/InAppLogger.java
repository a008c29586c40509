// Stand-in for the Firebase In-App Messaging logger: only the member the merged code calls.
package app.inapp;

import android.util.Log;

public class InAppLogger {
    public static void logd(String message) {
        Log.d("FIAM.Display", message);
    }
}
