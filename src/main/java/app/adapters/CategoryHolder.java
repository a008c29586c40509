/*
 * Holds the views of one category row, which has two variants: ChannelListAdapter shows the top
 * name and bottom count on non-TV devices, and the bottom name and top count on TV.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final TextView nameBottom;
    public final TextView nameTop;
    public final TextView countTop;
    public final TextView countBottom;
    /**
     * Selection markers. At most one is visible, and only the one that matches the device type.
     */
    public final View indicatorBottom;
    public final View indicatorTop;

    public CategoryHolder(View itemView) {
        super(itemView);
        this.nameTop = itemView.findViewById(2131428475);
        this.indicatorTop = itemView.findViewById(2131428596);
        this.nameBottom = itemView.findViewById(2131428478);
        this.indicatorBottom = itemView.findViewById(2131428597);
        this.countTop = itemView.findViewById(2131428479);
        this.countBottom = itemView.findViewById(2131428476);
    }
}
