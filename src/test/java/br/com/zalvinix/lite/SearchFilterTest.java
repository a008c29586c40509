/*
 * Exercises the search screen for the live, movie, series and playlist pages, and the category
 * hide filter of the movie list. Shared helpers tap rows the way a user would, run a search, and
 * return the intent that the first result starts; other tests reuse tapRow. A search counts as
 * finished only once the progress bar is gone. Each opened result is checked by its target class
 * or its extras.
 */
package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.zalvinix.lite.activity.DetailsMovieActivity;
import br.com.zalvinix.lite.activity.DetailsSeriesActivity;
import br.com.zalvinix.lite.activity.ExoPlayerLiveActivity;
import br.com.zalvinix.lite.activity.FilterCategoriesActivity;
import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.activity.SearchActivity;
import config.AppConfig;
import model.CategoryItem;
import model.Channel;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {
    /** Taps a row where the user would: the first view of it that takes clicks. */
    static boolean tap(View view) {
        // Searches depth-first. The view itself wins if it has a click listener; otherwise its
        // children are tried in order, and the first successful click stops the search.
        if (view.hasOnClickListeners()) return view.performClick();
        // The instanceof test sits in the loop condition, so a plain view skips the loop and the
        // method returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    static void tapRow(RecyclerView list, int position) {
        // Waits until the position has a bound holder, since an unbound row has nothing to tap.
        StandIns.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The search screen of the page, with the query typed and searched. */
    static SearchActivity search(String page, String query) {
        // The page extra chooses which content is searched, for example Live, Movie, Series or the
        // playlist pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("page", page);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.searchInput)).setText(query);
        search.findViewById(R.id.searchButton).performClick();
        // Results are read only after the progress bar is GONE.
        StandIns.until(() -> search.progressBar.getVisibility() == View.GONE);
        return search;
    }

    static Intent openFirst(SearchActivity search) {
        tapRow(search.resultList, 0);
        // Returns the intent that the first result started and consumes it.
        return StandIns.nextStarted(search);
    }

    @Test
    public void searchListsMatchesAndOpensThem() throws Exception {
        StandIns.home();
        SearchActivity live = search("Live", "news");
        // news matches two live channels, and the first one opens the live player directly.
        assertEquals(2, live.resultList.getAdapter().getItemCount());
        assertEquals(ExoPlayerLiveActivity.class.getName(), openFirst(live).getComponent().getClassName());

        Intent movie = openFirst(search("Movie", "steel"));
        assertEquals(DetailsMovieActivity.class.getName(), movie.getComponent().getClassName());
        // The movie match passes stream_id 502 to its details screen.
        assertEquals("502", movie.getStringExtra("stream_id"));

        Intent series = openFirst(search("Series", "harbour"));
        assertEquals(DetailsSeriesActivity.class.getName(), series.getComponent().getClassName());
        // The series match passes series_id 701.
        assertEquals("701", series.getStringExtra("series_id"));

        // With no match, the loading container stays visible and the result list is hidden.
        SearchActivity none = search("Movie", "zzz");
        assertEquals(View.VISIBLE, none.loadingContainer.getVisibility());
        assertEquals(View.GONE, none.resultList.getVisibility());
    }

    static List<String> categories(MovieActivity movies) {
        StandIns.until(() -> movies.categoryAdapter != null);
        List<String> out = new ArrayList<>();
        for (CategoryItem c : movies.categories) out.add(c.name);
        // Drops the first four entries so that only named categories are compared; a list shorter
        // than four would make subList throw.
        return out.subList(4, out.size());
    }

    @Test
    public void hiddenCategoryLeavesTheMovieListUntilShownAgain() throws Exception {
        StandIns.home();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class).putExtra("pageType", "online");
        // The controller is kept because the screen is replaced after each filter result, and get
        // then returns the new instance.
        ActivityController<MovieActivity> movies = Robolectric.buildActivity(MovieActivity.class, open).setup();
        assertEquals(Arrays.asList("Action", "Comedy"), categories(movies.get()));
        // Two rounds. Tapping row 1 first hides Comedy and leaves Action; the same tap again shows
        // Comedy, restoring both.
        for (List<String> expected : Arrays.asList(Arrays.asList("Action"), Arrays.asList("Action", "Comedy"))) {
            movies.get().findViewById(R.id.servers_layout).performClick();
            ShadowActivity.IntentForResult filter = shadowOf(movies.get()).getNextStartedActivityForResult();
            assertEquals("movie", filter.intent.getStringExtra("cat_type"));
            FilterCategoriesActivity hide = Robolectric.buildActivity(FilterCategoriesActivity.class, filter.intent).setup().get();
            tapRow(hide.gridView, 1);
            // The back key ends the filter screen and sets its result code and intent.
            hide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

            MovieActivity before = movies.get();
            // The result is delivered by hand to the current screen, which is held in before.
            shadowOf(before).receiveResult(filter.intent, shadowOf(hide).getResultCode(), shadowOf(hide).getResultIntent());
            // Waits until the controller holds a different activity, whose categories are then
            // read.
            StandIns.until(() -> movies.get() != before);
            assertEquals(expected, categories(movies.get()));
        }
    }

    @Test
    public void playlistSearchPlaysTheEntryDirectly() throws Exception {
        String base = StandIns.start().base;
        // Adds the URL playlist first, so the playlist pages have entries to search.
        StandIns.nextStarted(PlaylistTest.addFromUrl(base + "/get.php?username=alice&password=secret1&type=m3u_plus"));
        // A LivePlaylist hit on city starts the live player at once, with AppConfig pointing at
        // stream 102.
        assertEquals(ExoPlayerLiveActivity.class.getName(), openFirst(search("LivePlaylist", "city")).getComponent().getClassName());
        assertEquals(base + "/live/alice/secret1/102.ts", ((Channel) AppConfig.channels.get(AppConfig.currentPosition)).streamId);
        Intent movie = openFirst(search("MoviePlaylist", "steel"));
        // A MoviePlaylist hit plays the file URL as a single item instead of opening a details
        // screen.
        assertEquals("single|" + base + "/movie/alice/secret1/502.mkv", movie.getStringExtra("player_type") + "|" + movie.getStringExtra("video_url"));
    }
}
