// Stand-in for ContentInfoCompat.BuilderCompat: only the members the merged code implements.
package app.ui.helpers;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setUri(Uri uri);

    ContentPayload build();
}
