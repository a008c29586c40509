/*
 * Lays out SettingItem entries as fixed-size tiles, each showing a title and an icon resource.
 * Tile size comes from the column width at construction, and the height is 0.6 of the width.
 * onCreateViewHolder fills the ThumbViewHolder fields, which its constructor leaves null.
 * onBindViewHolder then sets the text, size and image, plus a click handler that carries the item
 * and its position.
 */
package app.adapters;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ItemClickCallback;
import app.models.SettingItem;
import app.ui.components.OptionClickHandler;
import br.com.zalvinix.lite.activity.SettingActivity;
import br.com.zalvinix.lite.utils.AppUtils;

import java.util.ArrayList;

public final class SettingsAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final ItemClickCallback listener;
    /**
     * This is itemWidth times 0.6, truncated to an int; a 400-pixel width gives 240.
     */
    public final int itemHeight;
    public final int itemWidth;

    public SettingsAdapter(SettingActivity activity, ArrayList items, ItemClickCallback listener) {
        this.items = items;
        this.listener = listener;
        this.itemWidth = AppUtils.getColumnWidth(activity, 4);
        this.itemHeight = (int) ((double) this.itemWidth * 0.6);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
        SettingItem settingItem = (SettingItem) this.items.get(position);
        thumbViewHolder.title.setText(settingItem.title);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
        View container = thumbViewHolder.container;
        container.setLayoutParams(layoutParams);

        // If setting the icon resource throws, the error is ignored, so the tile still shows its
        // title and stays clickable.
        try {
            thumbViewHolder.thumbnail.setImageResource(settingItem.iconRes);
        } catch (Exception e) {
        }

        // The handler receives this adapter, the item and its position. It is attached to the
        // container, not the holder's root view.
        container.setOnClickListener(new OptionClickHandler(this, settingItem, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(2131624255, parent, false);
        // These fields must be assigned before returning, because onBindViewHolder reads them
        // right away.
        ThumbViewHolder thumbViewHolder = new ThumbViewHolder(inflatedView);
        thumbViewHolder.container = (RelativeLayout) inflatedView.findViewById(2131428283);
        thumbViewHolder.title = (TextView) inflatedView.findViewById(2131428541);
        thumbViewHolder.thumbnail = (ImageView) inflatedView.findViewById(2131427897);
        return thumbViewHolder;
    }
}
