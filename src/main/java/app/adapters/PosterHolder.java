/*
 * Poster tile holder; PosterAdapter fills both view fields right after inflation, since the
 * constructor leaves them null.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PosterHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;

    public PosterHolder(View itemView) {
        super(itemView);
    }
}
