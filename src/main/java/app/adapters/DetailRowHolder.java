/*
 * Caches the three text views, the image view and two RelativeLayouts of one detail row, each
 * looked up once by view id so binding does not search the layout again. ItemClickListener and
 * ItemLongClickListener read its adapter position when a row is tapped or held.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.zalvinix.lite.theme.ImageHelperView;

public final class DetailRowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subtitle;
    public final TextView info;
    public final ImageHelperView image;
    public final RelativeLayout primaryView;
    public final RelativeLayout secondaryView;

    public DetailRowHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131428561);
        this.subtitle = (TextView) view.findViewById(2131428563);
        this.info = (TextView) view.findViewById(2131428562);
        this.image = (ImageHelperView) view.findViewById(2131427841);
        this.primaryView = (RelativeLayout) view.findViewById(2131428286);
        this.secondaryView = (RelativeLayout) view.findViewById(2131428287);
    }
}
