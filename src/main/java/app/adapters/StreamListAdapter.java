/*
 * One adapter class serves five different lists, chosen by the constructor used: episode
 * thumbnails in the player (viewType 0), day labels (1), sign-in entries (2), upper-case title
 * rows (3) and user account tiles (4). viewType then drives getItemCount, getItemId,
 * onCreateViewHolder and onBindViewHolder, so the holder created and the item class cast when
 * binding always belong to the same mode. The fields context, listener, selectedIndex and flag
 * hold different things in each mode, so a constructor change must match the branch that reads
 * those fields.
 */
package app.adapters;

import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.database.StreamDatabase;
import models.DayLabel;
import model.DnsEntry;
import app.models.EpisodeData;
import model.UserAccount;
import br.com.zalvinix.lite.activity.ActivityCallback;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.activity.EpisodeSelectListener;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.ExoPlayerStateListener;
import br.com.zalvinix.lite.activity.EpgCallback2;
import br.com.zalvinix.lite.activity.SignInActivity;
import br.com.zalvinix.lite.theme.ImageHelperView;
import br.com.zalvinix.lite.utils.AppUtils;

import java.util.ArrayList;

public final class StreamListAdapter extends RecyclerView.Adapter {
    // Selects which of the five row layouts this adapter binds
    public final int viewType;
    /**
     * Usually the Context; in mode 2 it holds the ActivityCallback instead.
     */
    public final Object context;
    public final ArrayList items;
    /**
     * The mode's callback; in mode 2 it holds the Boolean TV-device result instead.
     */
    public final Object listener;
    /**
     * In modes 0 to 3 this is the highlighted position, with a negative value meaning none. In
     * mode 4 it is reused as the side length of the square account image.
     */
    public int selectedIndex;
    /**
     * Holds the Boolean TV-device result in modes 0, 1 and 3, false in mode 2, and a
     * StreamDatabase in mode 4. The bind code casts it to Boolean only in modes 0 to 3.
     */
    public Object flag;

    /**
     * Mode 1 shows day labels, with the first entry highlighted.
     */
    public StreamListAdapter(Context context, ArrayList items, EpisodeSelectListener episodeSelectListener) {
        super();
        this.viewType = 1;
        this.selectedIndex = 0;
        this.items = items;
        this.context = context;
        this.listener = episodeSelectListener;
        this.flag = AppUtils.isTvDevice(context);
    }

    /**
     * Mode 0 shows the episode list inside ExoPlayerActivity. The bind code casts context back to
     * ExoPlayerActivity for its colour lookups.
     */
    public StreamListAdapter(ExoPlayerActivity context, ArrayList items, ExoPlayerStateListener listener) {
        super();
        this.viewType = 0;
        this.selectedIndex = 0;
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.flag = AppUtils.isTvDevice(context);
    }

    /**
     * Mode 3 highlights the last row, for example index 4 for five items. An empty list keeps the
     * starting value 1.
     */
    public StreamListAdapter(Context context, ArrayList items, EpgCallback2 listener) {
        super();
        this.viewType = 3;
        this.selectedIndex = 1;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.flag = AppUtils.isTvDevice(context);
        if (!items.isEmpty()) {
            this.selectedIndex = items.size() - 1;
        }
    }

    /**
     * Mode 2 stores its values crosswise: the callback goes into context and the TV result into
     * listener, while flag starts false.
     */
    public StreamListAdapter(SignInActivity activity, ArrayList items, ActivityCallback listener) {
        super();
        this.viewType = 2;
        this.selectedIndex = 0;
        this.flag = false;
        this.items = items;
        this.context = listener;
        this.listener = AppUtils.isTvDevice(activity);
    }

    /**
     * Mode 4 fills selectedIndex with an image size from the column width, so no row is marked as
     * selected.
     */
    public StreamListAdapter(Context context, ArrayList items, ActivityCallback activityCallback) {
        super();
        this.viewType = 4;
        this.items = items;
        this.listener = activityCallback;
        this.context = context;
        this.flag = new StreamDatabase(context);
        this.selectedIndex = AppUtils.getColumnWidth(context, 6);
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the whole backing list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Modes 1 to 3 use the position as the id. Modes 0 and 4 fall back to RecyclerView's
        // default getItemId, which reports no id.
        switch (this.viewType) {
            case 1:
                return position;
            case 2:
                return position;
            case 3:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object context = this.context;
        ArrayList items = this.items;
        switch (this.viewType) {
            case 0:
                BannerHolder bannerHolder = (BannerHolder) holder;
                try {
                    // An empty image URL becomes the literal string "null". Any exception from the
                    // request is swallowed, so the row still binds.
                    RequestCreator request = Picasso.get().load(!
                            ((EpisodeData) items.get(position)).imageUrl.isEmpty() ? ((EpisodeData) items.get(position)).imageUrl : "null");
                    // Thumbnails are decoded at a fixed 300 by 300 without a fade, with one fixed
                    // resource as both placeholder and error image.
                    request.resize(300, 300);
                    request.centerCrop();
                    request.noFade();
                    request.placeholder(2131099689);
                    request.error(2131099689);
                    request.into(bannerHolder.imageView, null);
                } catch (Exception exception) {
                }
                // The row number is one-based, so position 0 shows "1".
                bannerHolder.titleView.setText(String.valueOf(position + 1));
                String episodeTitle = ((EpisodeData) items.get(position)).title;
                TextView subtitleView = bannerHolder.subtitleView;
                subtitleView.setText(episodeTitle);
                // RowClickListener receives this adapter, the position and the holder.
                bannerHolder.container.setOnClickListener(new RowClickListener(this, position, bannerHolder, 0));
                int bannerSelected = this.selectedIndex;
                TextView numberView = bannerHolder.titleView;
                ExoPlayerActivity activity = (ExoPlayerActivity) context;
                // The selected row gets one text colour and all other rows another. A negative
                // selectedIndex leaves every row in the unselected colour. On TV devices the
                // subtitle of the selected row also takes focus.
                if (bannerSelected > -1) {
                    if (bannerSelected == position) {
                        if (Boolean.TRUE.equals((Boolean) this.flag)) {
                            subtitleView.requestFocus();
                        }
                        numberView.setTextColor(ContextCompat.getColor(activity, 2131099713));
                        subtitleView.setTextColor(ContextCompat.getColor(activity, 2131099713));
                        return;
                    } else {
                        numberView.setTextColor(ContextCompat.getColor(activity, 2131100835));
                        subtitleView.setTextColor(ContextCompat.getColor(activity, 2131100835));
                        return;
                    }
                }
                numberView.setTextColor(ContextCompat.getColor(activity, 2131100835));
                subtitleView.setTextColor(ContextCompat.getColor(activity, 2131100835));
                return;
            case 1:
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                // The DayLabel text is shown as it is; mode 3 shows the same field upper-cased.
                String labelText = ((DayLabel) items.get(position)).label;
                TextView labelView = labelViewHolder.label;
                labelView.setText(labelText);
                labelViewHolder.container.setOnClickListener(new DispatchClickListener(15, this, labelViewHolder));
                int labelSelected = this.selectedIndex;
                Context labelContext = (Context) context;
                // Follows the same highlight rule as mode 0, except that focus goes to the
                // container.
                if (labelSelected > -1) {
                    if (labelSelected == position) {
                        if (Boolean.TRUE.equals((Boolean) this.flag)) {
                            labelViewHolder.container.requestFocus();
                        }
                        labelView.setTextColor(ContextCompat.getColor(labelContext, 2131099713));
                        return;
                    } else {
                        labelView.setTextColor(ContextCompat.getColor(labelContext, 2131100835));
                        return;
                    }
                }
                labelView.setTextColor(ContextCompat.getColor(labelContext, 2131100835));
                return;
            case 2:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                String entryName = ((DnsEntry) items.get(position)).title;
                TextView playlistLabel = playlistViewHolder.label;
                playlistLabel.setText(entryName);
                int playlistSelected = this.selectedIndex;
                LinearLayout playlistLayout = playlistViewHolder.layout;
                ImageView checkIcon = playlistViewHolder.icon;
                if (playlistSelected > -1) {
                    if (playlistSelected == position) {
                        // Focus needs both flag and the TV result held in listener to be true. The
                        // constructor sets flag to false, so this happens only once the public
                        // flag field has been set to true.
                        if (((Boolean) this.flag).booleanValue() && ((Boolean) this.listener).booleanValue()) {
                            playlistLayout.requestFocus();
                        }
                        // The icon marks the selected entry: visible (0) on that row, gone (8) on
                        // every other row, and gone on all rows when nothing is selected.
                        checkIcon.setVisibility(0);
                    } else {
                        checkIcon.setVisibility(8);
                    }
                } else {
                    checkIcon.setVisibility(8);
                }
                playlistLayout.setOnClickListener(new DispatchClickListener(18, this, playlistViewHolder));
                return;
            case 3:
                TitleRowHolder titleRowHolder = (TitleRowHolder) holder;
                // toUpperCase here uses the default locale.
                String upperTitle = ((DayLabel) items.get(position)).label.toUpperCase();
                TextView titleView = titleRowHolder.title;
                titleView.setText(upperTitle);
                titleRowHolder.container.setOnClickListener(new DispatchClickListener(19, this, titleRowHolder));
                int titleSelected = this.selectedIndex;
                Context titleContext = (Context) context;
                // Highlighting and TV focus follow the same rule as mode 1.
                if (titleSelected > -1) {
                    if (titleSelected == position) {
                        if (Boolean.TRUE.equals((Boolean) this.flag)) {
                            titleRowHolder.container.requestFocus();
                        }
                        titleView.setTextColor(ContextCompat.getColor(titleContext, 2131099713));
                        return;
                    } else {
                        titleView.setTextColor(ContextCompat.getColor(titleContext, 2131100835));
                        return;
                    }
                }
                titleView.setTextColor(ContextCompat.getColor(titleContext, 2131100835));
                return;
            default:
                DetailRowHolder detailRowHolder = (DetailRowHolder) holder;
                // Known account type strings map to display labels; any other type leaves the
                // label empty. A null type would throw NullPointerException from the string
                // switch.
                String type = ((UserAccount) items.get(position)).type;
                String typeLabel = "";
                int typeIndex = -1;
                switch (type) {
                    case "stream":
                        typeIndex = 0;
                        break;
                    case "xui":
                        typeIndex = 1;
                        break;
                    case "playlist":
                        typeIndex = 2;
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        typeLabel = "1-stream";
                        break;
                    case 1:
                        typeLabel = "Xtream Codes / Xui";
                        break;
                    case 2:
                        typeLabel = "M3U Playlist";
                        break;
                }
                detailRowHolder.info.setText(typeLabel);
                // The image is square, with its side taken from selectedIndex. The drawable is
                // chosen by position modulo 7, so position 9 gets the third one (9 % 7 = 2).
                detailRowHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(this.selectedIndex, this.selectedIndex));
                // Background images rotate through seven drawables by position
                detailRowHolder.image.setImageResource(new int[]{2131231117, 2131231118, 2131231119, 2131231120, 2131231121, 2131231122, 2131231123}[position % 7]);
                TextView letterView = detailRowHolder.subtitle;
                // Shows the upper-cased first character of anyName, or nothing when the name is
                // empty; the full name goes into title.
                if (!((UserAccount) items.get(position)).anyName.isEmpty()) {
                    letterView.setText(String.valueOf(((UserAccount) items.get(position)).anyName.toUpperCase().charAt(0)));
                } else {
                    letterView.setText("");
                }
                detailRowHolder.title.setText(((UserAccount) items.get(position)).anyName);
                // The primary and secondary views share the same listener classes, told apart by
                // the trailing 0 or 1. Each view gets both a click handler and a long-click
                // handler.
                detailRowHolder.primaryView.setOnClickListener(new ItemClickListener(this, detailRowHolder, 0));
                detailRowHolder.primaryView.setOnLongClickListener(new ItemLongClickListener(this, detailRowHolder, 0));
                detailRowHolder.secondaryView.setOnClickListener(new ItemClickListener(this, detailRowHolder, 1));
                detailRowHolder.secondaryView.setOnLongClickListener(new ItemLongClickListener(this, detailRowHolder, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout and holder class follow the stored viewType, not the parameter. Mode
        // 0 also assigns BannerHolder's views here, right after constructing it.
        switch (this.viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(2131624250, parent, false);
                BannerHolder bannerHolder = new BannerHolder(view);
                bannerHolder.imageView = (ImageHelperView) view.findViewById(2131427852);
                bannerHolder.titleView = (TextView) view.findViewById(2131427630);
                bannerHolder.subtitleView = (TextView) view.findViewById(2131428511);
                bannerHolder.container = (LinearLayout) view.findViewById(2131427993);
                return bannerHolder;
            case 1:
                return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131624254, parent, false));
            case 2:
                return new PlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131624240, parent, false));
            case 3:
                return new TitleRowHolder(LayoutInflater.from(parent.getContext()).inflate(2131624257, parent, false));
            default:
                return new DetailRowHolder(LayoutInflater.from(parent.getContext()).inflate(2131624261, parent, false));
        }
    }
}
