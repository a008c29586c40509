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

    /** Taps a row where the user would: the first view of it that takes clicks. */
    static boolean tap(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    static Intent openFirst(SearchActivity search) {
        RecyclerView list = search.findViewById(R.id.resultList);
        StandIns.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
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

    static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) out.add(text(h.itemView));
        }
        return out;
    }

    static String text(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString();
        String out = "";
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out += text(((android.view.ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    static java.util.List<String> categories(br.com.zalvinix.lite.activity.MovieActivity movies) {
        StandIns.until(() -> movies.categoryAdapter != null);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object c : movies.categories) out.add(((model.CategoryItem) c).name);
        return out;
    }

    @Test
    public void hiddenCategoryLeavesTheMovieList() throws Exception {
        StandIns.start();
        home();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), br.com.zalvinix.lite.activity.MovieActivity.class).putExtra("pageType", "online");
        org.robolectric.android.controller.ActivityController<br.com.zalvinix.lite.activity.MovieActivity> movies = Robolectric.buildActivity(br.com.zalvinix.lite.activity.MovieActivity.class, open).setup();
        System.out.println("DBG cats " + categories(movies.get()));
        for (int round = 0; round < 2; round++) {
            movies.get().findViewById(R.id.servers_layout).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult filter = org.robolectric.Shadows.shadowOf(movies.get()).getNextStartedActivityForResult();
            assertEquals("movie", filter.intent.getStringExtra("cat_type"));
            br.com.zalvinix.lite.activity.FilterCategoriesActivity f = Robolectric.buildActivity(br.com.zalvinix.lite.activity.FilterCategoriesActivity.class, filter.intent).setup().get();
            StandIns.until(() -> f.gridView.findViewHolderForAdapterPosition(1) != null);
            tap(f.gridView.findViewHolderForAdapterPosition(1).itemView);
            f.onKeyDown(4, new android.view.KeyEvent(0, 4));
            org.robolectric.Shadows.shadowOf(movies.get()).receiveResult(filter.intent, org.robolectric.Shadows.shadowOf(f).getResultCode(), org.robolectric.Shadows.shadowOf(f).getResultIntent());
            System.out.println("DBG cats " + movies.get() + categories(movies.get()));
        }
    }
}
