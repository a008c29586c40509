// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package U3;

import android.content.SharedPreferences;

public class v_2 {
    public final Object d = new Object();
    public SharedPreferences.Editor b;

    public void e() {
    }
}
