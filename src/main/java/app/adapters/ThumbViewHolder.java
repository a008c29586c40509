/*
 * Holds a tile's title, thumbnail and container. The constructor leaves all three null, and
 * SettingsAdapter.onCreateViewHolder assigns them right after creating the holder.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView thumbnail;
    public RelativeLayout container;

    public ThumbViewHolder(View view) {
        super(view);
    }
}
