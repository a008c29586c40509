// Stand-in for a Google Mobile Ads internal reporter (not served): only what the merged code names.
package com.google.android.gms.internal.ads;

public class Mk {
}
