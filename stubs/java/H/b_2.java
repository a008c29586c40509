// Stand-in for androidx core's ResourcesCompat.FontCallback as the shrunk build names it: only the members the merged code calls.
package H;

import android.graphics.Typeface;

public class b_2 {
    public void h(Typeface typeface) {
    }
}
