// Stand-in for the Google Mobile Ads event reporter (not served): reports nothing.
package reporting;

import android.util.Pair;
import com.google.android.gms.internal.ads.Mk;

public class EventReporter {
    public static void report(Mk reporter, String event, Pair[] params) {
    }
}
