// Stand-in for a media3 common-type internal as the shrunk build names it (Bundle round trip): only the members the merged code uses.
package media;

import java.util.Locale;

public final class MimeTypeHelper {
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}
