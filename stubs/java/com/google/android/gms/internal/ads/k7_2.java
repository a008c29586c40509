// Stand-in for a Google Mobile Ads internal logging class (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class k7_2 {
    public static void q(String message, Throwable error) {
    }

    public static byte[] x(byte[] key, byte[] data) {
        return new byte[16];
    }

    public static void r(java.nio.ByteBuffer output, java.nio.ByteBuffer input, java.nio.ByteBuffer keyStream, int length) {
    }

    public static dw t0(ak cachedAd) {
        return new dw(cachedAd);
    }
}
