// Stand-in for a Google Mobile Ads internal event class (not served): only what the merged code names.
package com.google.android.gms.internal.ads;

public class q3_2 {
}
