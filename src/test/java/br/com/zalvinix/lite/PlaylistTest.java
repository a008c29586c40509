package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.zalvinix.lite.activity.AddPlaylistActivity;
import br.com.zalvinix.lite.activity.LiveTvActivity;
import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.activity.PlaylistActivity;
import br.com.zalvinix.lite.activity.SelectPlayerActivity;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    /** Launches the app and taps the source-picker tile with the given caption. */
    static Intent tile(int caption) {
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class, StartTest.launch()).setup().get();
        RecyclerView grid = select.findViewById(R.id.selectPlayerOptionsList);
        StandIns.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        java.util.List<?> items = ((app.adapters.MultiTypeAdapter2) grid.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (((model.PlayerMenuItem) items.get(i)).label.equals(select.getString(caption))) {
                grid.scrollToPosition(i);
                int at = i;
                StandIns.until(() -> grid.findViewHolderForAdapterPosition(at) != null);
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                return shadowOf(select).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile");
    }

    static Intent addFromUrl(StandInServer server) {
        AddPlaylistActivity activity = Robolectric.buildActivity(AddPlaylistActivity.class, tile(R.string.caption_load_m3u_playlists)).setup().get();
        activity.findViewById(R.id.selector_file).performClick();
        ((EditText) activity.findViewById(R.id.et_url)).setText("Alice");
        ((EditText) activity.findViewById(R.id.et_name)).setText(server.base + "/get.php?username=alice&password=secret1&type=m3u_plus");
        activity.findViewById(R.id.retry_button).performClick();
        return StandIns.nextStarted(activity);
    }

    @Test
    public void addsPlaylistFromUrl() throws Exception {
        StandInServer server = StandIns.start();
        Intent home = addFromUrl(server);
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void playlistHome() throws Exception {
        StandInServer server = StandIns.start();
        addFromUrl(server);
        Intent home = StartTest.launch();
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
        PlaylistActivity activity = Robolectric.buildActivity(PlaylistActivity.class, home).setup().get();
        activity.findViewById(R.id.btnDiscord).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        LiveTvActivity tv = Robolectric.buildActivity(LiveTvActivity.class, live).setup().get();
        StandIns.until(() -> tv.channels.size() > 0);
        System.out.println("groups " + tv.items.size() + " channels " + tv.channels.size() + " " + ((model.Channel) tv.channels.get(0)).streamId);
        activity.findViewById(R.id.btnInstagram).performClick();
        Intent mv = shadowOf(activity).getNextStartedActivity();
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, mv).setup().get();
        StandIns.until(() -> movies.movieList.getChildCount() > 0);
        System.out.println("mgroups " + movies.categories.size() + " movies " + movies.movies.size() + " rows " + movies.movieList.getChildCount());
        movies.movieList.getChildAt(0).performClick();
        System.out.println("play " + shadowOf(movies).getNextStartedActivity().getExtras());
        activity.findViewById(R.id.btnWeb).performClick();
        Intent ms = shadowOf(activity).getNextStartedActivity();
        br.com.zalvinix.lite.activity.MultipleScreenActivity multi = Robolectric.buildActivity(br.com.zalvinix.lite.activity.MultipleScreenActivity.class, ms).setup().get();
        multi.placeholderImage1.performClick();
        Intent filter = shadowOf(multi).getNextStartedActivityForResult().intent;
        System.out.println("filter " + filter);
        br.com.zalvinix.lite.activity.FilterPlaylistActivity fp = Robolectric.buildActivity(br.com.zalvinix.lite.activity.FilterPlaylistActivity.class, filter).setup().get();
        StandIns.until(() -> fp.gridRecycler.getChildCount() > 0);
        fp.gridRecycler.getChildAt(0).performClick();
        StandIns.until(() -> fp.isFinishing());
        System.out.println("result " + shadowOf(fp).getResultIntent().getExtras());
        shadowOf(multi).receiveResult(filter, android.app.Activity.RESULT_OK, shadowOf(fp).getResultIntent());
        StandIns.until(() -> false);
        System.out.println("served " + server.served);
        for (int id : new int[] {R.id.btnTelegram, R.id.liveTV, R.id.btnAPK}) {
            activity.findViewById(id).performClick();
            System.out.println("-> " + shadowOf(activity).getNextStartedActivity());
        }
        activity.findViewById(R.id.btnFiles).performClick();
        System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
