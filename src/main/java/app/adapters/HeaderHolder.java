/*
 * Holds the title text, icon and container layout of a header row. They are looked up once, when
 * the holder is created, so binding does not search the view tree again.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final RelativeLayout container;
    public final ImageView iconView;

    public HeaderHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(2131428474);
        this.iconView = itemView.findViewById(2131427834);
        this.container = itemView.findViewById(2131428260);
    }
}
