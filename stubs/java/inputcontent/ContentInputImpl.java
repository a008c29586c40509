// Stand-in for InputContentInfoCompat's API 25 implementation: only the constructor the merged code calls.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInputImpl {
    public ContentInputImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
