/*
 * Picasso target for the movie screen backdrop. A loaded bitmap is wrapped in a BitmapHolder and
 * processed by a BitmapTask on the shared thread pool, reporting through a TaskCallback with code
 * 11. A failed load retries at most once for each time the host sets retryBackdrop.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import app.image.BitmapHolder;
import app.image.BitmapTask;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import app.util.TaskCallback;

import br.com.zalvinix.lite.activity.ui.MovieUiActivity;

/**
 * Hands a loaded bitmap to a background task; when notified without a bitmap,
 * reloads the backdrop image once.
 */
public final class BitmapCallback implements Target {

    public BitmapCallback(MovieUiActivity host) {
        this.host = host;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // Anything but true skips the retry; clearing the flag before reloading means a second
        // failure does not loop.
        if (Boolean.TRUE.equals(host.retryBackdrop)) {
            host.retryBackdrop = false;
            MovieUiActivity.loadBackdropImage(host);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            BitmapHolder holder = new BitmapHolder(bitmap);
            // Exceptions from wrapping the bitmap or starting the task are swallowed, so such a
            // failure is silent.
            new BitmapTask(holder, new TaskCallback(11, this)).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, (Bitmap) holder.bitmap);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    public final MovieUiActivity host;
}
