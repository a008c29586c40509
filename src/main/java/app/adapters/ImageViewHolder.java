/*
 * Keeps one row's ImageHelperView image and its surrounding layout view, each found by resource id
 * when the holder is built.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import br.com.zalvinix.lite.theme.ImageHelperView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final View itemLayout;
    public final ImageHelperView image;

    public ImageViewHolder(View view) {
        super(view);
        this.image = (ImageHelperView) view.findViewById(2131427885);
        this.itemLayout = view.findViewById(2131427713);
    }
}
