// Stand-in for RatingCompat's internals as the merged code reads them.
package mediacompat;

import android.media.Rating;

public class RatingCompat {
    public Rating ratingObj;
    public int ratingStyle;
    public float ratingValue = -1.0f;

    public boolean isRated() {
        return ratingValue >= 0.0f;
    }

    public float getStarRating() {
        return isRated() ? ratingValue : -1.0f;
    }
}
