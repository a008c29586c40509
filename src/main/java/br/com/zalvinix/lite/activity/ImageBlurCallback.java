/*
 * Picasso Target that blurs a loaded bitmap into an ImageView, or shows the activity's placeholder
 * when loading fails. kind picks which class the BaseActivity is cast to, 0 for
 * DetailsMovieActivity and any other value for DetailsSeriesActivity, so a mismatched pair throws
 * ClassCastException. Both callbacks skip work once the activity is finishing. Picasso holds
 * Targets only weakly, so the caller must keep this object alive until loading ends.
 */
package br.com.zalvinix.lite.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import base.BaseActivity;
import br.com.zalvinix.lite.theme.BlurImage;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;


/**
 * Shows a blurred bitmap, or the placeholder on failure, for DetailsMovieActivity
 * (kind 0) or DetailsSeriesActivity (any other kind).
 */
public final class ImageBlurCallback implements Target {

    /**
     * Must match the activity's runtime class, because each callback casts on it.
     */
    public final int kind;
    public final BaseActivity activity;
    public final ImageView imageView;

    public ImageBlurCallback(BaseActivity baseActivity, ImageView imageView, int type) {
        this.kind = type;
        this.activity = baseActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapFailed(Exception error, Drawable errorDrawable) {
        switch (kind) {
            case 0:
                DetailsMovieActivity movieActivity = (DetailsMovieActivity) activity;
                // A finishing activity is skipped so its views are not changed during teardown.
                if (!movieActivity.isFinishing()) {
                    int i = movieActivity.placeholderRes;
                    imageView.setImageResource(i);

                }
                break;
            default:
                DetailsSeriesActivity seriesActivity = (DetailsSeriesActivity)  activity;

                if (!seriesActivity.isFinishing()) {
                    int i = seriesActivity.placeholderRes;
                    imageView.setImageResource(i);
                }

        }
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        ImageView imageView = this.imageView;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                DetailsMovieActivity movieActivity = (DetailsMovieActivity) activity;

                // A null bitmap or a finishing activity leaves the view as it is.
                if (!movieActivity.isFinishing() && null != bitmap) {

                    try {
                        // fastBlur gets scale 1.0 and the radius from the session settings; any
                        // exception is swallowed and the previous image stays.
                        imageView.setImageBitmap(BlurImage.fastBlur(bitmap, 1.0f, movieActivity.sessionManager.getBlurRadius()));
                    } catch (Exception e) {
                    }
                }
                break;
            default:
                DetailsSeriesActivity seriesActivity = (DetailsSeriesActivity)  activity;

                if (!seriesActivity.isFinishing() && null != bitmap) {

                    try {
                        // Same blur as the movie branch, with the radius read from the series
                        // activity's session.
                        imageView.setImageBitmap(BlurImage.fastBlur(bitmap, 1.0f, seriesActivity.sessionManager.getBlurRadius()));
                    } catch (Exception e) {
                    }
                }
        }
    }
}
