/*
 * Caches the title, icon and clickable container of one icon row by view id. ItemListAdapter binds
 * category names into it and sets the icon only when its showIcons flag is on.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class IconRowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView icon;
    public final RelativeLayout container;

    public IconRowHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131428474);
        this.icon = (ImageView) view.findViewById(2131427834);
        this.container = (RelativeLayout) view.findViewById(2131428260);
    }
}
