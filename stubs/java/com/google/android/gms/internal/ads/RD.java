// Stand-in for a Google Mobile Ads internal class (R8 name, not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class RD {
    public Object j;
}
