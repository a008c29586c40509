// Stand-in for a Google Mobile Ads internal callback (not served): only the members the merged code implements.
package com.google.android.gms.internal.ads;

public interface aw {
    void m(Object result);

    void w(Throwable error);
}
