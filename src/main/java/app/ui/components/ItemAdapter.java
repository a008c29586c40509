/*
 * Backs the quality and subtitle lists in the control bar's settings popup. Row 0 is a fixed
 * header: select-quality in mode 0, disable-subtitles otherwise. Row p shows items[p-1], each an
 * IndexedItem that pairs a track group entry with a track index and a label. The holder's
 * container view works as a check mark for the row that matches the player's current track
 * selection. Each row gets its own click listener: the header a ClickHandler of kind 1 or 3, the
 * other rows a DialogClickListener.
 */
package app.ui.components;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.zalvinix.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * owner and context both hold the same control bar, the constructor argument.
     */
    public final PlayerControlBar owner;
    /**
     * Holds IndexedItem entries and is replaced whole by setItems.
     */
    public List items = new ArrayList();
    /**
     * Mode 0 builds the quality list and any other mode the subtitle list; mode 1 also re-marks
     * item rows in bindItem.
     */
    public final int mode;
    public final PlayerControlBar context;

    public ItemAdapter(PlayerControlBar owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = owner;
    }

    private final void log(String message) {}

    @Override
    public final int getItemCount() {
        if (items.isEmpty()) {
            return 0;
        }
        // position 0 holds an extra entry before the items
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 1:
                bindItem((TitleRowHolder) viewHolder, position);
                return;
            default:
                bindItem((TitleRowHolder) viewHolder, position);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context.getContext()).inflate(R.layout.layout_exo_dialog_title, parent, false);
        return new TitleRowHolder(view);
    }

    /**
     * Returns true as soon as any item's group has an override in the given parameters; the
     * quality header is checked only when this is false.
     */
    public boolean containsAnyTrack(TrackSelectionParameters tracks) {
        for (int i = 0; i < items.size(); i++) {
            IndexedItem info = (IndexedItem) items.get(i);
            TrackGroup mediaTrackGroup = info.item.getMediaTrackGroup();
            if (tracks.overrides.containsKey(mediaTrackGroup)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Before storing the new list, sets the control bar's subtitle button to its on icon and
     * description if any new item reports its track selected; otherwise, and for an empty list, it
     * gets the off icon and description.
     */
    public void setItems(List items) {
        boolean hasItemSelected = false;
        for (int i = 0; i < items.size(); i++) {
            IndexedItem trackInfo = (IndexedItem) items.get(i);
            if (trackInfo.item.isTrackSelected(trackInfo.position)) {
                hasItemSelected = true;
                break;
            }
        }

        ImageView imageView = this.owner.subtitleButton;
        if (imageView != null) {
            Drawable drawable = hasItemSelected ? this.owner.subtitleOnDrawable : this.owner.subtitleOffDrawable;
            imageView.setImageDrawable(drawable);
            
            String contentDescription = hasItemSelected ? this.owner.subtitleOnDescription : this.owner.subtitleOffDescription;
            this.owner.subtitleButton.setContentDescription(contentDescription);
        }
        this.items = items;
    }

    public void bindItem(TitleRowHolder holder, int position) {
        switch (mode) {
            case 1:
                bindItemView(holder, position);
                // In mode 1 the item rows' check mark is then reset from isTrackSelected alone,
                // replacing the override-based visibility set in bindItemView; the header row
                // keeps what bindItemView gave it.
                if (position > 0) {
                    IndexedItem info = (IndexedItem) items.get(position - 1);
                    int visibility = info.item.isTrackSelected(info.position) ? View.VISIBLE : View.INVISIBLE;
                    holder.container.setVisibility(visibility);
                }
                return;
            default:
                bindItemView(holder, position);
                return;
        }
    }

    public final void bindItemView(TitleRowHolder holder, int position) {
        Player player = this.context.player;
        // With no player, the row keeps whatever it showed when last bound, its old click listener
        // included.
        if (player == null) return;

        if (position == 0) {
            if (mode == 0) {
                holder.title.setText(R.string.select_quality);
                Player p = owner.player;
                p.getClass();
                TrackSelectionParameters tracks = p.getTrackSelectionParameters();
                // The header is checked, as the automatic choice, only when no listed group has an
                // override. Example: with an override on item 2's group, the header hides its mark
                // and row 2 shows one if its track is selected.
                int visibility = containsAnyTrack(tracks) ? View.INVISIBLE : View.VISIBLE;
                holder.container.setVisibility(visibility);
                
                holder.itemView.setOnClickListener(new app.ui.components.ClickHandler(1, this));
            } else {
                holder.title.setText(R.string.disable_subtitle_text);
                int visibility = View.VISIBLE;
                for (int i = 0; i < items.size(); i++) {
                    IndexedItem info = (IndexedItem) items.get(i);
                    // The disable header is checked only when no item reports a selected track;
                    // the first selected item hides it.
                    if (info.item.isTrackSelected(info.position)) {
                        visibility = View.INVISIBLE;
                        break;
                    }
                }
                holder.container.setVisibility(visibility);
                holder.itemView.setOnClickListener(new app.ui.components.ClickHandler(3, this));
            }
        } else {
            IndexedItem item = (IndexedItem) items.get(position - 1);
            TrackGroup group = item.item.getMediaTrackGroup();
            
            Map trackGroups = player.getTrackSelectionParameters().overrides;
            // An item row is checked only when its group has an override and its track is
            // selected, so a track the player picked on its own shows no mark.
            boolean isTrackGroup = (trackGroups.get(group) != null && item.item.isTrackSelected(item.position));
            
            holder.title.setText(item.label);
            int visibility = isTrackGroup ? View.VISIBLE : View.INVISIBLE;
            holder.container.setVisibility(visibility);
            
            app.ui.components.DialogClickListener clickListener = new app.ui.components.DialogClickListener(this, player, group, item, 0);
            holder.itemView.setOnClickListener(clickListener);
        }
    }
}
