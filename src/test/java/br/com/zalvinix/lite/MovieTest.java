package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.iptv.IptvStore;
import app.login.LoginStartListener;
import app.model.Account;
import app.model.Credentials;
import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.executor.DataSyncTask;
import prefs.AppPreferences;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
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

    @Test
    public void browseMovies() throws Exception {
        home();
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class,
                new Intent().putExtra("pageType", "online")).setup().get();
        StandIns.until(() -> movies.gridAdapter != null && movies.gridAdapter.getItemCount() > 0);
        RecyclerView cats = movies.categoryList;
        System.out.println("cats " + movies.categories.size() + " grid " + movies.gridAdapter.getItemCount());
        assertTrue(movies.gridAdapter.getItemCount() > 0);
    }
}
