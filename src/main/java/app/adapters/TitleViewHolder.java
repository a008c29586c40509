/*
 * Holds the title text, icon image and clickable container of one view_title row, looked up once
 * per holder. MultiTypeAdapter2 uses it for kind 0: it sets the title and icon from a SettingItem
 * and attaches the click listener to the container.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView poster;
    public final RelativeLayout container;
    public TitleViewHolder(@NonNull View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.card_title_movie);
        this.poster = (ImageView) view.findViewById(R.id.poster);
        this.container = (RelativeLayout) view.findViewById(R.id.container);
    }
}
