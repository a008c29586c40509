/*
 * Covers movies: the MovieActivity grid with its category counts, sort dialog and category search,
 * and the details screen with plot, cast, favourites and a server error. It also covers the
 * gallery and trailer screens, and saving and resuming a playback position. Each test first signs
 * in through the home screen so the catalogue is downloaded. It then opens DetailsMovieActivity
 * from an intent shaped like the one a grid tap sends. Helpers wait for rows to be bound and for
 * the details screen's loading view to go away before anything is read.
 */
package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapters.CategoryHolder;
import app.database.StreamDatabase;
import br.com.zalvinix.lite.activity.DetailsMovieActivity;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.GalleryActivity;
import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.activity.YouTubePlayerActivity;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class MovieTest {
    /** Signed in, catalogue downloaded by the home screen. */
    static StandInServer home() throws Exception {
        StandIns.home();
        return StandIns.server;
    }

    /** The titles on a grid's cards. */
    static String names(RecyclerView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            // A card without a bound holder prints ?, so both a wrong list and a row that was
            // never laid out fail the comparison.
            sb.append(h == null ? "?" : ((TextView) h.itemView.findViewById(R.id.id_7f0b04a7)).getText()).append(';');
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    static <H extends RecyclerView.ViewHolder> H row(RecyclerView list, int i) {
        StandIns.until(() -> list.findViewHolderForAdapterPosition(i) != null);
        return (H) list.findViewHolderForAdapterPosition(i);
    }

    /** The intent a tap on the grid sends. */
    static Intent details(String id, String name) {
        // The extras mirror a grid tap: id, name, an empty icon and a 7.5 rating.
        return new Intent(RuntimeEnvironment.getApplication(), DetailsMovieActivity.class).putExtra("stream_id", id)
                .putExtra("stream_name", name).putExtra("stream_icon", "").putExtra("stream_rating", "7.5");
    }

    /** The details screen that intent opens, once its loading ends. */
    static DetailsMovieActivity open(String id, String name) {
        DetailsMovieActivity d = Robolectric.buildActivity(DetailsMovieActivity.class, details(id, name)).setup().get();
        // The wait ends on lav_loading turning GONE, both for a found id and for the unknown one
        // below.
        StandIns.until(() -> d.findViewById(R.id.lav_loading).getVisibility() == View.GONE);
        return d;
    }

    @Test
    public void browseMovies() throws Exception {
        home();
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, new Intent().putExtra("pageType", "online")).setup().get();
        // The online page lists three movies.
        assertTrue(StandIns.until(() -> movies.gridAdapter != null && movies.gridAdapter.getItemCount() == 3));
        assertEquals("Laugh Lines;Steel Rain;Fast Roads;", names(movies.movieList));
        ((CategoryHolder) row(movies.categoryList, 2)).nameTop.performClick(); // Recently added: by date added, not by rating
        assertTrue(StandIns.until(() -> "Fast Roads;Steel Rain;Laugh Lines;".equals(names(movies.movieList))));
        // Index 4 is Action, whose count is filled in later, hence the wait.
        CategoryHolder action = row(movies.categoryList, 4);
        assertEquals("Action", action.nameTop.getText().toString());
        assertTrue(StandIns.until(() -> "2".equals(action.countBottom.getText().toString())));
        action.nameTop.performClick();
        assertTrue(StandIns.until(() -> "Fast Roads;Steel Rain;".equals(names(movies.movieList))));

        // Ascending order turns the Action pair Fast Roads, Steel Rain into Steel Rain, Fast
        // Roads.
        movies.findViewById(R.id.catClickLayout).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.radioAsc).performClick();
        order.findViewById(R.id.btn_order_apply).performClick();
        assertTrue(StandIns.until(() -> "Steel Rain;Fast Roads;".equals(names(movies.movieList))));
        // After sorting, the first card is Steel Rain, so details start with id 502.
        movies.movieList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("502", StandIns.nextStarted(movies).getStringExtra("stream_id"));

        ((EditText) movies.findViewById(R.id.id_7f0b0123)).setText("com");
        assertTrue(StandIns.until(() -> movies.categoryAdapter.getItemCount() == 1));
        assertEquals("Comedy", ((CategoryHolder) row(movies.categoryList, 0)).nameTop.getText().toString());
    }

    @Test
    public void detailsShowInfoCastAndToggleFavourite() throws Exception {
        StandInServer server = home();
        // For 501, plot, genre and runtime are shown, and the cast is fetched from the credits
        // path checked below.
        DetailsMovieActivity d = open("501", "Fast Roads");
        assertEquals("Two drivers race across the country.", d.plotView.getText().toString());
        assertEquals("Action", d.genreView.getText().toString());
        // Runtime is shown as hours and minutes, so 105 minutes reads 1h 45m.
        assertEquals("1h 45m", d.runtimeView.getText().toString());
        RecyclerView cast = d.findViewById(R.id.cast_list);
        assertTrue(StandIns.until(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() == 2));
        assertTrue(server.served.contains("/api.themoviedb.org/3/movie/9001/credits?language=en-US"));
        // Each tap toggles the fav_movie row for 501.
        d.favoriteButton.performClick();
        assertTrue(new StreamDatabase(d).hasMovieStream("fav_movie", "501"));
        d.favoriteButton.performClick();
        assertFalse(new StreamDatabase(d).hasMovieStream("fav_movie", "501"));
        // 503 shows its own plot while categories_layout stays hidden.
        DetailsMovieActivity noTmdb = open("503", "Laugh Lines");
        assertEquals("A family comedy.", noTmdb.plotView.getText().toString());
        assertEquals(View.GONE, noTmdb.findViewById(R.id.categories_layout).getVisibility());
    }

    @Test
    public void unknownMovieShowsServerError() throws Exception {
        home();
        // An unknown id keeps the screen open and shows the server-error toast.
        DetailsMovieActivity d = open("999", "Gone");
        assertEquals(d.getString(R.string.text_server_error), ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
    }

    @Test
    public void galleryShowsTmdbImagesFullScreen() throws Exception {
        StandInServer server = home();
        DetailsMovieActivity d = open("501", "Fast Roads");
        d.findViewById(R.id.bt_gallery).performClick();
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, StandIns.nextStarted(d)).setup().get();
        // The gallery lists three images fetched from the images path.
        assertTrue(StandIns.until(() -> g.recycler.getAdapter() != null && g.recycler.getAdapter().getItemCount() == 3));
        assertTrue(server.served.contains("/api.themoviedb.org/3/movie/9001/images"));
        // Tapping an image opens a full-screen dialog that loads the original-size file.
        row(g.recycler, 0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StandIns.until(() -> server.served.contains("/image.tmdb.org/t/p/original/fast-roads-1.png")));
    }

    @Test
    public void trailerOpensWithItsId() throws Exception {
        home();
        DetailsMovieActivity d = open("501", "Fast Roads");
        d.findViewById(R.id.bt_trailer).performClick();
        YouTubePlayerActivity y = Robolectric.buildActivity(YouTubePlayerActivity.class, StandIns.nextStarted(d)).setup().get();
        // the host answers the player's default-network callback; then its page reports ready
        ConnectivityManager cm = y.getSystemService(ConnectivityManager.class);
        // Every registered callback is told that the active network is available.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) y.playerView).getChildAt(0)).getChildAt(0);
        StandIns.until(() -> shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null);
        Object bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // getJavascriptInterface returns the bridge as an Object, so sendReady is called by
        // reflection.
        bridge.getClass().getMethod("sendReady").invoke(bridge);
        // Ready makes the page call loadVideo with the trailer's id and a start time of 0.0.
        assertTrue(StandIns.until(() -> "javascript:loadVideo('dQw4w9WgXcQ',0.0)".equals(shadowOf(web).getLastLoadedUrl())));
    }

    @Test
    public void playSavesPositionAndResumes() throws Exception {
        StandInServer server = home();
        DetailsMovieActivity d = open("501", "Fast Roads");
        // With no saved position, the button reads Play.
        assertEquals("Play", ((TextView) d.findViewById(R.id.playText)).getText().toString());
        d.findViewById(R.id.layoutMp).performClick();
        ActivityController<ExoPlayerActivity> c = Robolectric.buildActivity(ExoPlayerActivity.class, StandIns.nextStarted(d)).setup();
        ExoPlayerActivity p = c.get();
        // A movie URL is base/movie/user/password/id.mp4.
        assertEquals(server.base + "/movie/alice/secret1/501.mp4", p.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(StandIns.until(() -> server.served.contains("/movie/alice/secret1/501.mp4") && p.player.getDuration() == 600000));
        // Seeking to 60 s, then leaving and destroying the player, stores the position and a
        // recent_movie entry.
        p.player.seekTo(60000);
        p.getOnBackPressedDispatcher().onBackPressed();
        c.pause().stop().destroy();
        StreamDatabase db = new StreamDatabase(d);
        assertTrue(db.hasMovieStream("recent_movie", "501"));
        int saved = db.getSeekPosition("movie_seek", "501", "Fast Roads");
        // The saved position falls between 60000 and 65000 ms, which allows for playback after the
        // seek.
        assertTrue(saved >= 60000 && saved < 65000);

        DetailsMovieActivity again = open("501", "Fast Roads");
        assertEquals("Resume", ((TextView) again.findViewById(R.id.playText)).getText().toString());
        // Progress is the percent of the duration watched: about 60000 of 600000 ms gives 10.
        assertEquals(10, ((ProgressBar) again.findViewById(R.id.progressSeek)).getProgress());
        again.findViewById(R.id.layoutMp).performClick();
        ActivityController<ExoPlayerActivity> rc = Robolectric.buildActivity(ExoPlayerActivity.class, StandIns.nextStarted(again)).setup();
        ExoPlayerActivity replay = rc.get();
        // Resume starts within five seconds of the saved position.
        assertTrue(replay.player.getCurrentPosition() >= saved && replay.player.getCurrentPosition() < saved + 5000);
        // played to the end: reopened, it starts again from the beginning
        assertTrue(StandIns.until(() -> replay.player.getDuration() == 600000));
        // Seeking to 599000 of 600000 ms lets playback reach STATE_ENDED.
        replay.player.seekTo(599000);
        assertTrue(StandIns.until(() -> replay.player.getPlaybackState() == Player.STATE_ENDED));
        rc.pause().stop().destroy();
        // After a finished run, details show Play again with the progress bar hidden, and playback
        // starts under 5 s.
        DetailsMovieActivity ended = open("501", "Fast Roads");
        assertEquals("Play", ((TextView) ended.findViewById(R.id.playText)).getText().toString());
        assertEquals(View.GONE, ended.findViewById(R.id.progressSeek).getVisibility());
        ended.findViewById(R.id.layoutMp).performClick();
        assertTrue(Robolectric.buildActivity(ExoPlayerActivity.class, StandIns.nextStarted(ended)).setup().get().player.getCurrentPosition() < 5000);
    }
}
