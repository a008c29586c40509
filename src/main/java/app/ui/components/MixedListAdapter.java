/*
 * One adapter class serves two lists, chosen by the constructor used. Kind 0 lists playback speed
 * labels for the control bar's popup, with a float per label in extra and selectedIndex marking
 * the current row. Kind 1 shows channel icons as square tiles; there context holds a Boolean for
 * TV devices and selectedIndex holds the tile side in pixels. Field meanings depend on kind, and
 * every cast in the methods follows it.
 */
package app.ui.components;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adapters.ImageViewHolder;

import model.Channel;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.ActivityCallback;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.theme.ImageHelperView;
import br.com.zalvinix.lite.utils.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MixedListAdapter extends RecyclerView.Adapter {
    public final Object context;
    public final Object data;
    public final Object extra;

    public final int kind;
    public int selectedIndex;

    public MixedListAdapter(Context context, ArrayList arrayList, ActivityCallback activityCallback) {
        this.kind = 1;
        this.data = arrayList;
        this.extra = activityCallback;
        // The column count is 8 on TV devices and 6 otherwise; getColumnWidth turns it into the
        // tile size stored in selectedIndex, which is not a row index for this kind.
        int a2 = AppUtils.isTvDevice(context) ? 8 : 6;
        this.selectedIndex = AppUtils.getColumnWidth(context, a2);
        boolean s2 = AppUtils.isTvDevice(context);
        this.context = s2;
    }

    /**
     * Label i pairs with speed fArr[i]; since the row count comes from strArr, fArr must be at
     * least as long.
     */
    public MixedListAdapter(PlayerControlBar playerControlBar, String[] strArr, float[] fArr) {
        this.kind = 0;
        this.context = playerControlBar;
        this.data = strArr;
        this.extra = fArr;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return ((String[]) data).length;
            default:
                return ((ArrayList) data).size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (kind) {
            case 1:
                // For kind 1 each item id is simply its position; kind 0 keeps the default id.
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        Object data = this.data;
        switch (kind) {
            case 0:
                TitleRowHolder headerHolder = (TitleRowHolder) recyclerViewHolder;
                // The title is set only when the position falls within the label array.
                if (position < ((String[]) data).length) {
                    headerHolder.title.setText(((String[]) data)[position]);
                }
                // Only the selected row is marked and shows its check; every other row is reset
                // explicitly because holders are reused.
                if (position == selectedIndex) {
                    headerHolder.itemView.setSelected(true);
                    headerHolder.container.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.itemView.setSelected(false);
                    headerHolder.container.setVisibility(View.INVISIBLE);
                }
                headerHolder.itemView.setOnClickListener(new OptionClickHandler((MixedListAdapter) this, position, 0));
                return;
            default:
                ImageViewHolder imageViewHolder = (ImageViewHolder) recyclerViewHolder;
                Boolean bool = (Boolean) this.context;
                ArrayList arrayList = (ArrayList) data;
                imageViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageHelperView imageHelperView = imageViewHolder.image;
                int i = selectedIndex;
                imageHelperView.setLayoutParams(new RelativeLayout.LayoutParams(i, i));
                imageViewHolder.itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(selectedIndex, selectedIndex));
                try {
                    RequestCreator request = Picasso.get()
                            .load(((Channel) arrayList.get(position)).getStreamIcon().isEmpty() ? "null" : ((Channel) arrayList.get(position)).getStreamIcon());
                    // On TV the bitmap is decoded at the tile size; elsewhere it is decoded at 300
                    // x 300 and scaled by the view.
                    request.resize(Boolean.TRUE.equals(bool) ? selectedIndex : 300, (!Boolean.TRUE.equals(bool) ? 300 : selectedIndex));
                    request.centerCrop();
                    request.noFade();
                    request.placeholder(2131099689);
                    request.error(2131099689);
                    request.into(imageViewHolder.image, null);
                } catch (Exception e2) {
                    // a failed image load leaves the placeholder in place
                }
                imageViewHolder.itemLayout.setOnClickListener(new DispatchClickListener(13, this, imageViewHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (kind) {
            case 0:
                return new TitleRowHolder(LayoutInflater.from(((PlayerControlBar) this.context).getContext()).inflate(R.layout.layout_exo_dialog_title, viewGroup, false));
            default:
                return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mixed_list_item, viewGroup, false));
        }
    }
}
