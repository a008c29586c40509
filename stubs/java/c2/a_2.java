// Stand-in for a Firebase In-App Messaging internal (not served; R8 name): only the members the merged code calls.
package c2;

import android.util.Log;

public final class a_2 {
    public static void n(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void o(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void p(String message) {
        Log.w("FIAM.Headless", message);
    }
}
