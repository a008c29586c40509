// Stand-in for a Google Mobile Ads internal class: only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class Y9_2 {
    public Y9_2(int kind) {
    }
}
