// Stand-in for a Google Mobile Ads internal class: only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class i1_2 {
    public i1_2(int kind) {
    }
}
