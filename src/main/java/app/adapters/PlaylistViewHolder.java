/*
 * Holds the icon, label and layout of one playlist row. StreamListAdapter shows the icon only on
 * the selected row and attaches the click listener to the layout.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final LinearLayout layout;
    public final TextView label;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(2131427905);
        this.label = (TextView) itemView.findViewById(2131428497);
        this.layout = itemView.findViewById(2131427986);
    }
}
