// Stand-in for a Google Mobile Ads ad-view host (not served): only the member the merged code reads.
package adview;

import com.google.android.gms.internal.ads.ve;

public class AdViewHost {
    public ve adController;
}
