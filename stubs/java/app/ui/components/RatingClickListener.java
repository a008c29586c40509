// Stand-in for a media3 control-view internal (the animated overflow view that ViewUpdateTask resets): only the members that code uses.
package app.ui.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class RatingClickListener extends View {
    public final ValueAnimator animator = new ValueAnimator();
    public final Rect bounds = new Rect();
    public boolean expanded;
    public float progress;

    public RatingClickListener(Context context) {
        super(context);
    }
}
