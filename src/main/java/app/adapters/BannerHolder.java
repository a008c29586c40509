/*
 * Row holder with image, title, subtitle and container view fields that the constructor leaves
 * null, so the code that creates it must assign them before binding.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.theme.ImageHelperView;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public ImageHelperView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout container;

    public BannerHolder(View itemView) {
        super(itemView);
    }
}
