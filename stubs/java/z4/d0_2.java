// Stand-in for a Google Play services measurement internal class: only the members the merged code calls.
package z4;

import android.content.SharedPreferences;

public class d0_2 {
    public SharedPreferences preferences;

    public SharedPreferences z0() {
        return this.preferences;
    }
}
