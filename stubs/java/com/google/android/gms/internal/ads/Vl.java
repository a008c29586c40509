// Stand-in for a Google Mobile Ads internal (callable task): only the members the library code calls.
package com.google.android.gms.internal.ads;

public interface Vl {
    Object call() throws Exception;
}
