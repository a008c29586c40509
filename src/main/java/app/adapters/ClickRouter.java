/*
 * Click listener for a SearchHolder row of a MultiTypeAdapter. It reports the row's adapter
 * position to the adapter's context, which must implement ItemSelectListener or the cast throws
 * ClassCastException. Both kind branches run the same steps.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import model.Channel;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final MultiTypeAdapter holder;
    public final SearchHolder adapter;

    public ClickRouter(MultiTypeAdapter h, SearchHolder o, int kind) {
        this.kind = kind;
        this.holder = h;
        this.adapter = o;
    }

    @Override
    public final void onClick(View v) {
        MultiTypeAdapter parent = holder;
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder h = adapter;
                int pos = h.getAdapterPosition();
                // Returns when the holder is no longer bound to a position, so items is never
                // indexed with -1.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The Channel cast throws ClassCastException if the item at that position is not a
                // Channel.
                Channel item = (Channel) parent.items.get(pos);
                ((ItemSelectListener) parent.context).onPosition(pos);
                return;
            default:
                RecyclerView.ViewHolder holder2 = adapter;
                int pos2 = holder2.getAdapterPosition();
                if (pos2 == RecyclerView.NO_POSITION) {
                    return;
                }
                Channel item2 = (Channel) parent.items.get(pos2);
                ((ItemSelectListener) parent.context).onPosition(pos2);
        }
    }
}
