// Stand-in for a Google Mobile Ads internal class: only the members the merged code calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.internal.measurement.D1_2;

public class A4_2 {
    public static A4_2 u(Context context, D1_2 params) {
        return new A4_2();
    }
}
