// Stand-in for media3 MediaItem.SubtitleConfiguration.Builder under the shrunk build's name: only the fields the merged code sets.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public class wm {
    public String a;
    public String b;
    public int c;
    public int d;
    public String e;
    public String f;
    public Uri g;
}
