// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package J3;

import com.google.android.gms.internal.ads.Jk;

public class d_2 {
    public static void h0(Jk tracker, String key, long value) {
    }
}
