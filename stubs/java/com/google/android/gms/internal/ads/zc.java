// Stand-in for the Google Mobile Ads interstitial loader (not served): loads nothing, shows no ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zc {
    public static void a(Context context, String adUnitId, Object request, Object callback) {
    }
}
