/*
 * Shows a list of CategoryItem names in icon rows and hands each row's click to OptionClickHandler
 * with its position. items is the list being displayed while allItems keeps the full list; both
 * start as the same list, and ListFilter kind 0 searches allItems and replaces items.
 */
package app.adapters;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.ui.components.OptionClickHandler;
import model.CategoryItem;

public final class ItemListAdapter extends RecyclerView.Adapter {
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
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconRowHolder h = (IconRowHolder) holder;
        String text = ((CategoryItem) items.get(position)).name;
        h.title.setText(text);
        // When showIcons is off the icon is not set here, so the icon view keeps whatever the
        // layout or an earlier bind gave it.
        if (showIcons) {
            int resource = 2131231184;
            h.icon.setImageResource(resource);
        }
        h.container.setOnClickListener(new OptionClickHandler(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewTableRow = LayoutInflater.from(parent.getContext()).inflate(2131624235, parent, false);
        return new IconRowHolder(viewTableRow);
    }
}
