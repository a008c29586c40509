// Stand-in for a Google Mobile Ads internal class (a growable long array): only the members the merged code calls.
package com.google.android.gms.internal.ads;

public class Ok {
    public void a(long value) {
    }
}
