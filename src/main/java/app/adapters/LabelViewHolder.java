/*
 * Caches a text label and its RelativeLayout container. StreamListAdapter sets the label's text
 * and colour and attaches click handling to the container.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final TextView label;

    public LabelViewHolder(View view) {
        super(view);
        View label = view.findViewById(2131428538);
        this.label = (TextView) label;
        View container = view.findViewById(2131428282);
        this.container = (RelativeLayout) container;
    }
}
