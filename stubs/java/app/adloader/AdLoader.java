// Stand-in for the Google Mobile Ads ad loader (not served): loads nothing, shows no ad.
package app.adloader;

import android.content.Context;

public final class AdLoader {
    public static void load(Context context, String adUnitId, Object request, Object callback) {
    }
}
