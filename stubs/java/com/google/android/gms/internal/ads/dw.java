// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class dw {
    public dw(Object ad) {
    }
}
