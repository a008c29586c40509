// Stand-in for InputContentInfoCompat's API 25 implementation: only the constructor the merged code calls.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInputImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInputImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
