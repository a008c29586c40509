package app.adapters;

import android.view.View;

import br.com.zalvinix.lite.theme.ImageHelperView;

/**
 * Views are looked up once per holder. The item view id differs from the card holders'.
 */
public final class ImageViewHolder extends Q1.i0_2 {
    public final View itemView;
    public final ImageHelperView image;

    public ImageViewHolder(View view) {
        super(view);
        this.image = (ImageHelperView) view.findViewById(2131427885);
        this.itemView = view.findViewById(2131427713);
    }
}
