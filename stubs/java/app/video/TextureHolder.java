// Stand-in for a media3-exoplayer internal: only the members the merged code calls.
package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class TextureHolder {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public Object listeners = new CopyOnWriteArrayList();
}
