// Stand-in for a Google Mobile Ads internal timing callback (not served): only the members the merged code implements.
package com.google.android.gms.internal.ads;

public interface zs {
    void g(int event, long startTime, String message);

    void a(long refTime, int key);
}
