/*
 * Caches the title text and RelativeLayout container of one title row, each looked up once by view
 * id.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitleRowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final RelativeLayout container;

    public TitleRowHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131428538);
        this.container = (RelativeLayout) view.findViewById(2131428282);
    }
}
