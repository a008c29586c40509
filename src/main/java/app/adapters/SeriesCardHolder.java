/*
 * Holds the views of a series card, using the same layout ids as ChannelCardHolder, plus the
 * ContentAdapter whose settings the series binding branch reads.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SeriesCardHolder extends RecyclerView.ViewHolder {
    public final ImageView poster;
    public final LinearLayout badgeLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Set from the creating adapter, so binding reads that adapter's isTablet, showTitles and
     * context.
     */
    public final ContentAdapter adapter;

    public SeriesCardHolder(ContentAdapter adapter2, View itemView) {
        super(itemView);
        this.adapter = adapter2;
        this.poster = itemView.findViewById(2131427869);
        this.badgeLayout = itemView.findViewById(2131427980);
        this.titleView = itemView.findViewById(2131428518);
        this.subtitleView = itemView.findViewById(2131428519);
    }
}
