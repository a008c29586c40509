// Stand-in for a Google Mobile Ads internal listener (not served): only the members the merged code implements.
package com.google.android.gms.internal.ads;

public interface p3_2 {
    default void l(String first, int code, String second, boolean flag) {
    }

    default void h(q3_2 error) {
    }
}
