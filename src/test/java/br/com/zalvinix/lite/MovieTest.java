package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import app.iptv.IptvStore;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;
import br.com.zalvinix.lite.activity.DetailsMovieActivity;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.GalleryActivity;
import br.com.zalvinix.lite.activity.YouTubePlayerActivity;
import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.executor.DataSyncTask;
import prefs.AppPreferences;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class MovieTest {
    static StandInServer home() throws Exception {
        StandInServer server = StandIns.start();
        Context app = RuntimeEnvironment.getApplication();
        Credentials c = new Credentials();
        c.username = "alice";
        c.password = "secret1";
        c.status = "Active";
        Account a = new Account();
        a.serverProtocol = "http";
        a.url = "127.0.0.1";
        a.port = server.base.replaceAll(".*:", "");
        AppPreferences prefs = new AppPreferences(app, 3);
        prefs.saveCredentials(c, a);
        boolean[] done = new boolean[2];
        for (int kind = 1; kind <= 2; kind++) {
            int k = kind;
            new DataSyncTask(new LoginStartListener() {
                public void onStart() {}
                public void onResult(String status, String message) { done[k - 1] = true; }
            }, new IptvStore(app, 5), prefs, kind).execute();
        }
        StandIns.until(() -> done[0] && done[1]);
        return server;
    }

    static String names(RecyclerView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            sb.append(h == null ? "?" : ((TextView) h.itemView.findViewById(R.id.id_7f0b04a7)).getText()).append(';');
        }
        return sb.toString();
    }

    static CategoryHolder row(MovieActivity a, int i) {
        StandIns.until(() -> a.categoryList.findViewHolderForAdapterPosition(i) != null);
        return (CategoryHolder) a.categoryList.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void browseMovies() throws Exception {
        home();
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, new Intent().putExtra("pageType", "online")).setup().get();
        assertTrue(StandIns.until(() -> movies.gridAdapter != null && movies.gridAdapter.getItemCount() == 3));
        assertEquals("Laugh Lines;Steel Rain;Fast Roads;", names(movies.movieList));
        CategoryHolder action = row(movies, 4);
        assertEquals("Action", action.nameTop.getText().toString());
        assertTrue(StandIns.until(() -> "2".equals(action.countBottom.getText().toString())));
        action.nameTop.performClick();
        assertTrue(StandIns.until(() -> "Fast Roads;Steel Rain;".equals(names(movies.movieList))));

        movies.findViewById(R.id.catClickLayout).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.radioAsc).performClick();
        order.findViewById(R.id.btn_order_apply).performClick();
        assertTrue(StandIns.until(() -> "Steel Rain;Fast Roads;".equals(names(movies.movieList))));

        movies.movieList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = StandIns.nextStarted(movies);
        assertEquals(DetailsMovieActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("502", open.getStringExtra("stream_id"));

        ((EditText) movies.findViewById(R.id.id_7f0b0123)).setText("com");
        assertTrue(StandIns.until(() -> movies.categoryAdapter.getItemCount() == 1));
        assertEquals("Comedy", row(movies, 0).nameTop.getText().toString());
    }

    static Intent details(String id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailsMovieActivity.class).putExtra("stream_id", id)
                .putExtra("stream_name", name).putExtra("stream_icon", "").putExtra("stream_rating", "7.5");
    }

    @Test
    public void detailsShowInfoCastAndToggleFavourite() throws Exception {
        StandInServer server = home();
        DetailsMovieActivity d = Robolectric.buildActivity(DetailsMovieActivity.class, details("501", "Fast Roads")).setup().get();
        StandIns.until(() -> d.movieInfo != null);
        assertEquals("Two drivers race across the country.", d.plotView.getText().toString());
        assertEquals("Action", d.genreView.getText().toString());
        assertEquals("1h 45m", d.runtimeView.getText().toString());
        RecyclerView cast = d.findViewById(R.id.cast_list);
        assertTrue(StandIns.until(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() == 2));
        assertTrue(server.served.contains("/api.themoviedb.org/3/movie/9001/credits?language=en-US"));
        d.favoriteButton.performClick();
        assertTrue(new StreamDatabase(d).hasMovieStream("fav_movie", "501"));
        d.favoriteButton.performClick();
        assertFalse(new StreamDatabase(d).hasMovieStream("fav_movie", "501"));
    }

    @Test
    public void unknownMovieShowsServerError() throws Exception {
        home();
        DetailsMovieActivity d = Robolectric.buildActivity(DetailsMovieActivity.class, details("999", "Gone")).setup().get();
        assertTrue(StandIns.until(() -> d.getString(R.string.text_server_error).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(d.isFinishing());
    }

    @Test
    public void galleryShowsTmdbImagesFullScreen() throws Exception {
        StandInServer server = home();
        DetailsMovieActivity d = Robolectric.buildActivity(DetailsMovieActivity.class, details("501", "Fast Roads")).setup().get();
        StandIns.until(() -> d.movieInfo != null);
        d.findViewById(R.id.bt_gallery).performClick();
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, StandIns.nextStarted(d)).setup().get();
        assertTrue(StandIns.until(() -> g.recycler.getAdapter() != null && g.recycler.getAdapter().getItemCount() == 3));
        assertTrue(server.served.contains("/api.themoviedb.org/3/movie/9001/images"));
        StandIns.until(() -> g.recycler.findViewHolderForAdapterPosition(0) != null);
        g.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertTrue(StandIns.until(() -> server.served.contains("/image.tmdb.org/t/p/original/fast-roads-1.png")));
    }

    @Test
    public void trailerOpensWithItsId() throws Exception {
        home();
        DetailsMovieActivity d = Robolectric.buildActivity(DetailsMovieActivity.class, details("501", "Fast Roads")).setup().get();
        StandIns.until(() -> d.movieInfo != null);
        d.findViewById(R.id.bt_trailer).performClick();
        Intent trailer = StandIns.nextStarted(d);
        assertEquals("dQw4w9WgXcQ", trailer.getStringExtra("stream_id"));
        YouTubePlayerActivity y = Robolectric.buildActivity(YouTubePlayerActivity.class, trailer).setup().get();
        android.webkit.WebView web = find(y.playerView, android.webkit.WebView.class);
        // the host tells a new default-network callback that the network is up; then the page reports ready
        android.net.ConnectivityManager cm = y.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(cm.getActiveNetwork());
        StandIns.until(() -> shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null);
        Object bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.getClass().getMethod("sendReady").invoke(bridge);
        assertTrue(StandIns.until(() -> "javascript:loadVideo('dQw4w9WgXcQ',0.0)".equals(shadowOf(web).getLastLoadedUrl())));
    }

    static <T> T find(android.view.View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void playSavesPositionAndResumes() throws Exception {
        StandInServer server = home();
        DetailsMovieActivity d = Robolectric.buildActivity(DetailsMovieActivity.class, details("501", "Fast Roads")).setup().get();
        StandIns.until(() -> d.movie != null);
        assertEquals("Play", ((TextView) d.findViewById(R.id.playText)).getText().toString());
        d.findViewById(R.id.layoutMp).performClick();
        ActivityController<ExoPlayerActivity> c = Robolectric.buildActivity(ExoPlayerActivity.class, StandIns.nextStarted(d)).setup();
        ExoPlayerActivity p = c.get();
        assertEquals(server.base + "/movie/alice/secret1/501.mp4", p.player.getCurrentMediaItem().localConfiguration.uri.toString());
        StandIns.until(() -> server.served.contains("/movie/alice/secret1/501.mp4"));
        p.player.seekTo(60000);
        p.getOnBackPressedDispatcher().onBackPressed();
        c.pause().stop().destroy();
        StreamDatabase db = new StreamDatabase(d);
        assertTrue(db.hasMovieStream("recent_movie", "501"));
        assertEquals(60000, db.getSeekPosition("movie_seek", "501", "Fast Roads"));

        DetailsMovieActivity again = Robolectric.buildActivity(DetailsMovieActivity.class, details("501", "Fast Roads")).setup().get();
        assertEquals("Resume", ((TextView) again.findViewById(R.id.playText)).getText().toString());
        StandIns.until(() -> again.movie != null);
        again.findViewById(R.id.layoutMp).performClick();
        ExoPlayerActivity replay = Robolectric.buildActivity(ExoPlayerActivity.class, StandIns.nextStarted(again)).setup().get();
        assertEquals(60000, replay.player.getCurrentPosition());
    }
}
