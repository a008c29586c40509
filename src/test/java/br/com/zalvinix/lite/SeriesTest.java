package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.adapters.CategoryHolder;
import br.com.zalvinix.lite.activity.DetailsSeriesActivity;
import br.com.zalvinix.lite.activity.SeriesActivity;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class SeriesTest {
    static String names(RecyclerView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            sb.append(h == null ? "?" : ((TextView) h.itemView.findViewById(R.id.id_7f0b04a7)).getText()).append(';');
        }
        return sb.toString();
    }

    static CategoryHolder row(SeriesActivity a, int i) {
        StandIns.until(() -> a.listRecycler.findViewHolderForAdapterPosition(i) != null);
        return (CategoryHolder) a.listRecycler.findViewHolderForAdapterPosition(i);
    }

    static Intent details(String id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailsSeriesActivity.class).putExtra("series_id", id)
                .putExtra("series_name", name).putExtra("series_rating", "8.2").putExtra("series_cover", "");
    }

    @Test
    public void browseSeries() throws Exception {
        MovieTest.home();
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        StandIns.until(() -> series.contentAdapter != null && series.contentAdapter.getItemCount() == 3);
        System.out.println(names(series.contentRecycler));
        for (int i = 0; i < 6; i++) System.out.println(row(series, i).nameTop.getText() + " " + row(series, i).countBottom.getText());
        row(series, 4).nameTop.performClick();
        StandIns.until(() -> series.contentAdapter.getItemCount() == 2);
        System.out.println(names(series.contentRecycler));
        ((EditText) series.findViewById(R.id.input_search)).setText("kid");
        StandIns.until(() -> series.categoryAdapter.getItemCount() == 1);
        System.out.println("filtered " + row(series, 0).nameTop.getText());
    }

    @Test
    public void seriesDetails() throws Exception {
        StandInServer server = MovieTest.home();
        DetailsSeriesActivity d = Robolectric.buildActivity(DetailsSeriesActivity.class, details("701", "Harbour Lights")).setup().get();
        StandIns.until(() -> d.episodeAdapter != null);
        System.out.println("title " + d.titleText.getText() + " plot " + d.plotText.getText() + " eps " + d.episodeAdapter.getItemCount() + " " + server.served);
        RecyclerView seasons = d.findViewById(R.id.layoutSeasons);
        StandIns.until(() -> seasons.findViewHolderForAdapterPosition(1) != null);
        seasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        System.out.println("eps after " + d.episodeAdapter.getItemCount());
    }

    @Test
    public void emptySeries() throws Exception {
        MovieTest.home();
        DetailsSeriesActivity d = Robolectric.buildActivity(DetailsSeriesActivity.class, details("702", "Empty Shelf")).setup().get();
        StandIns.until(() -> d.findViewById(R.id.noResultsText).getVisibility() == View.VISIBLE);
        System.out.println("empty " + d.findViewById(R.id.noResultsText).getVisibility());
    }

    @Test
    public void playEpisode() throws Exception {
        StandInServer server = MovieTest.home();
        DetailsSeriesActivity d = Robolectric.buildActivity(DetailsSeriesActivity.class, details("701", "Harbour Lights")).setup().get();
        StandIns.until(() -> d.episodeAdapter != null && d.episodeList.findViewHolderForAdapterPosition(0) != null);
        ((app.adapters.EpisodeHolder) d.episodeList.findViewHolderForAdapterPosition(0)).containerLayout.performClick();
        Intent play = StandIns.nextStarted(d);
        org.robolectric.android.controller.ActivityController<br.com.zalvinix.lite.activity.ExoPlayerActivity> c = Robolectric.buildActivity(br.com.zalvinix.lite.activity.ExoPlayerActivity.class, play).setup();
        br.com.zalvinix.lite.activity.ExoPlayerActivity p = c.get();
        System.out.println("uri " + p.player.getCurrentMediaItem().localConfiguration.uri);
        StandIns.until(() -> false);
        System.out.println("dur " + p.player.getDuration() + " err " + p.player.getPlayerError() + " state " + p.player.getPlaybackState());
        p.findViewById(R.id.exo_next_episode).performClick();
        System.out.println("uri " + p.player.getCurrentMediaItem().localConfiguration.uri);
    }
}
