/*
 * Holds the thumbnail image, title, clickable card and selection indicator of one card_thumbnail
 * row, looked up once when the holder is created. ItemListAdapter2 loads the image and sets the
 * title and its color. It also toggles the indicator for the highlighted row and attaches the
 * click listener and TV focus requests to the card.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView poster;
    public final TextView title;
    public final RelativeLayout card;
    public final View selectedIndicator;
    public ThumbnailViewHolder(@NonNull View view) {
        super(view);
        this.poster = (ImageView) view.findViewById(R.id.thumbnail);
        this.title = (TextView) view.findViewById(R.id.thumbnail_title);
        this.card = (RelativeLayout) view.findViewById(R.id.card);
        this.selectedIndicator = (View) view.findViewById(R.id.selectedIndicator);
    }
}
