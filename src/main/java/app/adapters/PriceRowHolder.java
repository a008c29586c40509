/*
 * Caches the title, subtitle, price, badge and container views of one row by view id.
 * MultiTypeAdapter binds EPG entries into it in mode 0 and shows either price or badge depending
 * on the entry's archive flag.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PriceRowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final TextView badge;
    public final RelativeLayout container;

    public PriceRowHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131428508);
        this.subtitle = (TextView) view.findViewById(2131428505);
        this.price = (TextView) view.findViewById(2131428458);
        this.badge = (TextView) view.findViewById(2131428522);
        this.container = (RelativeLayout) view.findViewById(2131428284);
    }
}
