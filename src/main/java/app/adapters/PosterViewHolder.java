/*
 * Holds the four views of one card_poster row, looked up once when the holder is created.
 * CardAdapter2 uses them to size the background and poster, load the image, hide the title and set
 * the subtitle. The background view also carries the click and long-click listeners.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.theme.ImageHelperView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public final View background;
    public final ImageHelperView poster;
    public final TextView title, subtitle;
    public PosterViewHolder(@NonNull View view) {
        super(view);
        this.background = view.findViewById(R.id.background);
        this.poster = (ImageHelperView) view.findViewById(R.id.poster_image);
        this.title = (TextView) view.findViewById(R.id.title);
        this.subtitle = (TextView) view.findViewById(R.id.subtitle);
    }
}
