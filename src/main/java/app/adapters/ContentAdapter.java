/*
 * Paging adapter that shows poster cards for either movies or series, chosen once by the
 * constructor used. The movie constructor sets viewType 0 with the kind 0 diff callback, and the
 * series constructor sets viewType 1 with kind 1. Each constructor reads the device type and the
 * ui_card_title preference, which defaults to hidden on TV and shown elsewhere. onCreateViewHolder
 * inflates the same card layout for both modes inside a ChannelCardHolder or SeriesCardHolder, and
 * onBindViewHolder fills that holder from the paged item, sets a ClickHandler and loads the poster
 * with Glide.
 */
package app.adapters;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import model.Movie;
import model.Series;
import androidx.paging.PagingDataAdapter;
import app.delegate.CompositeDelegate;
import app.ui.components.ClickHandler;
import br.com.zalvinix.lite.activity.MovieActivityCallbacks;
import br.com.zalvinix.lite.activity.SeriesCallbacks;
import br.com.zalvinix.lite.theme.ThemeEngine;
import br.com.zalvinix.lite.utils.AppUtils;

public final class ContentAdapter extends PagingDataAdapter {
    /**
     * Diff callbacks shared by all instances: kind 0 is used for movie lists and kind 1 for series
     * lists.
     */
    public static final DiffCallback itemDiff = new DiffCallback(0);
    public static final DiffCallback categoryDiff = new DiffCallback(1);
    /**
     * 0 for movies, 1 for series. Every create and bind call branches on it, so it must match the
     * item type the paging source delivers.
     */
    public final int viewType;
    /**
     * The activity callbacks object passed to the constructor.
     */
    public final Object source;
    public final Context context;
    /**
     * True when AppUtils reports a TV device. When false, card views are made non-focusable during
     * binding.
     */
    public final Boolean isTablet;
    /**
     * Whether card subtitles are visible.
     */
    public final Boolean showTitles;

    public ContentAdapter(Context context, MovieActivityCallbacks movieActivity) {
        super(itemDiff);
        this.viewType = 0;
        this.source = movieActivity;
        this.context = context;
        this.isTablet = AppUtils.isTvDevice(context);
        new CompositeDelegate(context);
        boolean title;

        // Reads the ui_card_title flag from a named preferences file in private mode (0); its
        // default depends on the device type.
        SharedPreferences prefs = context.getSharedPreferences("androidx.multidex_sp_helper", 0);
        prefs.edit();
        
        if (AppUtils.isTvDevice(context)) {
            title = prefs.getBoolean("ui_card_title", false);
        } else {
            title = prefs.getBoolean("ui_card_title", true); 
        }
        this.showTitles = title;
        // Any failure of the theme lookup is ignored, so construction still completes.
        try { new ThemeEngine(context).getThemePage(); } catch (Exception ignored) {}
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                ChannelCardHolder h = (ChannelCardHolder) holder;
                // getItem returns null for a placeholder that has not loaded yet; such a position
                // is left as it was last bound.
                Movie item = (Movie) getItem(position);
                
                if (item != null) {
                    View itemView = h.itemView;
                    ContentAdapter adapter = h.adapter;
                    // On non-TV devices the card cannot take focus, either normally or in touch
                    // mode.
                    if (!adapter.isTablet) {
                        itemView.setFocusable(false);
                        itemView.setFocusableInTouchMode(false);
                    }
                    
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    int visibility = Boolean.TRUE.equals(adapter.showTitles) ? 0 : 8;
                    h.subtitleView.setVisibility(visibility);
                    
                    // The rating text fills titleView. A rating of exactly "0" also hides the
                    // badge layout, and an empty rating is still set as text. A null rating throws
                    // at isEmpty.
                    String name = item.rating;
                    
                    if (name.isEmpty() || !name.equals("0")) {
                        h.titleView.setText(name);
                    } else {
                        h.badgeLayout.setVisibility(8);
                    }
                    
                    h.subtitleView.setText(item.name);
                    h.titleView.setText(name);
                    
                    // ClickHandler kind 10 handles movie cards, and series cards use 11.
                    itemView.setOnClickListener(new ClickHandler(h, item, 10));
                    
                    h.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    try {
                        // Glide loads streamIcon with a placeholder drawable, center-cropped and
                        // with no animation. Any exception from the request is swallowed, which
                        // leaves the poster as it was.
                        com.bumptech.glide.RequestManager glideManager = com.bumptech.glide.Glide.with(adapter.context);
                        String posterUrl = item.streamIcon;
                        glideManager.asDrawable().load(posterUrl).placeholder(2131231330).centerCrop().dontAnimate().into(h.poster);
                    } catch (Exception ignored) {}
                }
                return;
            }
            default: {
                SeriesCardHolder h = (SeriesCardHolder) holder;
                Series item = (Series) getItem(position);
                
                if (item != null) {
                    View itemView = h.itemView;
                    ContentAdapter adapter = h.adapter;
                    if (!adapter.isTablet) {
                        itemView.setFocusable(false);
                        itemView.setFocusableInTouchMode(false);
                    }
                    
                    int visibility = Boolean.TRUE.equals(adapter.showTitles) ? 0 : 8;
                    h.subtitleView.setVisibility(visibility);
                    
                    String name = item.rating;
                    
                    if (name.isEmpty() || !name.equals("0")) {
                        h.titleView.setText(name);
                    } else {
                        h.badgeLayout.setVisibility(8);
                    }
                    
                    h.subtitleView.setText(item.name);
                    h.titleView.setText(name);
                    
                    itemView.setOnClickListener(new ClickHandler(h, item, 11));
                    
                    h.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    try {
                        com.bumptech.glide.RequestManager glideManager = com.bumptech.glide.Glide.with(adapter.context);
                        // Series cards load cover rather than streamIcon.
                        String posterUrl = item.cover;
                        glideManager.asDrawable().load(posterUrl).placeholder(2131231330).centerCrop().dontAnimate().into(h.poster);
                    } catch (Exception ignored) {}
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Both modes inflate the same layout; only the holder class differs.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131624087, parent, false);
                return new ChannelCardHolder(this, view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131624087, parent, false);
                return new SeriesCardHolder(this, view);
            }
        }
    }

    /**
     * Series variant: the same setup as the movie constructor, with viewType 1 and categoryDiff.
     */
    public ContentAdapter(Context context, SeriesCallbacks seriesActivity) {
        super(categoryDiff);
        this.viewType = 1;
        this.source = seriesActivity;
        this.context = context;
        this.isTablet = AppUtils.isTvDevice(context);
        new CompositeDelegate(context);
        boolean title;

        SharedPreferences prefs = context.getSharedPreferences("androidx.multidex_sp_helper", 0);
        prefs.edit();
        
        if (AppUtils.isTvDevice(context)) {
            title = prefs.getBoolean("ui_card_title", false);
        } else {
            title = prefs.getBoolean("ui_card_title", true); 
        }
        this.showTitles = title;
        try { new ThemeEngine(context).getThemePage(); } catch (Exception ignored) {}
    }
}
