// Stand-in for an emoji2 font-loader internal class (R8 name): only the members the merged code calls.
package com.google.android.gms.internal.measurement;

public class E1_2 {
    public void w(Throwable t) {
    }
}
