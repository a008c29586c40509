/*
 * Handles taps on the series details screen by an action fixed at construction: 0 closes the
 * screen, 1 toggles the series in the fav_series table and updates the heart icon, any other value
 * opens the trailer player. All state is read from the shared DetailsSeriesActivity.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.view.View;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.Toasty;
import app.database.StreamDatabase;
import model.Series;


/**
 * Click handlers for DetailsSeriesActivity; the action selects which one runs.
 */
public final class DetailsSeriesClickListener implements View.OnClickListener {

    public final int action;
    public final DetailsSeriesActivity activity;

    public DetailsSeriesClickListener(DetailsSeriesActivity detailsSeriesActivity, int action) {
        this.action = action;
        this.activity = detailsSeriesActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailsSeriesActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = DetailsSeriesActivity.NO_FLAG;
                activity.finish();
                break;
            case 1:
                Boolean favorite = Boolean.TRUE;
                // The stored fav_series row, not the icon, decides whether this tap removes or
                // adds.
                if (favorite.equals(activity.database.hasSeriesStream("fav_series", activity.seriesId))) {

                    StreamDatabase database = activity.database;
                    String seriesId = activity.seriesId;
                    database.getClass();
                    if (seriesId != null) {
                        try {
                            if (favorite.equals(database.hasSeriesStream("fav_series", seriesId))) {
                                // Removes only the row for the session's user id and this series
                                // id, leaving other users' favorites intact.
                                database.database.delete("fav_series", "user_id=? AND series_id=?", new String[]{String.valueOf(database.session.getUserId()), seriesId});
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The heart icon for this screen lives in posterImage, so that view is updated
                    // here.
                    activity.posterImage.setImageResource(R.drawable.ic_favorite_border);
                    Toasty.makeText(activity, favorite, activity.getResources().getString(R.string.removed_fav), 1);

                } else {

                    // Adds a new Series row to fav_series and switches posterImage to the filled
                    // heart.
                    activity.database.saveSeries("fav_series", new Series(activity.seriesName, activity.seriesId, activity.seriesCover, activity.seriesRating), 0);
                    activity.posterImage.setImageResource(R.drawable.ic_favorite);

                    Toasty.makeText(activity, favorite, activity.getResources().getString(R.string.added_fav), 1);
                }

                break;
            default:
                int trailerFlag = DetailsSeriesActivity.NO_FLAG;
                // 8 is View.GONE: the trailer opens only after loading is hidden, and extraInfo is
                // passed as the stream_id as is, with no https link parsing.
                if (activity.findViewById(R.id.lav_loading).getVisibility() == 8) {

                    if (null != (activity.extraInfo) && !(activity.extraInfo).isEmpty()) {

                        Intent intent = new Intent(activity, YouTubePlayerActivity.class);
                        intent.putExtra("stream_id", activity.extraInfo);
                        activity.startActivity(intent);

                    }

                }
        }
    }
}
