package app.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The constructor sets no fields, so the creator must assign all four before binding.
 */
public final class InfoViewHolder extends Q1.i0_2 {
    public TextView detailText;
    public TextView nameText;
    public TextView valueText;
    public RelativeLayout container;

    public InfoViewHolder(View infoView) {
        super(infoView);
    }
}
