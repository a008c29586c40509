// Stand-in for Google Mobile Ads' AdRequest and its builder state (ads are not served): holds the request, loads nothing.
package app.adrequest;

import android.os.Bundle;
import java.util.HashSet;

public class AdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();

    public AdRequestBuilder() {
    }

    public AdRequestBuilder(Object builder) {
    }
}
