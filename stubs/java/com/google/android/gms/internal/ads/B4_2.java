// Stand-in for a Google Mobile Ads internal class: only the members the merged code calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class B4_2 {
    public B4_2 b;

    public B4_2(Object source) {
    }

    public String c(Context context) throws C4_2 {
        return null;
    }

    public static Uri d(Uri uri, String fragment) {
        return uri;
    }
}
