package loaders;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Picasso load callback that hides the progress view once the image load ends, with or without
 * success (kind 1: the gallery's full-size image dialog).
 */
public final class AsyncCallback implements Callback {
    public final View progressView;

    public AsyncCallback(int kind, View progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onSuccess() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Exception e) {
        progressView.setVisibility(View.GONE);
    }
}
