// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class M7_2 {
    public static final M7_2 g = new M7_2();

    public Object p() {
        return Boolean.FALSE;
    }
}
