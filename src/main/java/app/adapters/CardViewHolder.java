/*
 * Caches the views of one poster card: the poster image, the rating container with its text, and
 * the name text. All are looked up by resource id in the constructor.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides the inherited itemView field. Code typed as CardViewHolder gets this looked-up child
     * instead of the root view passed to super.
     */
    public final View itemView;
    public final ImageView poster;
    public final LinearLayout layout;
    public final TextView subtitle;
    public final TextView title;

    public CardViewHolder(View view) {
        super(view);
        this.itemView = view.findViewById(2131427712);
        this.poster = (ImageView) view.findViewById(2131427869);
        this.layout = (LinearLayout) view.findViewById(2131427980);
        this.title = (TextView) view.findViewById(2131428518);
        this.subtitle = (TextView) view.findViewById(2131428519);
    }
}
