/*
 * Binds a grid of poster cards in one of two modes, fixed by the constructor used: movie cards
 * (viewType 0) read Movie items, and series cards (any other value) read Series items. Each
 * constructor reads the card-title preference, sizes cards from a column width with a 1.15 height
 * ratio, and picks a placeholder colour from the theme page. onCreateViewHolder and
 * onBindViewHolder switch on the same stored viewType, so the holder class created always matches
 * the cast made when binding. Posters load through Picasso, and taps are routed to
 * DispatchClickListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.delegate.CompositeDelegate;
import model.Movie;
import model.Series;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.activity.SearchResultClickListener;
import br.com.zalvinix.lite.theme.ThemeEngine;
import br.com.zalvinix.lite.utils.AppUtils;

import java.util.ArrayList;

public final class CardAdapter extends RecyclerView.Adapter {
    /**
     * Set by the constructor: 0 for movies, 1 for series. Every switch below reads this field
     * rather than the viewType argument that RecyclerView passes in.
     */
    public final int viewType;
    /**
     * Backing list shared with the caller. Elements must be Movie in mode 0 and Series otherwise,
     * or the casts in onBindViewHolder throw ClassCastException.
     */
    public final ArrayList items;
    public final Object listener;
    /**
     * Whether the name under each card is shown. On TV devices the preference defaults to false;
     * on other devices it defaults to true.
     */
    public final Boolean showTitle;
    public final Boolean isTv;
    /**
     * Colour resource id that Picasso uses as both the placeholder and the error image for every
     * poster.
     */
    public final int themeColor;
    public final int cardWidth;
    /**
     * This is cardWidth times 1.15, truncated to an int; a 300-pixel width gives 345.
     */
    public final int cardHeight;

    /**
     * Movie-mode constructor. The trailing byte argument only distinguishes this overload from the
     * series one.
     */
    public CardAdapter(Context context, ArrayList items, SearchResultClickListener listener,
                       byte unused) {
        super();
        this.viewType = 0;
        this.items = items;
        this.listener = listener;
        this.isTv = AppUtils.isTvDevice(context);
        new CompositeDelegate(context);
        SharedPreferences preferences = context.getSharedPreferences("androidx.multidex_sp_helper", 0);
        preferences.edit();
        this.showTitle = AppUtils.isTvDevice(context) ? preferences.getBoolean("ui_card_title", false)
                : preferences.getBoolean("ui_card_title", true);
        Boolean.TRUE.equals(this.isTv);
        this.cardWidth = AppUtils.getColumnWidth(context, 4);
        this.cardHeight = (int) ((double) this.cardWidth * 1.15);

        // Falls back to the default placeholder colour when the theme cannot be read
        int color;
        try {
            int themePage = new ThemeEngine(context).getThemePage();
            // Theme pages 1, 2 and 3 each map to their own colour; any other page number uses the
            // last branch's colour.
            if (themePage != 1) {
                if (themePage != 2) {
                    if (themePage != 3) {
                        color = 2131100578;
                    } else {
                        color = 2131100551;
                    }
                } else {
                    color = 2131100659;
                }
            } else {
                color = 2131100600;
            }
        } catch (Exception exception) {
            color = 2131099689;
        }
        this.themeColor = color;
    }

    /**
     * Series-mode constructor. It has no try block around ThemeEngine, so an exception there
     * propagates to whoever constructs the adapter.
     */
    public CardAdapter(Context context, ArrayList items, SearchResultClickListener listener) {
        super();
        this.viewType = 1;
        this.items = items;
        this.listener = listener;
        this.isTv = AppUtils.isTvDevice(context);
        new CompositeDelegate(context);
        SharedPreferences preferences = context.getSharedPreferences("androidx.multidex_sp_helper", 0);
        preferences.edit();
        this.showTitle = AppUtils.isTvDevice(context) ? preferences.getBoolean("ui_card_title", false)
                : preferences.getBoolean("ui_card_title", true);
        Boolean.TRUE.equals(this.isTv);
        this.cardWidth = AppUtils.getColumnWidth(context, 4);
        this.cardHeight = (int) ((double) this.cardWidth * 1.15);

        int themePage = new ThemeEngine(context).getThemePage();
        int color;
        // Uses the same page-to-colour mapping as the movie constructor.
        if (themePage == 1) {
            color = 2131100600;
        } else if (themePage == 2) {
            color = 2131100659;
        } else if (themePage == 3) {
            color = 2131100551;
        } else {
            color = 2131100578;
        }
        this.themeColor = color;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the whole backing list, so an empty list shows no cards.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // In both modes the position itself serves as the item id.
        switch (this.viewType) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        switch(this.viewType) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                // Visibility 0 is VISIBLE and 8 is GONE, so a hidden title takes no space in the
                // card.
                boolean titleVisible = Boolean.TRUE.equals(this.showTitle);
                int titleVisibility = 0;
                if (!titleVisible) {
                    titleVisibility = 8;
                }
                TextView subtitle = cardViewHolder.subtitle;
                subtitle.setVisibility(titleVisibility);
                subtitle.setText(((Movie) items.get(position)).name);
                // The rating block is hidden only when the rating is exactly "0". An empty rating
                // keeps the block visible with empty text, and any other value is shown as it is.
                if (!((Movie) items.get(position)).rating.isEmpty() &&
                        ((Movie) items.get(position)).rating.equals("0")) {
                    cardViewHolder.layout.setVisibility(8);
                } else {
                    cardViewHolder.layout.setVisibility(0);
                    cardViewHolder.title.setText(((Movie) items.get(position)).rating);
                }

                ImageView imageView = cardViewHolder.poster;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The poster and the card's itemView both get cardWidth by cardHeight. Here
                // itemView is CardViewHolder's own field, the child view it looked up, not the
                // inherited root view.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(this.cardWidth, this.cardHeight));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        this.cardWidth, this.cardHeight);
                cardViewHolder.itemView.setLayoutParams(layoutParams);
                // Any exception while building or starting the image request is swallowed, so the
                // rest of the card still binds.
                try {
                    Picasso imageLoader = Picasso.get();
                    // An empty icon URL is replaced by the literal string "null" before loading.
                    String coverUrl = !((Movie) items.get(position)).streamIcon.isEmpty()
                            ? ((Movie) items.get(position)).streamIcon
                            : "null";
                    RequestCreator builder = imageLoader.load(coverUrl);
                    // On TV devices the image is decoded at the card size; on other devices it is
                    // decoded at a fixed 200 by 300.
                    int imageWidth = Boolean.TRUE.equals(this.isTv) ? this.cardWidth : 200;
                    int imageHeight = !Boolean.TRUE.equals(this.isTv) ? 300 : this.cardHeight;

                    builder.resize(imageWidth, imageHeight);
                    builder.centerCrop();

                    int color = this.themeColor;
                    builder.placeholder(color);
                    builder.error(color);
                    builder.into(imageView, null);
                } catch (Exception exception) {
                }

                // Each bind attaches a new listener, which replaces the one left from the holder's
                // previous item.
                cardViewHolder.itemView.setOnClickListener(
                        new DispatchClickListener(11, this, cardViewHolder));
                break;

            default:
                // Series mode mirrors the movie branch, but it reads Series fields and takes the
                // poster from cover.
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                boolean seriesTitleVisible = Boolean.TRUE.equals(this.showTitle);
                int seriesTitleVisibility = 0;
                if (!seriesTitleVisible) {
                    seriesTitleVisibility = 8;
                }
                TextView subtitle2 = gridViewHolder.subtitle;
                subtitle2.setVisibility(seriesTitleVisibility);
                subtitle2.setText(((Series) items.get(position)).name);
                if (!((Series) items.get(position)).rating.isEmpty() &&
                        ((Series) items.get(position)).rating.equals("0")) {
                    gridViewHolder.layout.setVisibility(8);
                } else {
                    gridViewHolder.layout.setVisibility(0);
                    gridViewHolder.title.setText(((Series) items.get(position)).rating);
                }

                ImageView poster = gridViewHolder.poster;
                poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                poster.setLayoutParams(new RelativeLayout.LayoutParams(this.cardWidth, this.cardHeight));
                RelativeLayout.LayoutParams paramsSeries = new RelativeLayout.LayoutParams(this.cardWidth, this.cardHeight);
                gridViewHolder.itemView.setLayoutParams(paramsSeries);
                try {
                    Picasso loaderSeries = Picasso.get();
                    String urlSeries = !((Series) items.get(position)).cover.isEmpty()
                            ? ((Series) items.get(position)).cover
                            : "null";
                    RequestCreator seriesBuilder = loaderSeries.load(urlSeries);

                    // Applies the same size rule as movies with the conditions swapped: card size
                    // on TV, 200 by 300 elsewhere.
                    int widthSeries = !Boolean.TRUE.equals(this.isTv) ? 200 : this.cardWidth;
                    int heightSeries = Boolean.TRUE.equals(this.isTv) ? this.cardHeight : 300;

                    seriesBuilder.resize(widthSeries, heightSeries);
                    seriesBuilder.centerCrop();

                    int seriesColor = this.themeColor;
                    seriesBuilder.placeholder(seriesColor);
                    seriesBuilder.error(seriesColor);
                    seriesBuilder.into(poster, null);
                } catch (Exception exception) {
                }

                gridViewHolder.itemView.setOnClickListener(
                        new DispatchClickListener(17, this, gridViewHolder));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is not consulted. Both modes inflate the same layout and differ
        // only in the holder class created.
        switch(this.viewType) {
            case 0:
                View cardView = LayoutInflater.from(parent.getContext()).inflate(2131624248, parent, false);
                return new CardViewHolder(cardView);
            default:
                View gridView = LayoutInflater.from(parent.getContext()).inflate(2131624248, parent, false);
                return new GridViewHolder(gridView);
        }
    }
}
