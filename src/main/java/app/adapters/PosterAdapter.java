/*
 * Shows Channel items as poster tiles. Creation inflates item_poster and wires the holder's image
 * and title views, and binding sets the channel name and loads its stream icon with Picasso at 300
 * by 300, center-cropped.
 */
package app.adapters;

import android.view.LayoutInflater;
import com.squareup.picasso.Picasso;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.Channel;

import br.com.zalvinix.lite.R;

import java.util.ArrayList;

public final class PosterAdapter extends RecyclerView.Adapter {
    /**
     * Every entry is cast to Channel on bind.
     */
    public final ArrayList items;

    public PosterAdapter(ArrayList items) {
        this.items = items;
    }

    public @Override int getItemCount() {
        return this.items.size();
    }

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false);
        var viewHolder = new PosterHolder(view);
        viewHolder.imageView = view.findViewById(R.id.imageView);
        viewHolder.titleView = view.findViewById(R.id.posterTitle);
        return viewHolder;
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (PosterHolder) viewHolder;
        holder.titleView.setText(((Channel) items.get(position)).getName());

        try {
            // An empty icon is swapped for a non-empty string because Picasso rejects empty paths.
            // Exceptions are swallowed, so a failed load still leaves the title that was set
            // above.
            var options = Picasso.get().load(((Channel) items.get(position)).getStreamIcon().isEmpty() ? "null" : ((Channel) items.get(position)).getStreamIcon());
            options.resize(300, 300);
            options.centerCrop();
            options.placeholder(R.color.placeholder);
            options.error(R.color.placeholder);
            options.into(holder.imageView, null);
        } catch (Exception e) {
        }

    }
}
