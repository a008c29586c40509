package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import br.com.zalvinix.lite.theme.ImageHelperView;

/**
 * The constructor resolves no views, so both fields start null.
 */
public final class PlayerRowHolder extends Q1.i0_2 {
    public RelativeLayout container;
    public ImageHelperView image;

    public PlayerRowHolder(View view) {
        super(view);
    }
}
