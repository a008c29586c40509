/*
 * Runs text searches for five kinds of adapter using Android's Filter, which calls
 * performFiltering off the main thread and then publishResults on it. performFiltering reads the
 * adapter's full list and keeps the items whose name or title contains the query, ignoring case;
 * publishResults stores that list in the adapter's displayed field and redraws it. Each kind pairs
 * a source list with a target field; for example, kind 2 searches a ContentAdapter's secondaryData
 * and writes primaryData, while the default kind searches tertiaryData and writes secondaryData.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.components.ContentAdapter;
import model.CategoryItem;
import model.Channel;
import app.model.VideoItem;

public final class ListFilter extends Filter {
    public final RecyclerView.Adapter owner;
    // Selects which adapter type is filtered
    public final int kind;

    public ListFilter(RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.owner = adapter;
    }

    /**
     * Every kind except 1 calls toString on the constraint first, so only kind 1 accepts a null
     * constraint; the others throw NullPointerException.
     */
    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        switch (kind) {
            case 0: {
                // Both sides are lowercased, so "news" matches "World News"; it is a substring
                // test, so "new" matches too.
                String query = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                // A non-empty query builds a new list in the original order. An empty one returns
                // allItems itself, not a copy, so after publishing, items and allItems are the
                // same list.
                if (!query.toString().isEmpty()) {
                    ArrayList filtered = new ArrayList();
                    int size = ((ItemListAdapter) owner).allItems.size();
                    int index = 0;
                    while (true) {
                        if (index < size) {
                            if (((CategoryItem) ((ItemListAdapter) owner).allItems.get(index)).name.toLowerCase().contains(query)) {
                                filtered.add(((CategoryItem) ((ItemListAdapter) owner).allItems.get(index)));
                            }
                            index++;
                        } else {
                            results.count = filtered.size();
                            results.values = filtered;
                            break;
                        }
                    }
                } else {
                    synchronized (this) {
                        results.values = ((ItemListAdapter) owner).allItems;
                        results.count = ((ItemListAdapter) owner).allItems.size();
                    }
                }
                return results;
            }
            // Kind 1 treats a null or zero-length constraint as no filter and, unlike the other
            // kinds, always returns a new list: a copy of all when nothing is filtered.
            case 1: {
                ArrayList originalList;
                ChannelListAdapter channelListAdapter = (ChannelListAdapter) owner;
                if (constraint == null || constraint.length() <= 0) {
                    originalList = new ArrayList(channelListAdapter.all);
                } else {
                    originalList = new ArrayList();
                    // The query is lowercased with the default locale; the names use toLowerCase
                    // without an argument, which also uses the default locale.
                    String searchText = constraint.toString().toLowerCase(Locale.getDefault());
                    for (CategoryItem item : (ArrayList<CategoryItem>) channelListAdapter.all) {
                        if (item.name.toLowerCase().contains(searchText)) {
                            originalList.add(item);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = originalList;
                results.count = originalList.size();
                return results;
            }
            // Matches Channel names; an empty query returns the secondaryData list itself.
            case 2: {
                String query = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                if (!query.toString().isEmpty()) {
                    ArrayList filtered = new ArrayList();
                    int size = ((ArrayList) ((ContentAdapter) owner).secondaryData).size();
                    int index = 0;
                    while (true) {
                        if (index < size) {
                            if (((Channel) ((ArrayList) ((ContentAdapter) owner).secondaryData).get(index)).getName().toLowerCase().contains(query)) {
                                filtered.add((Channel) ((ArrayList) ((ContentAdapter) owner).secondaryData).get(index));
                            }
                            index++;
                        } else {
                            results.count = filtered.size();
                            results.values = filtered;
                            break;
                        }
                    }
                } else {
                    synchronized (this) {
                        // After publishing, primaryData and secondaryData refer to the same list,
                        // so a change made through one field is seen through the other.
                        results.values = (ArrayList) ((ContentAdapter) owner).secondaryData;
                        results.count = ((ArrayList) ((ContentAdapter) owner).secondaryData).size();
                    }
                }
                return results;
            }
            case 3: {
                String query = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                // focusRequested is set during filtering, true for a non-empty query and false for
                // an empty one, before any results are published.
                if (!query.toString().isEmpty()) {
                    ((ItemListAdapter2) owner).focusRequested = true;
                    ArrayList filtered = new ArrayList();
                    // Searches originalItems, so each new query starts from the full list rather
                    // than from the previous result.
                    int size = ((ItemListAdapter2) owner).originalItems.size();
                    int index = 0;
                    while (true) {
                        if (index < size) {
                            if (((Channel) ((ItemListAdapter2) owner).originalItems.get(index)).getName().toLowerCase().contains(query)) {
                                filtered.add((Channel) ((ItemListAdapter2) owner).originalItems.get(index));
                            }
                            index++;
                        } else {
                            results.count = filtered.size();
                            results.values = filtered;
                            ((ItemListAdapter2) owner).getClass();
                            break;
                        }
                    }
                } else {
                    ((ItemListAdapter2) owner).focusRequested = false;
                    synchronized (this) {
                        results.values = ((ItemListAdapter2) owner).originalItems;
                        results.count = ((ItemListAdapter2) owner).originalItems.size();
                    }
                }
                return results;
            }
            // Any other kind matches the title of each VideoItem in tertiaryData.
            default: {
                String query = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                if (!query.toString().isEmpty()) {
                    ArrayList filtered = new ArrayList();
                    int size = ((ArrayList) ((ContentAdapter) owner).tertiaryData).size();
                    int index = 0;
                    while (true) {
                        if (index < size) {
                            if (((VideoItem) ((ArrayList) ((ContentAdapter) owner).tertiaryData).get(index)).title.toLowerCase().contains(query)) {
                                filtered.add((VideoItem) ((ArrayList) ((ContentAdapter) owner).tertiaryData).get(index));
                            }
                            index++;
                        } else {
                            results.count = filtered.size();
                            results.values = filtered;
                            break;
                        }
                    }
                } else {
                    synchronized (this) {
                        results.values = (ArrayList) ((ContentAdapter) owner).tertiaryData;
                        results.count = ((ArrayList) ((ContentAdapter) owner).tertiaryData).size();
                    }
                }
                return results;
            }
        }
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList items;
        switch (kind) {
            case 0:
                items = (ArrayList) results.values;
                ItemListAdapter b = (ItemListAdapter) owner;
                b.items = items;
                b.notifyDataSetChanged();
                return;
            case 1:
                List shownItems = (List) results.values;
                ChannelListAdapter channelListAdapter = (ChannelListAdapter) owner;
                // Kind 1 assigns a List rather than an ArrayList to shown.
                channelListAdapter.shown = shownItems;
                channelListAdapter.notifyDataSetChanged();
                return;
            case 2:
                items = (ArrayList) results.values;
                ContentAdapter contentAdapter = (ContentAdapter) owner;
                // Kind 2 writes into primaryData, a different field from the secondaryData it
                // searched.
                contentAdapter.primaryData = items;
                contentAdapter.notifyDataSetChanged();
                return;
            case 3:
                items = (ArrayList) results.values;
                ItemListAdapter2 itemListAdapter = (ItemListAdapter2) owner;
                itemListAdapter.items = items;
                itemListAdapter.notifyDataSetChanged();
                return;
            default:
                items = (ArrayList) results.values;
                ContentAdapter videoAdapter = (ContentAdapter) owner;
                // The default kind writes into secondaryData after searching tertiaryData, so the
                // next search still starts from the full tertiaryData list.
                videoAdapter.secondaryData = items;
                videoAdapter.notifyDataSetChanged();
                return;
        }
    }
}
