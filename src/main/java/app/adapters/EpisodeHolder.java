/*
 * Holds one episode row's views. They are looked up by id once in the constructor, so
 * EpisodeAdapter's binds reuse them without searching the view tree again, and an id absent from
 * the inflated layout leaves its field null.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;

public final class EpisodeHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final RelativeLayout containerLayout;
    public final TextView subtitleView;
    public final TextView durationView;
    public final RatingBar ratingBar;
    public final TextView titleView;
    public final ImageView thumbnailView;

    public EpisodeHolder(View itemView) {
        super(itemView);
        thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailView);
        titleView = (TextView) itemView.findViewById(R.id.titleView);
        ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
        durationView = (TextView) itemView.findViewById(R.id.durationView);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitleView);
        // This is the view that receives the row's click listener in EpisodeAdapter.
        containerLayout = (RelativeLayout) itemView.findViewById(R.id.containerLayout);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
    }
}
