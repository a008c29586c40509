// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class qd {
    public void c(q3_2 event) {
    }

    public void c(Throwable error) {
    }

    public void a(Runnable listener, java.util.concurrent.Executor executor) {
    }
}
