package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DateFlagReader;
import app.models.PosterItem;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * List of PosterItem tiles. items must hold only PosterItem, because every bind casts the element.
 */
public final class PosterAdapter extends RecyclerView.Adapter {
    public final ArrayList items;

    public PosterAdapter(ArrayList items) {
        this.items = items;
    }

    public @Override int getItemCount() {
        return this.items.size();
    }

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = DateFlagReader.inflate(parent, R.layout.item_poster, parent, false);
        var viewHolder = new PosterHolder(view);
        viewHolder.imageView = view.findViewById(R.id.imageView);
        viewHolder.titleView = view.findViewById(R.id.posterTitle);
        return viewHolder;
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (PosterHolder) viewHolder;
        holder.titleView.setText(((PosterItem) items.get(position)).getTitle());

        try {
            // An empty image URL is passed on as the text "null". Any exception while starting the
            // load is swallowed, so the title stays set even without an image.
            var options = p8.u_2.d().e(((PosterItem) items.get(position)).getImageUrl().isEmpty() ? "null" : ((PosterItem) items.get(position)).getImageUrl());
            options.b.a(300, 300);
            options.a();
            options.g(R.color.placeholder);
            options.c(R.color.placeholder);
            options.e(holder.imageView, null);
        } catch (Exception e) {
            Random random = AppUtils.random;
        }

    }
}
