/*
 * RecyclerView adapter for a list of categories that carry counts, with a single selected row. It
 * keeps two lists: all holds the categories as given, and shown is the list actually bound. The
 * constructor copies the input into both and at once queues a CategoryCountTask on a single-thread
 * executor; that task fills the counts and later posts a refresh to the main handler. Binding
 * switches between two layout variants for TV and non-TV devices and routes name clicks through
 * DispatchClickListener.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import model.CategoryItem;
import model.Channel;
import model.Movie;
import model.Series;
import app.database.StreamDatabase;
import app.iptv.IptvStore;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.utils.AppUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ChannelListAdapter extends RecyclerView.Adapter {
    /**
     * Source list read by the counting task; it is never reassigned.
     */
    public final ArrayList all;
    /**
     * The list the RecyclerView binds; the counting task replaces it with a copy of all.
     */
    public List shown;
    public final Context context;
    public final PositionCallback listener;
    public final boolean isTv;
    public final StreamDatabase helper;
    public final IptvStore database;
    public final String section;
    public ListFilter filter;
    /**
     * A single thread, so counting and count-applying tasks run one at a time in the order they
     * are submitted.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The counting pass adds here each task it posts to mainHandler.
     */
    public final ArrayList pending = new ArrayList();
    /**
     * Position of the highlighted row; -1 means no row is highlighted.
     */
    public int selected = -1;

    public ChannelListAdapter(Context context2, List categories, PositionCallback callback, String section2) {
        this.context = context2;
        this.shown = new ArrayList(categories);
        this.all = new ArrayList(categories);
        this.listener = callback;
        this.isTv = AppUtils.isTvDevice(context2);
        this.helper = new StreamDatabase(context2);
        this.database = new IptvStore(context2, 5);
        this.section = section2;
        // Runs only after every field is set, because the worker thread reads section, database
        // and helper.
        loadCounts();
    }

    /**
     * Returns the added value of a Channel, Movie or Series. Any other object, including null,
     * gives "0".
     */
    public static String labelOf(ChannelListAdapter adapter, Object item) {
        if (item instanceof Channel) {
            return ((Channel) item).getAdded();
        }
        if (item instanceof Movie) {
            return ((Movie) item).added;
        }
        if (item instanceof Series) {
            return ((Series) item).added;
        }
        return "0";
    }

    @Override
    public final int getItemCount() {
        return this.shown.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        CategoryHolder holder = (CategoryHolder) rawHolder;
        CategoryItem item = (CategoryItem) this.shown.get(position);
        // Items with an empty name display as Uncategorized.
        String name = item.name.isEmpty() ? "Uncategorized" : item.name;
        boolean selected = this.selected == position;
        boolean tv = this.isTv;
        
        // 0 is View.VISIBLE and 8 is View.GONE. On TV the bottom name and top count show;
        // otherwise the top name and bottom count show.
        holder.nameBottom.setVisibility(tv ? 0 : 8);
        holder.nameTop.setVisibility(tv ? 8 : 0);
        holder.countTop.setVisibility(tv ? 0 : 8);
        holder.countBottom.setVisibility(tv ? 8 : 0);
        
        holder.countTop.setText(item.count);
        holder.countBottom.setText(item.count);
        holder.nameBottom.setText(name);
        holder.nameTop.setText(name);
        
        Context context2 = this.context;
        int selectedColor = ContextCompat.getColor(context2, 2131099713);
        int normalColor = ContextCompat.getColor(context2, 2131100835);
        holder.nameBottom.setTextColor(selected ? selectedColor : normalColor);
        holder.nameTop.setTextColor(selected ? selectedColor : normalColor);
        
        // Only the indicator of the visible layout variant appears, and only on the selected row.
        holder.indicatorBottom.setVisibility((selected && tv) ? 0 : 8);
        holder.indicatorTop.setVisibility((selected && !tv) ? 0 : 8);
        
        // A new listener is created on each bind so it carries the current holder, and both name
        // views share it.
        DispatchClickListener clickListener = new DispatchClickListener(7, this, holder);
        holder.nameBottom.setOnClickListener(clickListener);
        holder.nameTop.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(this.context).inflate(2131624237, parent, false);
        return new CategoryHolder(view);
    }

    /**
     * Sorts a copy with SortComparator, keeps only the first 50 unless full is set, then reverses
     * the result when desc is TRUE; a null desc counts as false. For 70 items with full false and
     * desc true, it returns sorted items 50 down to 1. The input list is not reordered.
     */
    public final ArrayList sortedCopy(ArrayList list, Boolean desc, boolean full) {
        ArrayList copy = new ArrayList(list);
        List sorted = copy;
        Collections.sort(sorted, new sorting.SortComparator(1, this));
        if (!full) {
            sorted = copy.subList(0, Math.min(50, copy.size()));
        }
        if (Boolean.TRUE.equals(desc)) {
            Collections.reverse(sorted);
        }
        // Copies again so the result does not depend on the subList view of copy.
        return new ArrayList(sorted);
    }

    /**
     * Creates the ListFilter once and reuses it on later calls.
     */
    public final Filter createFilter() {
        if (this.filter == null) {
            this.filter = new ListFilter(this, 1);
        }
        return this.filter;
    }

    /**
     * Rebinds every row, because both the old and the new selected rows change appearance.
     */
    public final void setSelected(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    public final void applyCounts(Map counts) {
        if (counts != null) {
            counts.isEmpty();
        }
        // Hands the map to a DispatchTask on the same worker, so it runs after any counting task
        // already queued.
        tasks.DispatchTask task = new tasks.DispatchTask(15, this, counts);
        this.worker.execute(task);
    }

    public final void loadCounts() {
        CategoryCountTask task = new CategoryCountTask(this, 0);
        this.worker.execute(task);
    }
}
