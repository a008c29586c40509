/*
 * Caches the title text and clickable container of one button row, each looked up once by view id;
 * MultiTypeAdapter uses it for its mode 3 rows.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ButtonRowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final RelativeLayout container;

    public ButtonRowHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131428564);
        this.container = (RelativeLayout) view.findViewById(2131428287);
    }
}
