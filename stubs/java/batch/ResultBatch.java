// Stand-in for a Google Mobile Ads result batch (not served): only the members the merged code calls.
package batch;

import java.util.ArrayList;

import com.google.android.gms.internal.ads.cs;

public class ResultBatch {
    public final ArrayList listeners = new ArrayList();

    public cs build() {
        return new cs();
    }
}
