// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Jb {
    public static Jb b(Context context) {
        return new Jb();
    }

    public void a(String where, Throwable error) {
    }
}
