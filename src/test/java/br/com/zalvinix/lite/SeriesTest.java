package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.adapters.CategoryHolder;
import app.adapters.EpisodeHolder;
import br.com.zalvinix.lite.activity.DetailsSeriesActivity;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.SeriesActivity;
import stubs.StandInServer;

/**
 * Each test runs with a screen configuration of 1280dp by 2000dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class SeriesTest {
    /** The details screen as a tap on the grid opens it, once the panel's series info is in. */
    static DetailsSeriesActivity details(String id, String name) {
        // Passes the extras a grid tap would pass, with a fixed rating and an empty cover.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsSeriesActivity.class).putExtra("series_id", id)
                .putExtra("series_name", name).putExtra("series_rating", "8.2").putExtra("series_cover", "");
        DetailsSeriesActivity d = Robolectric.buildActivity(DetailsSeriesActivity.class, intent).setup().get();
        // The helper returns only after the loading animation view is GONE, so callers can read
        // the plot and episodes at once.
        StandIns.until(() -> d.findViewById(R.id.lav_loading).getVisibility() == View.GONE);
        return d;
    }

    static EpisodeHolder episode(DetailsSeriesActivity d, int i) {
        return MovieTest.row(d.episodeList, i);
    }

    static CategoryHolder cat(SeriesActivity a, int i) {
        return MovieTest.row(a.listRecycler, i);
    }

    @Test
    public void browseSeriesWithFavouritesAndHistory() throws Exception {
        MovieTest.home();
        DetailsSeriesActivity d = details("701", "Harbour Lights");
        // Tapping the poster marks Harbour Lights, which is then the only series in the favourites
        // list.
        d.posterImage.performClick();
        // Playing an episode of 701 and then one of 703 builds the watch history, which lists the
        // newest first.
        episode(d, 0).containerLayout.performClick();
        episode(details("703", "Little Robots"), 0).containerLayout.performClick();

        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // Waits until all three series are in the content adapter.
        assertTrue(StandIns.until(() -> series.contentAdapter != null && series.contentAdapter.getItemCount() == 3));
        assertEquals("Little Robots;Empty Shelf;Harbour Lights;", MovieTest.names(series.contentRecycler));
        // Rows 0 to 2 are the fixed lists, row 3 is All and row 4 is the first named category.
        assertEquals(series.getString(R.string.all), cat(series, 3).nameTop.getText().toString());
        CategoryHolder drama = cat(series, 4);
        assertEquals("Drama", drama.nameTop.getText().toString());
        // Drama's count of 2 fills in after the list appears; clicking it narrows the grid to its
        // two series.
        assertTrue(StandIns.until(() -> "2".equals(drama.countBottom.getText().toString())));
        drama.nameTop.performClick();
        assertTrue(StandIns.until(() -> "Harbour Lights;Empty Shelf;".equals(MovieTest.names(series.contentRecycler))));
        // favourites; watch history newest first; recently added by date added
        String[] shown = {"Harbour Lights;", "Little Robots;Harbour Lights;", "Harbour Lights;Empty Shelf;Little Robots;"};
        int[] labels = {R.string.favourite, R.string.watch_history, R.string.recently_added};
        // For row i the label must equal labels[i] and the grid must then show shown[i]. names is
        // copied into a local because the lambda can capture only effectively final values.
        for (int i = 0; i < 3; i++) {
            assertEquals(series.getString(labels[i]), cat(series, i).nameTop.getText().toString());
            cat(series, i).nameTop.performClick();
            String names = shown[i];
            assertTrue(StandIns.until(() -> names.equals(MovieTest.names(series.contentRecycler))));
        }
        // After the recently added list, Harbour Lights is first, so its tap opens series 701.
        series.contentRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("701", StandIns.nextStarted(series).getStringExtra("series_id"));

        ((EditText) series.findViewById(R.id.input_search)).setText("kid");
        assertTrue(StandIns.until(() -> series.categoryAdapter.getItemCount() == 1));
        assertEquals("Kids", cat(series, 0).nameTop.getText().toString());
    }

    @Test
    public void detailsListSeasonsAndEpisodes() throws Exception {
        MovieTest.home();
        DetailsSeriesActivity d = details("701", "Harbour Lights");
        // The details screen shows the plot and season 1's two episodes, each titled series name,
        // SxxEyy and episode name.
        assertEquals("Life in a port town.", d.plotText.getText().toString());
        assertEquals(2, d.episodeAdapter.getItemCount());
        assertEquals("Harbour Lights - S01E01 - Arrival", episode(d, 0).titleView.getText().toString());
        RecyclerView seasons = d.findViewById(R.id.layoutSeasons);
        assertEquals(2, seasons.getAdapter().getItemCount());
        // Tapping the view in season row 1 switches the episode list to season 2, which has one
        // episode.
        MovieTest.row(seasons, 1).itemView.findViewById(R.id.id_7f0b03ba).performClick();
        assertEquals(1, d.episodeAdapter.getItemCount());
        assertEquals("Harbour Lights - S02E01 - New Crew", episode(d, 0).titleView.getText().toString());
    }

    @Test
    public void playEpisodeNextSavesProgressAndResumes() throws Exception {
        StandInServer server = MovieTest.home();
        DetailsSeriesActivity d = details("701", "Harbour Lights");
        episode(d, 0).containerLayout.performClick();
        ActivityController<ExoPlayerActivity> c = Robolectric.buildActivity(ExoPlayerActivity.class, StandIns.nextStarted(d)).setup();
        ExoPlayer player = c.get().player;
        // The first episode of series 701 is 7011.mp4.
        assertEquals(server.base + "/series/alice/secret1/7011.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        // In the player, the layoutSeasons view steps to the next episode, 7012.
        c.get().findViewById(R.id.layoutSeasons).performClick();
        assertEquals(server.base + "/series/alice/secret1/7012.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(StandIns.until(() -> server.served.contains("/series/alice/secret1/7012.mp4") && player.getDuration() == 600000));
        // Seeks to one minute, then goes back and tears the player down through destroy, so that
        // the next details screen shows the saved position.
        player.seekTo(60000);
        c.get().getOnBackPressedDispatcher().onBackPressed();
        c.pause().stop().destroy();

        DetailsSeriesActivity again = details("701", "Harbour Lights");
        assertEquals(View.VISIBLE, episode(again, 1).progressBar.getVisibility());
        // 60000 of 600000 ms gives 10 on the progress bar.
        assertEquals(10, episode(again, 1).progressBar.getProgress());
        episode(again, 1).containerLayout.performClick();
        ActivityController<ExoPlayerActivity> rc = Robolectric.buildActivity(ExoPlayerActivity.class, StandIns.nextStarted(again)).setup();
        ExoPlayerActivity replay = rc.get();
        assertEquals(server.base + "/series/alice/secret1/7012.mp4", replay.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Playback resumes near the saved minute; the five-second window allows for time the
        // player has already run.
        assertTrue(replay.player.getCurrentPosition() >= 60000 && replay.player.getCurrentPosition() < 65000);
        assertTrue(StandIns.until(() -> replay.player.getDuration() == 600000));
        replay.player.seekTo(599000); // played to the end: nothing left to resume
        assertTrue(StandIns.until(() -> replay.player.getPlaybackState() == ExoPlayer.STATE_ENDED));
        rc.pause().stop().destroy();
        // After playing to the end, the episode's progress bar is hidden again.
        assertEquals(View.GONE, episode(details("701", "Harbour Lights"), 1).progressBar.getVisibility());
    }

    @Test
    public void seriesWithoutEpisodesShowsEmptyMessage() throws Exception {
        MovieTest.home();
        DetailsSeriesActivity d = details("702", "Empty Shelf");
        // Series 702 has no episodes: the empty message shows, the title is still set and no
        // episode adapter is created.
        assertEquals(View.VISIBLE, d.findViewById(R.id.noResultsText).getVisibility());
        assertEquals("Empty Shelf", d.titleText.getText().toString());
        assertNull(d.episodeAdapter);
    }
}
