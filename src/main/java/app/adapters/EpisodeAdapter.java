/*
 * Lists a series' episodes, inflating one episode_item_one row for each EpisodeData item. Binding
 * fills each row from its item: a Picasso thumbnail, the title, a progress bar from the seek value
 * stored in StreamDatabase, a star rating rescaled from a ten-point score, a formatted duration,
 * and a subtitle that falls back to a title given to the constructor. Most fields are set inside
 * their own try block, so one bad value resets only that view, and a click on the row goes to
 * DispatchClickListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import com.squareup.picasso.Picasso;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.StreamDatabase;
import app.iptv.ImageLoadCallback;
import app.models.EpisodeData;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.DetailsSeriesActivity;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.activity.EpisodeSelectListener;

import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.ArrayList;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public final EpisodeSelectListener listener;
    public final String fallbackTitle;
    /**
     * Opened from the activity at construction and queried once per bind for the episode's stored
     * seek value.
     */
    public final StreamDatabase progressStore;
    /**
     * Every entry is cast to EpisodeData on bind, so an element of any other type throws
     * ClassCastException at the title step, which has no catch.
     */
    public final ArrayList items;
    public final String seriesId;

    public EpisodeAdapter(DetailsSeriesActivity activity, ArrayList items, String seriesId, String fallbackTitle,
                          EpisodeSelectListener listener) {
        this.items = items;
        this.listener = listener;
        this.seriesId = seriesId;
        this.fallbackTitle = fallbackTitle;
        this.progressStore = new StreamDatabase(activity);
    }

    public @Override int getItemCount() {
        return this.items.size();
    }

    /**
     * Ids are just positions, so they follow the slot rather than the episode when the list
     * changes.
     */
    public @Override long getItemId(int position) {
        return (long) position;
    }

    public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_item_one, parent, false);
        var holder = new EpisodeHolder(view);
        return holder;
    }

    public @Override void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (EpisodeHolder) viewHolder;

        try {
            // Picasso's load(String) rejects an empty path, so an empty imageUrl is swapped for a
            // non-empty string; any exception here only skips the thumbnail.
            var options = Picasso.get().load(((EpisodeData) items.get(position)).imageUrl.isEmpty() ? "null" : ((EpisodeData) items.get(position)).imageUrl);
            options.resize(450, 300);
            options.centerCrop();
            options.placeholder(R.color.placeholder);
            options.error(R.color.placeholder);
            options.into(holder.thumbnailView, new ImageLoadCallback(this, holder, false));
        } catch (Exception e) {
        }


        TextView duration = holder.durationView;
        RatingBar ratingBar = holder.ratingBar;
        ProgressBar prgressBar = holder.progressBar;
        String title = ((EpisodeData) items.get(position)).title;

        holder.titleView.setText(title);

        try {
            // A stored seek value above zero shows the bar at that value. Math.toIntExact throws
            // for values beyond int range, and the catch then hides the bar, just as for zero or a
            // failed lookup.
            long _seekTime = this.progressStore.getSeekTotal("epi_seek", ((EpisodeData) items.get(position)).id, ((EpisodeData) items.get(position)).title);
            if (_seekTime > 0) {
                prgressBar.setVisibility(View.VISIBLE);
                prgressBar.setProgress(Math.toIntExact(_seekTime));
            } else {
                prgressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            prgressBar.setVisibility(View.GONE);
        }

        try {
            // A null rating throws on isEmpty and a non-numeric one throws in parseDouble, and
            // both give zero stars through the catch; a score of 5.5 becomes 1 + 4 × 4.5 / 9 = 3.0
            // stars.
            String rating = ((EpisodeData) items.get(position)).rating.isEmpty() ? "0" : ((EpisodeData) items.get(position)).rating;

            if (rating == null || rating.isEmpty()) {
                ratingBar.setRating(0.0F);
            } else {
                Double _rating = Double.parseDouble(rating);
                // maps a 1-10 score onto the 1-5 star bar
                _rating = 1.0 + (5.0 - 1.0) * (_rating - 1.0) / (10.0 - 1.0);

                ratingBar.setRating(_rating.floatValue());
            }
        } catch (Exception e) {
            ratingBar.setRating(0.0F);
        }

        try {
            duration.setText(AppUtils2.formatDuration(((EpisodeData) items.get(position)).duration));
        } catch (Exception e) {
            duration.setText("0");
        }

        // An empty subtitle is replaced by the fallbackTitle passed to the constructor.
        String subtitle = ((EpisodeData) items.get(position)).subtitle.isEmpty() ? fallbackTitle : ((EpisodeData) items.get(position)).subtitle;

        holder.subtitleView.setText(subtitle);

        holder.containerLayout.setOnClickListener(new DispatchClickListener(10, this, holder));
    }
}
