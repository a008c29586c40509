// Stand-in for a Google Mobile Ads internal result (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class cs {
    public Object a;
}
