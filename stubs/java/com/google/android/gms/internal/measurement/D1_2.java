// Stand-in for a Play-services measurement internal class: only the members the merged code calls.
package com.google.android.gms.internal.measurement;

public class D1_2 {
    public D1_2(String adUnitId) {
    }
}
