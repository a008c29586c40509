// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public class oq {
    public Uri a(Uri uri, Object context, Object view, Object activity) throws C4_2 {
        return uri;
    }
}
