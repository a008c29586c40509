// Stand-in for a Google Mobile Ads internal listener (not served): only the member the merged code implements.
package com.google.android.gms.internal.ads;

public interface p3_2 {
    void l(String first, int code, String second, boolean flag);
}
