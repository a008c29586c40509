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

import l0.W_2;
import l0.g0_2;
import l0.l0_2;

import Q1.J_2;
import Q1.i0_2;

/**
 * mode 0 lists show a select-quality header row and other modes a disable-subtitle header row.
 * Item rows follow the header.
 */
public final class ItemAdapter extends J_2 {
    public final PlayerControlBar owner;
    public List items = new ArrayList();
    public final int mode;
    public final PlayerControlBar context;

    public ItemAdapter(PlayerControlBar owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = owner;
    }

    private final void log(String message) {}

    @Override
    public final int a() {
        // An empty list shows nothing at all, not even the header row.
        if (items.isEmpty()) {
            return 0;
        }
        // position 0 holds an extra entry before the items
        return items.size() + 1;
    }

    @Override
    public void e(i0_2 viewHolder, int position) {
        switch (mode) {
            case 1:
                bindItem((HeaderHolder) viewHolder, position);
                return;
            default:
                bindItem((HeaderHolder) viewHolder, position);
                return;
        }
    }

    @Override
    public final i0_2 f(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context.getContext()).inflate(R.layout.layout_exo_dialog_title, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * Returns true as soon as any listed item's group is a key of tracks.D. The quality header
     * hides its mark in that case.
     */
    public boolean containsAnyTrack(l0_2 tracks) {
        for (int i = 0; i < items.size(); i++) {
            TrackInfo info = (TrackInfo) items.get(i);
            g0_2 mediaTrackGroup = info.item.b;
            if (tracks.D.containsKey(mediaTrackGroup)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The subtitle button's icon and description follow whether any new item has its flag set.
     * This happens before the list is replaced and regardless of mode.
     */
    public void setItems(List items) {
        boolean hasItemSelected = false;
        for (int i = 0; i < items.size(); i++) {
            TrackInfo trackInfo = (TrackInfo) items.get(i);
            if (trackInfo.item.e[trackInfo.position]) {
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

    public void bindItem(HeaderHolder holder, int position) {
        switch (mode) {
            case 1:
                bindItemView(holder, position);
                // Row p shows items[p - 1] because of the header. The header's visibility is set
                // in bindItemView instead.
                if (position > 0) {
                    TrackInfo info = (TrackInfo) items.get(position - 1);
                    int visibility = info.item.e[info.position] ? View.VISIBLE : View.INVISIBLE;
                    holder.container.setVisibility(visibility);
                }
                return;
            default:
                bindItemView(holder, position);
                return;
        }
    }

    public final void bindItemView(HeaderHolder holder, int position) {
        W_2 player = this.context.player;
        // Without a player, rows are left unbound and keep whatever they showed before.
        if (player == null) return;

        if (position == 0) {
            if (mode == 0) {
                holder.title.setText(R.string.select_quality);
                W_2 p = owner.player;
                p.getClass();
                l0_2 tracks = p.K();
                // The header mark shows only when none of the listed groups appear in D.
                int visibility = containsAnyTrack(tracks) ? View.INVISIBLE : View.VISIBLE;
                holder.container.setVisibility(visibility);
                
                holder.a.setOnClickListener(new app.ui.components.ClickHandler(1, this));
            } else {
                holder.title.setText(R.string.disable_subtitle_text);
                int visibility = View.VISIBLE;
                // The disable row loses its mark as soon as any item is selected.
                for (int i = 0; i < items.size(); i++) {
                    TrackInfo info = (TrackInfo) items.get(i);
                    if (info.item.e[info.position]) {
                        visibility = View.INVISIBLE;
                        break;
                    }
                }
                holder.container.setVisibility(visibility);
                holder.a.setOnClickListener(new app.ui.components.ClickHandler(3, this));
            }
        } else {
            TrackInfo item = (TrackInfo) items.get(position - 1);
            g0_2 group = item.item.b;
            
            Map trackGroups = player.K().D;
            // A row is marked only if its group is in D and its own flag is set.
            boolean isTrackGroup = (trackGroups.get(group) != null && item.item.e[item.position]);
            
            holder.title.setText(item.label);
            int visibility = isTrackGroup ? View.VISIBLE : View.INVISIBLE;
            holder.container.setVisibility(visibility);
            
            app.ui.components.DialogClickListener clickListener = new app.ui.components.DialogClickListener(this, player, group, item, 0);
            holder.a.setOnClickListener(clickListener);
        }
    }
}
