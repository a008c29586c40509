/*
 * Serves four kinds of RecyclerView list from one adapter class, choosing the behaviour by a mode
 * that each constructor fixes: 0 for rows gated by a player's available commands, 1 for channels
 * with icons, 2 for saved name/URL entries, and 3 for local video files. The host and the three
 * untyped data fields hold different objects in each mode. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on that mode to cast them back. Row clicks go to
 * OptionClickHandler, RowClickListener or ItemLongClickListener, which are given this adapter and
 * the row position.
 */
package app.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.adapters.HeaderHolder;
import app.adapters.ImageCardHolder;
import app.adapters.ImageCardHolder2;
import app.adapters.ItemLongClickListener;
import app.adapters.RowClickListener;
import androidx.media3.common.Player;
import app.database.StreamDatabase;
import model.Channel;
import app.model.SingleItem;
import app.model.VideoItem;
import app.util.DateFlagReader;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ActivityCallback;
import br.com.zalvinix.lite.activity.CatchUpLiveItemListener;
import br.com.zalvinix.lite.activity.LocalStoragePermissionListener;

import java.util.ArrayList;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; every switch sends any value other than 0, 1
     * or 2 down the mode-3 path.
     */
    public final int mode;
    /**
     * Mode 0: the PlayerControlBar whose player decides which rows show; mode 1: the
     * CatchUpLiveItemListener; mode 2: a StreamDatabase opened on the context; mode 3: left null.
     */
    public Object host;
    /**
     * Mode 0: the titles (String[]); mode 1: the channel list that is counted and bound; mode 2:
     * the Context used for strings; mode 3: the permission listener.
     */
    public Object primaryData;
    /**
     * Mode 0: the subtitles, a String[] as long as the titles that starts all null; modes 1 to 3:
     * the item list, which is counted in modes 2 and 3.
     */
    public Object secondaryData;
    /**
     * Mode 0: icons (Drawable[]) indexed like the titles; mode 2: the ActivityCallback; mode 3:
     * the same list as secondaryData.
     */
    public Object tertiaryData;

    /**
     * Mode 3 constructor, for a list of VideoItem rows bound into ImageCardHolder2.
     */
    public ContentAdapter(ArrayList items, LocalStoragePermissionListener listener) {
        this.mode = 3;
        this.secondaryData = items;
        this.tertiaryData = items;
        this.primaryData = listener;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Mode 0 counts the titles, so the icon array must be at least as long, or binding
                // a row throws.
                return ((String[]) this.primaryData).length;
            case 1:
                return ((ArrayList) this.primaryData).size();
            case 2:
                return ((ArrayList) this.secondaryData).size();
            default:
                return ((ArrayList) this.secondaryData).size();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.mode) {
            case 0:
                // Only mode 0 reports the position as a stable id; the other modes keep
                // RecyclerView's default of no id.
                return (long) i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                DetailedItemHolder detailedItemHolder = (DetailedItemHolder) viewHolder;
                // A row the player can't serve gets a 0×0 size, so it disappears while positions
                // stay unchanged; an enabled row matches the parent's width and wraps its height.
                if (isItemEnabled(position)) {
                    detailedItemHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                } else {
                    detailedItemHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                String string = ((String[]) this.primaryData)[position];
                detailedItemHolder.title.setText(string);
                string = ((String[]) this.secondaryData)[position];
                TextView textView = detailedItemHolder.subtitle;
                // A null subtitle removes the TextView (GONE) instead of showing it blank, and
                // every subtitle starts null.
                if (string == null) {
                    textView.setVisibility(8);
                } else {
                    textView.setVisibility(0);
                    textView.setText(string);
                }
                Drawable drawable = ((Drawable[]) this.tertiaryData)[position];
                ImageView imageView = detailedItemHolder.thumbnail;
                // Icons follow the same rule: a null drawable removes the image.
                if (drawable == null) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setVisibility(0);
                    imageView.setImageDrawable(drawable);
                }
                return;
            case 1:
                HeaderHolder headerHolder = (HeaderHolder) viewHolder;
                headerHolder.titleView.setText(((Channel) ((ArrayList) this.primaryData).get(position)).getName());
                try {
                    // An empty icon path is replaced by the literal "null" before loading. The
                    // placeholder is set for the wait and the error drawable for a failed load.
                    // Any exception, including one from a null icon path, is swallowed, so the row
                    // still gets its click handler.
                    RequestCreator load = Picasso.get().load(((Channel) ((ArrayList) this.primaryData).get(position)).getStreamIcon().isEmpty() ? "null" : ((Channel) ((ArrayList) this.primaryData).get(position)).getStreamIcon());
                    load.placeholder(R.drawable.empty_photo_large);
                    load.error(R.drawable.empty_photo_large);
                    load.into(headerHolder.iconView, null);
                } catch (Exception ignored) {
                }
                // The click handler receives this adapter, the position and kind 2.
                OptionClickHandler categoryClickCallback = new OptionClickHandler(this, position, 2);
                headerHolder.container.setOnClickListener(categoryClickCallback);
                return;
            case 2:
                ImageCardHolder imageCardHolder = (ImageCardHolder) viewHolder;
                ArrayList arrayList = (ArrayList) this.secondaryData;
                String item = ((SingleItem) arrayList.get(position)).name;
                // The subtitle is the localized app_added_ string, then a space, then the entry's
                // url.
                String item2 = ((Context) this.primaryData).getString(R.string.app_added_) + " " + ((SingleItem) arrayList.get(position)).url;
                imageCardHolder.title.setText(item);
                imageCardHolder.subtitle.setText(item2);
                RowClickListener rowClickListener = new RowClickListener(this, imageCardHolder, position, 2);
                View view = imageCardHolder.container;
                view.setOnClickListener(rowClickListener);
                // Thumbnails cycle through seven folder drawables by position: position 9 gives 9
                // % 7 = 2, which is folder_2.
                imageCardHolder.thumbnail.setImageResource(new int[]{R.drawable.folder_0, R.drawable.folder_1, R.drawable.folder_2, R.drawable.folder_3, R.drawable.folder_4, R.drawable.folder_5, R.drawable.folder_6}[position % 7]);
                // Long clicks on the same container go to ItemLongClickListener, which is given
                // the adapter, the holder and kind 2.
                view.setOnLongClickListener(new ItemLongClickListener(this, imageCardHolder, 2));
                return;
            default:
                ImageCardHolder2 holder = (ImageCardHolder2) viewHolder;
                VideoItem item3 = (VideoItem) ((ArrayList) this.secondaryData).get(position);
                // Every occurrence of "/storage/emulated/0/" is removed, so
                // "/storage/emulated/0/Movies/a.mp4" shows as "Movies/a.mp4"; other paths show
                // unchanged.
                if (item3.path.contains("/storage/emulated/0/")) {
                    holder.subtitle.setText(item3.path.replace("/storage/emulated/0/", ""));
                } else {
                    holder.subtitle.setText(item3.path);
                }
                holder.title.setText(item3.title);
                int iconRes = new int[]{R.drawable.folder_0, R.drawable.folder_1, R.drawable.folder_2, R.drawable.folder_3, R.drawable.folder_4, R.drawable.folder_5, R.drawable.folder_6}[position % 7];
                holder.thumbnail.setImageResource(iconRes);
                // Row clicks in this mode pass kind 5, the position and this adapter.
                OptionClickHandler clickCallback = new OptionClickHandler(this, position, 5);
                holder.container.setOnClickListener(clickCallback);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.mode) {
            case 0: {
                PlayerControlBar fragment = (PlayerControlBar) this.host;
                // Mode 0 inflates with the host's context instead of the parent's, and the holder
                // keeps the host.
                View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_row_wordwrap, parent, false);
                return new DetailedItemHolder(fragment, view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.helper_dialog, parent, false);
                return new HeaderHolder(view);
            }
            case 2: {
                // Modes 2 and 3 inflate the same item_view layout but wrap it in different holder
                // classes.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
                return new ImageCardHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view, parent, false);
                return new ImageCardHolder2(view);
            }
        }
    }

    /**
     * Mode 0 constructor: the subtitles begin as a new all-null array of the titles' length, so
     * every subtitle starts hidden.
     */
    public ContentAdapter(PlayerControlBar host, String[] titles, Drawable[] icons) {
        this.mode = 0;
        this.host = host;
        this.primaryData = titles;
        this.secondaryData = new String[titles.length];
        this.tertiaryData = icons;
    }

    /**
     * Decides from the host's current player whether row i shows. With no player, every row is
     * hidden. Row 0 needs command 13, row 1 needs both 30 and 29, and any later row is always
     * shown.
     */
    public boolean isItemEnabled(int i) {
        PlayerControlBar fragment = (PlayerControlBar) this.host;
        Player session = fragment.player;
        if (session == null) {
            return false;
        }
        if (i != 0) {
            if (i != 1) {
                return true;
            }
            return session.isCommandAvailable(30) && fragment.player.isCommandAvailable(29);
        }
        return session.isCommandAvailable(13);
    }

    // Channel list adapter
    public ContentAdapter(ArrayList channels, CatchUpLiveItemListener listener) {
        // Mode 1 stores the channel list in both data slots, but counting and binding read only
        // primaryData.
        this.mode = 1;
        this.primaryData = channels;
        this.secondaryData = channels;
        this.host = listener;
    }

    // Title/subtitle/thumb list adapter
    public ContentAdapter(Context context, ArrayList items, ActivityCallback callback) {
        this.mode = 2;
        this.secondaryData = items;
        this.tertiaryData = callback;
        this.primaryData = context;
        // Mode 2 opens a StreamDatabase on the given context and keeps it as the host.
        this.host = new StreamDatabase(context);
    }
}
