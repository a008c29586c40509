/*
 * Holds the icon, title, container and divider views of one search result row. ClickRouter reads
 * this holder's adapter position to report clicks.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SearchHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final RelativeLayout container;
    public final View divider;
    public final ImageView iconView;

    public SearchHolder(View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(2131427863);
        this.titleView = itemView.findViewById(2131428515);
        this.container = itemView.findViewById(2131428266);
        this.divider = itemView.findViewById(2131428603);
    }
}
