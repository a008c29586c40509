/*
 * Shows a list of DownloadItem entries as poster cards and deletes files on request. The
 * constructor fixes one card size and the TV flag for the adapter's lifetime. onBindViewHolder
 * reads each item from the shared items list and sizes the poster and background to that card. It
 * then loads the icon with Picasso and attaches a long-click listener that opens a choice dialog
 * built from DeleteChoice. deleteFile removes one path from storage and shows a toast on success;
 * it neither changes items nor notifies the adapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.database.StreamDatabase;
import app.ui.helpers.MultiDelegate;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.utils.AppUtils;
import model.DownloadItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

public final class CardAdapter2 extends RecyclerView.Adapter<PosterViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final int cardWidth, cardHeight;
    public final StreamDatabase database;
    public final Boolean isTvDevice;
    public final MultiDelegate listener;

    public CardAdapter2(Context context, ArrayList list, MultiDelegate click) {
        this.context = context;
        this.items = list;
        this.listener = click;
        this.database = new StreamDatabase(context);
        this.cardWidth = AppUtils.getColumnWidth(context, 6);
        // Height is the width scaled by 1.15 and truncated by the cast, so a 200-pixel column
        // gives a 230-pixel card and a 150-pixel column gives 172.
        this.cardHeight = (int) (this.cardWidth * 1.15);
        this.isTvDevice = AppUtils.isTvDevice(context);
    }

    public final PosterViewHolder onCreateViewHolder(ViewGroup parentGroup, int i) {
        return new PosterViewHolder(LayoutInflater.from(parentGroup.getContext()).inflate(R.layout.card_poster,
                parentGroup, false));
    }

    public long getItemId(int position){
        return position;
    }

    public final void onBindViewHolder(PosterViewHolder posterViewHolder, final int position) {
        final Boolean isB2Devices = this.isTvDevice;
        ArrayList itemData = this.items;

        // Only the subtitle carries the item name; the title view is hidden on every card.
        posterViewHolder.subtitle.setText(((DownloadItem) itemData.get(position)).name);
        posterViewHolder.title.setVisibility(View.GONE);
        posterViewHolder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Poster and background both get new layout params of the same card size on each bind, so
        // a recycled row always takes the current card size.
        posterViewHolder.poster.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));
        posterViewHolder.background.setLayoutParams(new RelativeLayout.LayoutParams(cardWidth, cardHeight));

        try {
            Picasso imageLoader = Picasso.get();
            String str = ((DownloadItem) itemData.get(position)).iconUrl;
            // Picasso rejects an empty path with an exception, so the empty case is replaced by
            // the text "null", which lets the request reach the placeholder and error colors
            // instead of throwing.
            if ((((DownloadItem) itemData.get(position)).iconUrl.isEmpty())) {
                str = "null";
            }
            RequestCreator requestSelectorItem = imageLoader.load(str);
            // On TV the bitmap is decoded at the card size; elsewhere it is decoded at a fixed 250
            // by 350, and centerCrop then fills the view.
            requestSelectorItem.resize(Boolean.TRUE.equals(isB2Devices) ? cardWidth : 250,
                    Boolean.TRUE.equals(isB2Devices) ? cardHeight : 350);
            requestSelectorItem.centerCrop();
            requestSelectorItem.placeholder(R.color.black);
            requestSelectorItem.error(R.color.black);
            requestSelectorItem.into(posterViewHolder.poster, null);
        } catch (Exception unused) {
        }
        // The listeners are set after the try, so they are attached even when the image setup
        // throws; the long-click listener keeps the position of this bind.
        posterViewHolder.background.setOnLongClickListener(new MovieLongClickListener(this, posterViewHolder, position));
        posterViewHolder.background.setOnClickListener(new DispatchClickListener(9, this, posterViewHolder));
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void deleteFile(String filePath) {
        try {
            // On API 26 and up, a missing file or non-empty directory throws an IOException that
            // is swallowed, and no toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Path folder = Paths.get(filePath);
                Files.delete(folder);
                Toast.makeText(this.context, this.context.getString(R.string.message_delete),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Below API 26 the File API reports failure by its return value, so the toast
                // appears only when the file existed and delete returned true; otherwise nothing
                // is shown.
                File file2 = new File(filePath);
                if (file2.exists() && file2.delete()) {
                    Toast.makeText(this.context, this.context.getString(R.string.message_delete),
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (IOException ignored) {
        }
    }
}
