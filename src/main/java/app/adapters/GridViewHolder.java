/*
 * Caches the same card views as CardViewHolder, using identical resource ids; CardAdapter uses it
 * for series cards.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GridViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;
    /**
     * As in CardViewHolder, this field hides the inherited root itemView with a looked-up child
     * view.
     */
    public final View itemView;
    public final ImageView poster;
    public final TextView subtitle;
    public final TextView title;

    public GridViewHolder(View view) {
        super(view);
        this.layout = (LinearLayout) view.findViewById(2131427980);
        this.itemView = view.findViewById(2131427712);
        this.poster = (ImageView) view.findViewById(2131427869);
        this.title = (TextView) view.findViewById(2131428518);
        this.subtitle = (TextView) view.findViewById(2131428519);
    }
}
