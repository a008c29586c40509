// Stand-in for a Google Mobile Ads internal flag table (not served): only the member the merged code reads.
package com.google.android.gms.internal.ads;

public class p7_2 {
    public static final Object ib = new Object();
    public static final Object Ib = new Object();
    public static final Object u9 = new Object();
    public static final Object v9 = new Object();
    public static final l7_2 w7 = new l7_2();
}
