/*
 * Shows Channel entries as thumbnail cards with one highlighted row, for both touch and TV
 * navigation. items holds the rows that are drawn and counted, while originalItems keeps a
 * separate copy of the starting list. focusedPosition picks the highlighted row, and
 * setFocusedPosition changes it and rebinds every row. On a TV device, binding the highlighted row
 * also asks its card for focus while focusRequested is false. Clicks and focus changes go to
 * OptionClickHandler and CategoryFocusListener, which both receive this adapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.components.OptionClickHandler;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import logging.Logger;
import model.Channel;

import java.util.ArrayList;

public final class ItemListAdapter2 extends RecyclerView.Adapter<ThumbnailViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made; any negative
     * value highlights no row.
     */
    public int focusedPosition = 0;
    public final FocusSelectListener focusChangeListener;
    public ArrayList items;
    public final ArrayList originalItems;
    public ListFilter listFilter;
    public final Context context;
    public boolean focusRequested = false;
    public final ItemClickListener2 itemClickListener;
    public final Boolean isTvDevice;

    public ItemListAdapter2(Context context, ArrayList list, ItemClickListener2 itemClickListener, FocusSelectListener focusChangeListener) {
        // Both lists are separate copies of the caller's list, so later changes to that list or to
        // items leave originalItems as it was built.
        this.originalItems = new ArrayList(list);
        this.context = context;
        this.items = new ArrayList(list);
        this.itemClickListener = itemClickListener;
        this.focusChangeListener = focusChangeListener;
        isTvDevice = AppUtils.isTvDevice(context);
    }

    public final ThumbnailViewHolder onCreateViewHolder(ViewGroup parentGroup, int i) {
        return new ThumbnailViewHolder(LayoutInflater.from(parentGroup.getContext()).inflate(R.layout.card_thumbnail,
                parentGroup, false));
    }

    public final void onBindViewHolder(ThumbnailViewHolder thumbViewHolder, int pos) {
        final Context context = ItemListAdapter2.this.context;
        try {
            // getImageUrl() is not null-checked; a null URL throws here and the catch loads the
            // default poster. An empty URL is sent as the text "null".
            Logger.log("LogUrl", ((Channel) items.get(pos)).getStreamIcon());
            RequestManager imageLoader = Glide.with(context);
            imageLoader.
                    load(((Channel) items.get(pos)).getStreamIcon().isEmpty() ? "null" : ((Channel) items.get(pos)).getStreamIcon()).
                    placeholder(R.drawable.delault).centerCrop().dontAnimate().into(thumbViewHolder.poster);
        } catch (Exception unused) {
            Glide.with(context).load(R.drawable.delault).centerCrop().dontAnimate().into(thumbViewHolder.poster);
        }
        thumbViewHolder.title.setText(((Channel) items.get(pos)).getName());
        // The click handler and the focus listener are created anew on each bind, so they carry
        // this bind's position and holder.
        View.OnClickListener clickHandler = new OptionClickHandler(this, pos, 3);
        thumbViewHolder.card.setOnClickListener(clickHandler);
        CategoryFocusListener focusChangeListener = new CategoryFocusListener(this, thumbViewHolder);
        thumbViewHolder.itemView.setOnFocusChangeListener(focusChangeListener);
        // Each branch sets both the title color and the indicator visibility, because a recycled
        // holder keeps whatever its previous row left. With focusedPosition 2, row 2 gets the
        // onBackground color and a visible indicator, while rows 0, 1 and 3 get the secondary
        // color with the indicator hidden.
        int selectedPosition = focusedPosition;
        if (selectedPosition > -1) {
            if (selectedPosition == pos) {
                if (Boolean.TRUE.equals(this.isTvDevice) && !focusRequested) {
                    thumbViewHolder.card.requestFocus();
                }
                thumbViewHolder.title.setTextColor(ContextCompat.
                        getColor(context, R.color.md_theme_onBackground));
                thumbViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                thumbViewHolder.title.setTextColor(ContextCompat.
                        getColor(context, R.color.color_secondary_light));
                thumbViewHolder.selectedIndicator.setVisibility(View.GONE);
            }
        } else {
            thumbViewHolder.title.setTextColor(ContextCompat.
                    getColor(context, R.color.color_secondary_light));
            thumbViewHolder.selectedIndicator.setVisibility(View.GONE);
        }
    }

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, which moves the highlight and, on TV, can request
     * focus on the newly selected card.
     */
    public final void setFocusedPosition(int focusedPosition) {
        this.focusedPosition = focusedPosition;
        notifyDataSetChanged();
    }
}
