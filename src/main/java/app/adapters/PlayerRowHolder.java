/*
 * Holds a container and an image for a player row; the constructor does not look them up, so both
 * stay null until assigned from outside.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.zalvinix.lite.theme.ImageHelperView;

public final class PlayerRowHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageHelperView image;

    public PlayerRowHolder(View view) {
        super(view);
    }
}
