// Stand-in for the Google Mobile Ads signal generator (not served): only the members the merged code uses.
package signals;

import com.google.android.gms.internal.ads.Mk;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public Mk reporter;
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public void initializeWebView() {
    }
}
