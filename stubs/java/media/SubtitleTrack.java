// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

import android.net.Uri;

import com.google.android.gms.internal.ads.wm;

public class SubtitleTrack {
    public static final String KEY_URI = "uri";
    public static final String KEY_MIME_TYPE = "mime_type";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_SELECTION_FLAGS = "selection_flags";
    public static final String KEY_ROLE_FLAGS = "role_flags";
    public static final String KEY_LABEL = "label";
    public static final String KEY_ID = "id";

    public final Uri uri;
    public final String mimeType;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final String label;
    public final String id;

    public SubtitleTrack(wm builder) {
        this.uri = builder.g;
        this.mimeType = builder.a;
        this.language = builder.b;
        this.selectionFlags = builder.c;
        this.roleFlags = builder.d;
        this.label = builder.e;
        this.id = builder.f;
    }
}
