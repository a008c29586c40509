/*
 * Caches the title, icon and container of one category filter row by view id. MultiTypeAdapter
 * sets the icon from the selection state, and ActionClickListener swaps it when the row is tapped.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class IconTextRowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView icon;
    public final RelativeLayout container;

    public IconTextRowHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131428480);
        this.icon = (ImageView) view.findViewById(2131427837);
        this.container = (RelativeLayout) view.findViewById(2131428262);
    }
}
