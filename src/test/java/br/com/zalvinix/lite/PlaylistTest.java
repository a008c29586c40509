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

    @Test
    public void addsPlaylistFromUrl() throws Exception {
        StandInServer server = StandIns.start();
        Intent add = tile(R.string.caption_load_m3u_playlists);
        AddPlaylistActivity activity = Robolectric.buildActivity(AddPlaylistActivity.class, add).setup().get();
        activity.findViewById(R.id.selector_file).performClick();
        ((EditText) activity.findViewById(R.id.et_url)).setText("Alice");
        ((EditText) activity.findViewById(R.id.et_name)).setText(server.base + "/get.php?username=alice&password=secret1&type=m3u_plus");
        activity.findViewById(R.id.retry_button).performClick();
        Intent home = StandIns.nextStarted(activity);
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
    }
}
