/*
 * Renders one of five row kinds in a RecyclerView, with the kind chosen once by the constructor's
 * int rather than per item. onCreateViewHolder and onBindViewHolder switch on the same value. Kind
 * 0 pairs SettingItem with TitleViewHolder, 1 pairs CastMember with IconViewHolder, 2 pairs
 * NotificationData with InfoViewHolder, 3 pairs PlayerMenuItem with ActionViewHolder, and any
 * other value pairs ImageItem with PlayerRowHolder. Every element of items must match its kind's
 * model type, since each bind casts it. Binding fills the text and images and attaches a click
 * listener that receives this adapter and the holder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.theme.ImageHelperView;
import app.model.ImageItem;
import models.CastMember;
import model.PlayerMenuItem;
import app.model.NotificationData;
import app.models.SettingItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class MultiTypeAdapter2 extends RecyclerView.Adapter {
    /**
     * The kind is fixed for the adapter's life, so showing a different kind of row needs a new
     * adapter.
     */
    public final int viewType;
    public final ArrayList items;
    public final Object payload;

    public MultiTypeAdapter2(ArrayList list, Object obj, int i) {
        this.viewType = i;
        this.items = list;
        this.payload = obj;
    }

    /**
     * The i argument is not consulted; the stored kind alone decides the layout, so all holders in
     * one adapter share it.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentGroup, int i) {
        switch (this.viewType) {
            case 0:
                return new TitleViewHolder(LayoutInflater.from(parentGroup.getContext()).inflate(R.layout.view_title, parentGroup, false));
            case 1:
                return new IconViewHolder(LayoutInflater.from(parentGroup.getContext()).inflate(R.layout.view_icon, parentGroup, false));
            case 2:
                View shadowInflatedView = LayoutInflater.from(parentGroup.getContext()).inflate(R.layout.view_info, parentGroup, false);
                // For this kind and the default kind, the holder's child views are looked up here
                // from the inflated view and assigned after construction.
                InfoViewHolder infoViewHolder = new InfoViewHolder(shadowInflatedView);
                infoViewHolder.nameText = (TextView) shadowInflatedView.findViewById(R.id.txtext);
                infoViewHolder.detailText = (TextView) shadowInflatedView.findViewById(R.id.txtextdetail);
                infoViewHolder.valueText = (TextView) shadowInflatedView.findViewById(R.id.txidvalue);
                infoViewHolder.container = (RelativeLayout) shadowInflatedView.findViewById(R.id.container_info);
                return infoViewHolder;
            case 3:
                return new ActionViewHolder(LayoutInflater.from(parentGroup.getContext()).inflate(R.layout.view_menu, parentGroup, false));
            default:
                View shadowInflatedView2 = LayoutInflater.from(parentGroup.getContext()).inflate(R.layout.view_player, parentGroup, false);
                PlayerRowHolder playerRowHolder = new PlayerRowHolder(shadowInflatedView2);
                playerRowHolder.image = (ImageHelperView) shadowInflatedView2.findViewById(R.id.tmdb);
                playerRowHolder.container = (RelativeLayout) shadowInflatedView2.findViewById(R.id.container_player);
                return playerRowHolder;
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View.OnClickListener clickActionReact;
        ArrayList viewActions = items;
        switch (this.viewType) {
            case 0: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                titleViewHolder.title.setText(((SettingItem) viewActions.get(position)).title);
                // A failure while setting the icon is ignored, so the click listener is still
                // attached.
                try {
                    titleViewHolder.poster.setImageResource(((SettingItem) viewActions.get(position)).iconRes);
                } catch (Exception ignored) {
                }
                clickActionReact = new DispatchClickListener(8, this, titleViewHolder);
                titleViewHolder.container.setOnClickListener(clickActionReact);
                return;
            }
            case 1: {
                IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
                iconViewHolder.title.setText(((CastMember) viewActions.get(position)).name);
                try {
                    // The path is appended directly to a base that has no trailing slash, so the
                    // path must carry its own leading slash.
                    String url = "https://image.tmdb.org/t/p/w300" + ((CastMember) viewActions.get(position)).profilePath;
                    RequestCreator requestBuilder = Picasso.get().load(url);
                    requestBuilder.placeholder(R.drawable.placeholder_dialog);
                    requestBuilder.error(R.drawable.placeholder_dialog);
                    requestBuilder.into(iconViewHolder.icon, null);
                } catch (Exception ignored) {
                }
                clickActionReact = new DispatchClickListener(12, this, iconViewHolder);
                iconViewHolder.layout.setOnClickListener(clickActionReact);
                return;
            }
            case 2: {
                InfoViewHolder infoViewHolder = (InfoViewHolder) viewHolder;
                infoViewHolder.nameText.setText(((NotificationData) viewActions.get(position)).title);
                infoViewHolder.detailText.setText(((NotificationData) viewActions.get(position)).message);
                infoViewHolder.valueText.setText(((NotificationData) viewActions.get(position)).timestamp);
                clickActionReact = new RowClickListener(this, position, infoViewHolder, 1);
                infoViewHolder.container.setOnClickListener(clickActionReact);
                return;
            }
            case 3: {
                ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
                actionViewHolder.title.setText(((PlayerMenuItem) viewActions.get(position)).label);
                // Boolean.TRUE.equals treats a null enabled flag like false, so the badge appears
                // only when the flag is TRUE.
                actionViewHolder.badge.setVisibility(Boolean.TRUE.equals(((PlayerMenuItem) viewActions.get(position)).enabled) ?
                        View.VISIBLE : View.GONE);
                try {
                    actionViewHolder.icon.setImageResource(((PlayerMenuItem) viewActions.get(position)).iconRes);
                } catch (Exception ignored) {
                }
                clickActionReact = new DispatchClickListener(16, this, actionViewHolder);
                actionViewHolder.layout.setOnClickListener(clickActionReact);
                return;
            }
            default: {
                PlayerRowHolder playerRowHolder = (PlayerRowHolder) viewHolder;
                // A 1920 by 1080 image is wider than it is tall, so it is resized to 300 by 170. A
                // 1000 by 1500 image gets 300 by 525, and so does a square one because the test is
                // strict. centerCrop then fills that box.
                int width = ((ImageItem) viewActions.get(position)).width;
                int height = ((ImageItem) viewActions.get(position)).height;
                // Landscape backdrops get a shorter target height
                int targetHeight = width > height ? 170 : 525;
                // The original-size image is requested, and resize shrinks it on the device to the
                // target box.
                String url = "https://image.tmdb.org/t/p/original" + ((ImageItem) viewActions.get(position)).path;
                RequestCreator requestBuilder = Picasso.get().load(url);
                requestBuilder.resize(300, targetHeight);
                requestBuilder.centerCrop();
                requestBuilder.placeholder(R.color.black);
                requestBuilder.error(R.color.black);
                requestBuilder.into(playerRowHolder.image, null);
                clickActionReact = new DispatchClickListener(20, this, playerRowHolder);
                playerRowHolder.container.setOnClickListener(clickActionReact);
            }
        }
    }

    /**
     * Every kind returns the full list size.
     */
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Only cast rows report their position as the id; every other kind falls back to the base
     * adapter, which returns RecyclerView.NO_ID.
     */
    public long getItemId(int position) {
        switch (this.viewType) {
            case 1:
                return position;
        }
        return super.getItemId(position);
    }
}
