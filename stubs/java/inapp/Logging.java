// Stand-in for the Firebase In-App Messaging logger: only the member the merged code calls.
package inapp;

import android.util.Log;

public class Logging {
    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
