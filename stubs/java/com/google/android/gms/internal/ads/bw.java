// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class bw implements Runnable {
    public bw(int kind, Object future, Object callback) {
    }

    @Override
    public void run() {
    }
}
