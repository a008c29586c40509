// Stand-in for a Google Mobile Ads internal class: only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class H7_2 {
    public static final H7_2 d = new H7_2();

    public Object p() {
        return "";
    }
}
