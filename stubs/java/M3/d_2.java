// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package M3;

import android.app.Activity;

public class d_2 {
    public Activity D;
}
