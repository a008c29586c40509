// Stand-in for a Google Mobile Ads internal (URI resolver): only the members the merged code calls.
package app.common;

import android.net.Uri;

public class UriResolver {
    public static final UriTable table = new UriTable();

    public static Object resolve(Uri uri) {
        return null;
    }
}
