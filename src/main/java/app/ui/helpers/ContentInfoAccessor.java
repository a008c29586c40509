/*
 * Read access to a wrapped ContentInfo: its clip, flags, source and the object itself.
 */
package app.ui.helpers;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccessor {
    ClipData getClip2();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();
}
