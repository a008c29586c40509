package app.image;

import android.graphics.Bitmap;

/**
 * A bitmap handed to a BitmapTask.
 */
public final class BitmapHolder {
    public final Object bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
