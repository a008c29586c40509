// Stand-in for a Google Mobile Ads internal event class (not served): only the members the merged code reads.
package com.google.android.gms.internal.ads;

public class lt {
    public int a;
    public String b;
}
