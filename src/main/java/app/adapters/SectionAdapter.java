/*
 * Drives either a list of guide sections or one section's guide entries, fixed by which
 * constructor built it. In section mode, each section's type picks the row: logo rows hold a
 * nested PosterAdapter of channels, listings rows hold a nested entry-mode SectionAdapter that
 * shares the time-format flag, and any other type shows a loading row. In entry mode, each row
 * shows an entry's decoded title and description with its start and stop times, and the first row
 * is drawn in a highlight color.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import model.EpgEntry;
import model.SectionData;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.MarqueeTextView;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.ArrayList;

public final class SectionAdapter extends RecyclerView.Adapter {
    // 0: section rows (logo / listings), 1: guide entries
    public final int mode;
    /**
     * Holds SectionData in section mode and EpgEntry in entry mode, and binds cast to match.
     */
    public final ArrayList items;
    /**
     * Passed to AppUtils2.formatTime for both times of each entry, and handed down to nested entry
     * adapters.
     */
    public final Boolean useShortFormat;
    /**
     * Text colors captured from the most recently created entry holder, used to undo the first-row
     * highlight on recycled holders.
     */
    private ColorStateList defaultTitleColors;
    private ColorStateList defaultInfoColors;

    /**
     * Builds the section-mode adapter.
     */
    public SectionAdapter(BaseActivity activity, Boolean useShortFormat, ArrayList items) {
        this.mode = 0;
        this.items = items;
        this.useShortFormat = useShortFormat;
    }

    public @Override int getItemCount() {
        return this.items.size();
    }

    /**
     * Section mode uses positions as ids; entry mode falls back to the base method, which returns
     * RecyclerView.NO_ID.
     */
    public @Override long getItemId(int position) {
        switch (mode) {
            case 0:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    public @Override int getItemViewType(int position) {
        switch (mode) {
            case 0:
                // A null or unrecognised type maps to view type 0, the loading row, while "logo"
                // maps to 1 and "listings" to 2. Entry mode uses the base result, 0, for every
                // row.
                if (((SectionData) items.get(position)).type != null) {
                    switch (((SectionData) items.get(position)).type) {
                        case "logo":
                            return 1;
                        case "listings":
                            return 2;
                    }
                }
                return 0;
            default:
                return super.getItemViewType(position);
        }
    }

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                Log.e("logImgUrl", viewType + "");
                // Both row kinds inflate the same item_row_poster layout and differ only in the
                // adapter set on bind.
                if (viewType == 1) {
                    var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_poster, parent, false);
                    var holder = new LogoRowHolder(view);
                    holder.recyclerView = view.findViewById(R.id.recyclerView);
                    holder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
                    holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    return holder;
                } else if (viewType == 2) {
                    var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_poster, parent, false);
                    var holder = new ListingsRowHolder(view);
                    holder.recyclerView = view.findViewById(R.id.recyclerView);
                    holder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
                    holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    return holder;
                } else {
                    // Any other view type gets a loading row, which binds no data.
                    var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                    var holder = new LoadingHolder(view);
                    ProgressBar progressBar = view.findViewById(R.id.loadingProgressBar);
                    return holder;
                }
            }
            default: {
                // Entry rows inflate a layout by resource id and fill the TextItemHolder fields,
                // since its constructor leaves them null.
                var view = LayoutInflater.from(parent.getContext()).inflate(2131624242, parent, false);
                var holder = new TextItemHolder(view);
                holder.titleView = (MarqueeTextView) view.findViewById(2131427849);
                holder.infoView = (TextView) view.findViewById(2131427848);
                holder.subtitleView = (TextView) view.findViewById(2131427846);
                // The colors are read before any highlight is applied, so they hold the layout's
                // own colors.
                defaultTitleColors = holder.titleView.getTextColors();
                defaultInfoColors = holder.infoView.getTextColors();
                return holder;
            }
        }
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                if (viewHolder instanceof LogoRowHolder) {
                    var holder = (LogoRowHolder) viewHolder;
                    // Each bind builds a fresh PosterAdapter over the section's channels,
                    // replacing whatever nested adapter the recycled row had.
                    var tempList = (SectionData) items.get(viewHolder.getAdapterPosition());
                    var horizontalAdapter = new PosterAdapter(tempList.channels);
                    holder.recyclerView.setAdapter(horizontalAdapter);
                } else if (viewHolder instanceof ListingsRowHolder) {
                    var holder = (ListingsRowHolder) viewHolder;
                    var tempList = (SectionData) items.get(viewHolder.getAdapterPosition());
                    // The two-argument constructor puts the nested list in entry mode.
                    var horizontalAdapter = new SectionAdapter(this.useShortFormat, tempList.entries);
                    holder.recyclerView.setAdapter(horizontalAdapter);
                }
                return;
            }
            default: {
                TextItemHolder holder = (TextItemHolder) viewHolder;
                EpgEntry entry = (EpgEntry) this.items.get(position);
                holder.titleView.setText(AppUtils.decodeText(entry.title));
                holder.subtitleView.setText(AppUtils.decodeText(entry.description));
                // The info line joins the formatted start and stop times with " - ".
                holder.infoView.setText(AppUtils2.formatTime(entry.startTimestamp, this.useShortFormat) + " - " + AppUtils2.formatTime(entry.stopTimestamp, this.useShortFormat));
                // Only position 0 is colored. Other rows reset both colors because a recycled
                // holder may still carry the highlight from an earlier first row.
                if (position == 0) {
                    holder.infoView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), 2131099713));
                    holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), 2131099713));
                } else {
                    holder.infoView.setTextColor(defaultInfoColors);
                    holder.titleView.setTextColor(defaultTitleColors);
                }
                return;
            }
        }
    }

    /**
     * Entry-mode constructor, also used for the listings rows nested in section mode.
     */
    public SectionAdapter(Boolean useShortFormat, ArrayList items) {
        this.mode = 1;
        this.items = items;
        this.useShortFormat = useShortFormat;
    }
}
