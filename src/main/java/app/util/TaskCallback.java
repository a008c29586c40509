package app.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.ui.callbacks.BitmapCallback;
import br.com.zalvinix.lite.R;

/**
 * Result of a BitmapTask, chosen by kind. 11: the MovieUi backdrop (owner is the BitmapCallback)
 * shows the bitmap.
 */
public final class TaskCallback {
    public final int kind;
    public final Object owner;

    public TaskCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onBitmap(Bitmap bitmap) {
        switch (kind) {
            case 11:
            default:
                BitmapCallback callback = (BitmapCallback) owner;
                if (bitmap != null && !callback.host.isFinishing()) {
                    ((ImageView) callback.host.findViewById(R.id.bg_image)).setImageBitmap(bitmap);
                }
                return;
        }
    }
}
