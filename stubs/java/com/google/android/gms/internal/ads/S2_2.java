// Stand-in for a media3 TS extractor internal (track id generator) merged into an ads package: only what the merged code names.
package com.google.android.gms.internal.ads;

public class S2_2 {
}
