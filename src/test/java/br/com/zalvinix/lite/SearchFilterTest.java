package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.zalvinix.lite.activity.DetailsMovieActivity;
import br.com.zalvinix.lite.activity.DetailsSeriesActivity;
import br.com.zalvinix.lite.activity.ExoPlayerLiveActivity;
import br.com.zalvinix.lite.activity.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {
    /** Until StandIns.home() exists: alice signed in, the three catalogues fetched by the app's DataSyncTask. */
    static void home() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        prefs.AppPreferences prefs = new prefs.AppPreferences(app, 3);
        prefs.editor.putString("username", "alice").putString("password", "secret1").putString("user_id", "1")
                .putString("server_url", StandIns.server.base + "/").putString("login_type", "xtream").putBoolean("islogged", true).apply();
        int[] done = {0};
        for (int kind = 0; kind < 3; kind++) {
            new br.com.zalvinix.lite.executor.DataSyncTask(new app.login.LoginStartListener() {
                public void onStart() {}
                public void onResult(String status, String message) { done[0]++; }
            }, new app.iptv.IptvStore(app, 5), prefs, kind).execute();
        }
        StandIns.until(() -> done[0] == 3);
    }

    /** Types the query into the search screen of the given page, runs it and returns the screen. */
    static SearchActivity search(String page, String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("page", page);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.searchInput)).setText(query);
        search.findViewById(R.id.searchButton).performClick();
        StandIns.until(() -> search.progressBar.getVisibility() == View.GONE);
        return search;
    }

    static Intent openFirst(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.resultList);
        StandIns.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return StandIns.nextStarted(search);
    }

    @Test
    public void searchListsMatchesAndOpensThem() throws Exception {
        StandIns.start();
        home();

        SearchActivity live = search("Live", "news");
        assertEquals(2, live.resultList.getAdapter().getItemCount());
        assertEquals(ExoPlayerLiveActivity.class.getName(), openFirst(live).getComponent().getClassName());

        Intent movie = openFirst(search("Movie", "steel"));
        assertEquals(DetailsMovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("502", movie.getStringExtra("stream_id"));

        Intent series = openFirst(search("Series", "harbour"));
        assertEquals(DetailsSeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("701", series.getStringExtra("series_id"));

        SearchActivity none = search("Movie", "zzz");
        assertEquals(View.VISIBLE, none.loadingContainer.getVisibility());
        assertEquals(View.GONE, none.resultList.getVisibility());
    }
}
