// Stand-in for an emoji2 font-loader internal class (R8 name): only the members the merged code calls.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class y1_2 {
    public static Q1.D_2 e(Context context) {
        return null;
    }
}
