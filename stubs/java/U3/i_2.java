// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package U3;

import com.google.android.gms.internal.ads.wq;

public class i_2 {
    public wq H = new wq();
}
