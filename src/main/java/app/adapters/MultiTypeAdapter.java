/*
 * Backs four kinds of list with one adapter. The constructor that runs fixes mode, and mode
 * decides the row layout, the holder type and how items, extra and context are read. extra and
 * context are untyped and change meaning with the mode: extra holds a Boolean for time formatting
 * in mode 0, a set of selected category ids in mode 1, a Context for colours in mode 2 and an
 * ActivityCallback in mode 3. Row clicks go to helper listeners such as ActionClickListener,
 * RowClickListener, DispatchClickListener and ClickRouter, which receive this adapter and the
 * row's holder.
 */
package app.adapters;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.zalvinix.lite.activity.ActivityCallback;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.activity.EpgCallback2;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import model.CategoryItem;
import model.Channel;
import app.models.DeviceData;
import model.EpgItem;

import java.util.ArrayList;
import java.util.HashSet;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    // 0: EPG rows, 1: category filter rows, 2: channel rows, 3: button rows
    public final int mode;

    public final Object extra;
    public final Object context;

    /**
     * Mode 0: lock is stored in extra and later passed to AppUtils2.formatTime for both start and
     * stop times.
     */
    public MultiTypeAdapter(Boolean lock, ArrayList items, EpgCallback2 context) {
        mode = 0;
        this.items = items;
        this.context = context;
        extra = lock;
    }

    /**
     * Mode 1: selectedIds is a comma-separated list of integers. Blank and non-numeric pieces are
     * skipped, so "3, 7,,x" yields {3, 7}, and a null or empty string leaves the set empty.
     */
    public MultiTypeAdapter(ArrayList items, String selectedIds, ActivityCallback activityCallback) {
        mode = 1;
        this.extra = new HashSet<Integer>();
        this.items = items;
        this.context = activityCallback;
        if (!TextUtils.isEmpty(selectedIds)) {
            for (String piece : selectedIds.split(",")) {
                try {
                    if (!piece.trim().isEmpty()) {
                        HashSet<Integer> set = (HashSet<Integer>) this.extra;
                        set.add(Integer.parseInt(piece.trim()));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /**
     * Mode 2: before the context is stored, the theme mode is set to 8 when isThemeEnabled returns
     * TRUE and to 7 otherwise, including when it returns null.
     */
    public MultiTypeAdapter(Context context, ArrayList items, ItemSelectListener callback) {
        mode = 2;
        this.items = items;
        this.context = callback;
        Boolean enabled = AppUtils.isThemeEnabled(context);
        AppUtils.setThemeMode(context, Boolean.TRUE.equals(enabled) ? 8 : 7);
        AppUtils.isThemeEnabled(context);
        extra = context;
    }

    /**
     * Mode 3: the Context goes in context, where bind uses it for a string resource, and the
     * callback goes in extra.
     */
    public MultiTypeAdapter(Context context, ArrayList items, ActivityCallback activityCallback) {
        mode = 3;
        this.items = items;
        this.extra = activityCallback;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Every mode shows exactly one row per item.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Only mode 2 uses the position as the item id; other modes use the RecyclerView default,
        // which returns NO_ID.
        switch (mode) {
            case 2:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 3: {
                ButtonRowHolder btnHolder = (ButtonRowHolder) holder;
                // The label is a string resource, a space and the item's userName.
                String label = ((Context) context).getString(2131952216) + " " + ((DeviceData) items.get(position)).userName;
                btnHolder.title.setText(label);
                btnHolder.container.setOnClickListener(new RowClickListener(this, btnHolder, position, 3));
                break;
            }
            case 0:
                PriceRowHolder epgHolder = (PriceRowHolder) holder;
                String formattedTitle = AppUtils.decodeText(((EpgItem) items.get(position)).title);
                epgHolder.title.setText(formattedTitle);
                Boolean use24Hour = (Boolean) extra;
                String startTime = AppUtils2.formatTime(((EpgItem) items.get(position)).startTimestamp, use24Hour);
                String endTime = AppUtils2.formatTime(((EpgItem) items.get(position)).stopTimestamp, use24Hour);
                String schedule = startTime + " " + "-" + " " + endTime;
                epgHolder.subtitle.setText(schedule);
                // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of price and badge shows:
                // hasArchive 1 shows price, and any other value shows badge.
                int hasArchive = ((EpgItem) items.get(position)).hasArchive == 1 ? 0 : 8;
                epgHolder.price.setVisibility(hasArchive);
                int hasNoArchive = ((EpgItem) items.get(position)).hasArchive != 1 ? 0 : 8;
                epgHolder.badge.setVisibility(hasNoArchive);
                epgHolder.container.setOnClickListener(new DispatchClickListener(6, this, epgHolder));
                break;
            case 1:
                IconTextRowHolder categoryHolder = (IconTextRowHolder) holder;
                CategoryItem categoryItem = (CategoryItem) items.get(position);
                categoryHolder.title.setText(categoryItem.name);
                int categoryId;
                try {
                    // A non-numeric id maps to -1, which counts as selected only if -1 was in
                    // selectedIds.
                    categoryId = Integer.parseInt(categoryItem.id.trim());
                } catch (NumberFormatException e) {
                    categoryId = -1;
                }
                // The item's selected flag is overwritten from the id set on each bind, not kept
                // from earlier binds.
                categoryItem.selected = ((HashSet<Integer>) extra).contains(categoryId);
                int selectedIcon;
                if (categoryItem.selected) {
                    selectedIcon = 2131231160;
                } else {
                    selectedIcon = 2131231161;
                }
                categoryHolder.icon.setImageResource(selectedIcon);
                categoryHolder.container.setOnClickListener(new ActionClickListener(this, categoryItem, categoryHolder, 0));
                break;
            case 2:
                SearchHolder searchHolder = (SearchHolder) holder;
                boolean hasName = ((Channel) items.get(position)).getName().isEmpty();
                TextView title = searchHolder.titleView;
                if (hasName) {
                    title.setVisibility(8);
                } else {
                    title.setVisibility(0);
                    title.setText(((Channel) items.get(position)).getName());
                }

                try {
                    String iconUrl = ((Channel) items.get(position)).getStreamIcon();
                    // Picasso rejects an empty path, so an empty URL is swapped for a non-empty
                    // string; the request is still made and the shared placeholder and error
                    // drawable covers it. A null URL throws here and is swallowed, which leaves
                    // the icon view unchanged.
                    if (iconUrl.isEmpty()) {
                        iconUrl = "null";
                    }
                    RequestCreator request = Picasso.get().load(iconUrl);
                    request.placeholder(2131230883);
                    request.error(2131230883);
                    request.into(searchHolder.iconView, null);
                } catch (Exception ignored) {
                }

                searchHolder.divider.setOnClickListener(new ClickRouter(this, searchHolder, 0));
                searchHolder.container.setOnClickListener(new ClickRouter(this, searchHolder, 1));
                Context activityContext = (Context) extra;
                // Both branches set the colour and the divider visibility, so a recycled holder
                // never keeps the first row's look; only position 0 shows the divider.
                if (position == 0) {
                    Boolean.TRUE.equals(null);
                    title.setTextColor(ContextCompat.getColor(activityContext, 2131099713));
                    searchHolder.divider.setVisibility(0);
                } else {
                    title.setTextColor(ContextCompat.getColor(activityContext, 2131100835));
                    searchHolder.divider.setVisibility(8);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and mode alone picks the layout; any mode other than 0, 1 and 3 gets
        // the mode 2 search row.
        View view;
        switch (mode) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(2131624258, parent, false);
                return new PriceRowHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(2131624260, parent, false);
                return new ButtonRowHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(2131624236, parent, false);
                return new IconTextRowHolder(view);
            case 2:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(2131624243, parent, false);
                return new SearchHolder(view);
        }
    }
}
