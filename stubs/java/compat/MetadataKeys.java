// Stand-in for a media3-session internal class (not served): only the members the merged code calls.
package compat;

public class MetadataKeys {
    public static final String[] DESCRIPTION_KEYS = {
            "android.media.metadata.TITLE", "android.media.metadata.ARTIST", "android.media.metadata.ALBUM",
            "android.media.metadata.ALBUM_ARTIST", "android.media.metadata.WRITER", "android.media.metadata.AUTHOR",
            "android.media.metadata.COMPOSER"};
}
