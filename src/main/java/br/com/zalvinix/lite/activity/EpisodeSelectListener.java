/*
 * Starts episode playback when an item in the series screen's episode list is picked. The clicked
 * position and a copy of the filtered list are stored in AppConfig's static fields, and the series
 * is recorded as recent, before ExoPlayerActivity starts in "episodes" mode with no other extras.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;

import listeners.CategoryClickListener;
import config.AppConfig;

import java.util.ArrayList;

/**
 * Plays the selected episode from DetailsSeriesActivity's episode list.
 */
public final class EpisodeSelectListener implements CategoryClickListener {

    public final DetailsSeriesActivity activity;

    public EpisodeSelectListener(DetailsSeriesActivity detailsSeriesActivity) {
        this.activity = detailsSeriesActivity;
    }

    @Override
    public void onItemClick(int position) {
        DetailsSeriesActivity activity = this.activity;
        if (activity.filteredEpisodes.isEmpty()) {
            return;
        }
        // position indexes filteredEpisodes, which is copied whole below; tapping the third item
        // stores 2.
        AppConfig.currentEpisode = position;
        ArrayList episodes = AppConfig.episodes;
        if (!episodes.isEmpty()) {
            // Clearing first makes the shared list hold only this series' episodes instead of
            // adding to a previous series.
            episodes.clear();
        }
        episodes.addAll(activity.filteredEpisodes);
        // Records the series in recent_series, passing the movie_limit preference (20 when unset)
        // as the third argument.
        activity.database.saveSeries("recent_series", new model.Series(activity.seriesName, activity.seriesId, activity.seriesCover, activity.seriesRating), ((android.content.SharedPreferences) activity.sessionManager.preferences).getInt("movie_limit", 20));
        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "episodes");
        activity.startActivity(intent);
    }
}
