// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public abstract class Mx {
    public int a;

    public abstract java.nio.ByteBuffer k(int counter, byte[] nonce);

    public abstract int g();
}
