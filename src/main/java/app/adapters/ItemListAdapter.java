package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.ui.components.OptionClickHandler;
import model.CategoryItem;

/**
 * items starts as the same list as allItems. Filter kind 0 replaces items, while allItems stays
 * the search source.
 */
public final class ItemListAdapter extends Q1.J_2 {
    public final boolean showIcons;
    public ArrayList items;
    public final ArrayList allItems;
    public final ListItemListener listener;
    public ListFilter filter;

    public ItemListAdapter(boolean showIcons, ArrayList items, ListItemListener listener) {
        this.showIcons = showIcons;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void e(Q1.i0_2 holder, int position) {
        IconRowHolder h = (IconRowHolder) holder;
        String text = ((CategoryItem) items.get(position)).name;
        h.title.setText(text);
        // With showIcons false, the icon keeps whatever image the view already had.
        if (showIcons) {
            int resource = 2131231184;
            h.icon.setImageResource(resource);
        }
        // The position is captured at bind time, not read at click time.
        h.container.setOnClickListener(new OptionClickHandler(this, position, 1));
    }

    @Override
    public final Q1.i0_2 f(ViewGroup parent, int viewType) {
        View viewTableRow = m.C_2.a(parent, 2131624235, parent, false);
        return new IconRowHolder(viewTableRow);
    }
}
