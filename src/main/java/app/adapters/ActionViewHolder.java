/*
 * Holds the title, icon, badge and container views of one row. Each is looked up once by resource
 * id when the holder is built, so binding code can reuse the views without searching again.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final ImageView badge;
    public final ImageView icon;
    public final LinearLayout layout;
    public final TextView title;

    public ActionViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131427861);
        this.icon = (ImageView) view.findViewById(2131427860);
        this.badge = (ImageView) view.findViewById(2131427868);
        this.layout = (LinearLayout) view.findViewById(2131428272);
    }
}
