package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.adapters.CategoryHolder;

import app.iptv.IptvStore;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;
import br.com.zalvinix.lite.activity.DetailsMovieActivity;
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
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class,
                new Intent().putExtra("pageType", "online")).setup().get();
        StandIns.until(() -> movies.gridAdapter != null && movies.gridAdapter.getItemCount() == 3);
        System.out.println(names(movies.movieList));
        CategoryHolder action = row(movies, 4);
        StandIns.until(() -> "2".equals(action.countBottom.getText().toString()));
        System.out.println("count " + action.nameTop.getText() + " " + action.countBottom.getText() + " all " + row(movies,3).countBottom.getText());
        action.nameTop.performClick();
        StandIns.until(() -> movies.gridAdapter.getItemCount() == 2);
        System.out.println(names(movies.movieList));
        movies.findViewById(R.id.catClickLayout).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.radioAsc).performClick();
        order.findViewById(R.id.btn_order_apply).performClick();
        StandIns.until(() -> false);
        System.out.println(names(movies.movieList));
        ((EditText) movies.findViewById(R.id.id_7f0b0123)).setText("com");
        StandIns.until(() -> movies.categoryAdapter.getItemCount() == 1);
        System.out.println("filtered " + row(movies, 0).nameTop.getText());
    }

    static Intent details(String id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailsMovieActivity.class).putExtra("stream_id", id)
                .putExtra("stream_name", name).putExtra("stream_icon", "").putExtra("stream_rating", "7.5");
    }

    @Test
    public void movieDetails() throws Exception {
        StandInServer server = home();
        DetailsMovieActivity d = Robolectric.buildActivity(DetailsMovieActivity.class, details("501", "Fast Roads")).setup().get();
        StandIns.until(() -> d.movieInfo != null);
        System.out.println("plot " + d.plotView.getText() + " genre " + d.genreView.getText() + " rt " + d.runtimeView.getText());
        RecyclerView cast = d.findViewById(R.id.rv_cast);
        StandIns.until(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() == 2);
        System.out.println("cast " + (cast.getAdapter() == null ? -1 : cast.getAdapter().getItemCount()) + " " + server.served);
        d.favoriteButton.performClick();
        System.out.println("fav " + new app.database.StreamDatabase(d).hasMovieStream("fav_movie", "501"));
    }
}
