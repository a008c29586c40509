// Stand-in for the update-download library the shrunk build names n3 (not served): only the members the merged code calls; it downloads with okhttp3.
package n3;

import android.content.Context;

public final class b_2 {
    public static Context c;

    public static void b(Context context) {
        if (context != null) {
            c = context.getApplicationContext();
        }
    }
}
