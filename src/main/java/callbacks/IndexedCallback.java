package callbacks;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Image load callback. Kind 6 hides the poster dialog's progress bar once the image has loaded or
 * failed.
 */
public final class IndexedCallback implements Callback {
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess() {
        ((View) target).setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        ((View) target).setVisibility(View.GONE);
    }
}
