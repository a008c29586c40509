/*
 * Dispatches taps on the movie details screen by an integer action fixed at construction, reading
 * and changing state on the shared DetailsMovieActivity. Actions either start another activity
 * (player, trailer, gallery), toggle a row in the fav_movie table, queue a download and post a
 * follow-up task, or ask DownloadService to stop. Most actions do nothing until the activity's
 * movie or movieInfo field has been filled, so a tap before loading ends is ignored.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.Toasty;
import app.session.ClickCallback;
import app.database.StreamDatabase;
import model.DownloadItem;
import model.Movie;
import model.MovieInfo;

import java.util.ArrayList;

/**
 * Click handlers for DetailsMovieActivity; the action selects which one runs.
 */
public final class DetailsMovieClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 opens a ClickCallback titled with the movie name, 1
     * downloads, 2 closes, 3 toggles favorite, 4 stops downloads, 5 plays, 6 opens the trailer,
     * any other value opens the gallery.
     */
    public final int action;
    public final DetailsMovieActivity activity;

    public DetailsMovieClickListener(DetailsMovieActivity detailsMovieActivity, int action) {
        this.action = action;
        this.activity = detailsMovieActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailsMovieActivity activity = this.activity;
        switch (action) {
            case 0:
                // Without loaded details there is no name for the title, so the tap does nothing.
                MovieInfo details = activity.movieInfo;
                if (details != null) {
                    new ClickCallback(activity).show("Movies - " + activity.movieInfo.name);
                    return;
                }
                return;
            case 1:
                int downloadFlag = DetailsMovieActivity.NO_FLAG;

                Boolean ready = Boolean.TRUE;

                // When storage access is not confirmed as TRUE, checkStoragePermission is called
                // again and this tap ends without downloading; the user has to tap again.
                if (!ready.equals(activity.checkStoragePermission())) {
                    activity.checkStoragePermission();
                } else if (activity.movie != null) {

                    Boolean notificationsAllowed = ready;

                    // Only non-TV devices on Android 13 (API 33) or later check
                    // POST_NOTIFICATIONS; 0 is PackageManager.PERMISSION_GRANTED. If it is
                    // missing, the request is launched and the flag below stops this tap, so a new
                    // tap is needed after granting.
                    if (!AppUtils.isTvDevice(activity) && (Build.VERSION.SDK_INT >= 33) && androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");

                        notificationsAllowed = Boolean.FALSE;

                    }


                    if (ready.equals(notificationsAllowed)) {

                        // A movie already marked as downloading only shows a toast, so the same
                        // item is not queued twice.
                        if (activity.movie.downloading) {

                            Toasty.makeText(activity, ready, activity.getResources().getString(R.string.movie_is_downloading), 2);
                        } else {

                            // The check uses the movie id and the normalized extension; only an
                            // explicit FALSE goes on to queue, any other answer shows
                            // error_file_exists.
                            if (Boolean.FALSE.equals(activity.database.isDownloaded(activity.movieId, AppUtils.getFileExtension(activity.movie.containerExtension)))) {

                                try {
                                    // The flag is set before queuing, so a second tap while this
                                    // one runs takes the toast branch above.
                                    activity.movie.downloading = ready;

                                    // Builds server base + "movie/" + username + "/" + password +
                                    // "/" + id + "." + extension, e.g. base + "movie/u/p/42.mp4"
                                    // for id 42 and extension mp4.
                                    String url = activity.sessionManager.getServerUrl("") + "movie/" + activity.sessionManager.getUsername() + "/" + activity.sessionManager.getPassword() + "/" + activity.movieId + "." + activity.movie.containerExtension;


                                    DownloadItem downloadItem = new DownloadItem(activity.movieName, activity.movieId, activity.moviePoster, url, AppUtils.getFileExtension(activity.movie.containerExtension));

                                    activity.downloadManager.addDownload(downloadItem);

                                    // With zero delay, DeferredTask kind 1 still runs later on
                                    // this thread's looper, after this click handler returns.
                                    new Handler().postDelayed(new DeferredTask(1, activity), 0);

                                } catch (Exception e) {
                                    // Any failure while building or queuing is only logged; the
                                    // user sees no message.
                                    Log.e("DetailsMovieActivity", "downloadButton", e);
                                }

                            } else {

                                Toasty.makeText(activity, ready, activity.getResources().getString(R.string.error_file_exists), 2);
                            }
                        }
                    }
                }
                break;
            case 2:
                int backFlag = DetailsMovieActivity.NO_FLAG;
                activity.finish();
                break;
            case 3:
                Boolean favorite = Boolean.TRUE;
                // The toggle direction comes from the stored fav_movie row, not from the current
                // icon.
                if (favorite.equals(activity.database.hasMovieStream("fav_movie", activity.movieId))) {

                    StreamDatabase database = activity.database;
                    String movieId = activity.movieId;
                    database.getClass();
                    if (movieId != null) {
                        try {
                            if (favorite.equals(database.hasMovieStream("fav_movie", movieId))) {
                                // Only the row matching the session's user id and this stream id
                                // is removed, so other users' favorites of the same movie stay.
                                database.database.delete("fav_movie", "user_id=? AND stream_id=?", new String[]{String.valueOf(database.session.getUserId()), movieId});
                            }
                        } catch (Exception e) {
                        }
                    }

                    activity.favoriteButton.setImageResource(R.drawable.ic_favorite_border);
                    Toasty.makeText(activity, favorite, activity.getResources().getString(R.string.removed_fav), 1);

                } else {

                    // Saves a new Movie row to fav_movie and switches the icon to the filled
                    // heart.
                    activity.database.saveMovie("fav_movie", new Movie(activity.movieName, activity.movieId, activity.moviePoster, activity.movieRating, ""), 0);
                    activity.favoriteButton.setImageResource(R.drawable.ic_favorite);
                    Toasty.makeText(activity, favorite, activity.getResources().getString(R.string.added_fav), 1);
                }

                break;
            case 4:

                int stopFlag = DetailsMovieActivity.NO_FLAG;
                try {

                    // The stop intent is sent only when the static download queue exists and has
                    // entries; otherwise the tap does nothing.
                    ArrayList downloads = DownloadService.downloadQueue;
                    if (downloads != null && !downloads.isEmpty()) {


                        Intent intent = new Intent(activity, DownloadService.class);
                        // startService delivers this action to the service's onStartCommand rather
                        // than stopping the service directly.
                        intent.setAction("com.mydownload.action.STOP");
                        activity.startService(intent);
                    }

                } catch (Exception e) {
                }

                break;
            case 5:

                if (activity.movie != null) {
                    // movie_name and movie_title both carry movie.name; the player is told it is a
                    // "movie" stream.
                    Intent intent = new Intent(activity, ExoPlayerActivity.class);
                    intent.putExtra("player_type", "movie");
                    intent.putExtra("movie_name", activity.movie.name);
                    intent.putExtra("movie_id", activity.movie.streamId);
                    intent.putExtra("movie_title", activity.movie.name);
                    intent.putExtra("movie_container", activity.movie.containerExtension);
                    intent.putExtra("movie_rating", activity.movieRating);
                    intent.putExtra("movie_poster", activity.moviePoster);

                    activity.startActivity(intent);

                }
                break;
            case 6:
                int trailerFlag = DetailsMovieActivity.NO_FLAG;
                // 8 is View.GONE, so the trailer opens only once the loading animation is hidden.
                if (activity.findViewById(R.id.lav_loading).getVisibility() == 8) {
                    MovieInfo trailerDetails = activity.movieInfo;
                    if (trailerDetails != null && !trailerDetails.youtubeTrailer.isEmpty()) {

                        String trailerId = null;
                        if (activity.movieInfo.youtubeTrailer.contains("https://")) {
                            trailerId = AppUtils.getYoutubeId(activity.movieInfo.youtubeTrailer);
                        } else {

                            trailerId = activity.movieInfo.youtubeTrailer;
                        }

                        if (null != trailerId) {

                            Intent intent = new Intent(activity, YouTubePlayerActivity.class);
                            intent.putExtra("stream_id", trailerId);
                            activity.startActivity(intent);

                        }

                    }
                }
                break;
            default:
                MovieInfo galleryDetails = activity.movieInfo;
                // The gallery opens only when a non-empty TMDB id is known.
                if (galleryDetails != null && !galleryDetails.tmdbId.isEmpty()) {
                    Intent intent = new Intent(activity, GalleryActivity.class);
                    intent.putExtra("tmdb_id", activity.movieInfo.tmdbId);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
