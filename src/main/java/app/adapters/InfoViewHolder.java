/*
 * Declares four row views but assigns none of them in its constructor. Each stays null until the
 * code that creates the holder sets it.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public TextView detailText;
    public TextView nameText;
    public TextView valueText;
    public RelativeLayout container;

    public InfoViewHolder(View infoView) {
        super(infoView);
    }
}
