package app.image;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.util.TaskCallback;

/**
 * Takes the holder's bitmap off the main thread and hands it to the callback on the main thread.
 */
public final class BitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {
    public final BitmapHolder holder;
    public final TaskCallback callback;

    public BitmapTask(BitmapHolder holder, TaskCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        return bitmaps.length > 0 ? bitmaps[0] : (Bitmap) holder.bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.onBitmap(bitmap);
    }
}
