/*
 * Checks the home screen against the test server: which catalogue requests it sends, the counts
 * and dates it shows, and which activity each tile opens. It also checks how the is_theme detail
 * picks one of nine home activities, and how an account with no live channels is handled. Helpers
 * read the server's request log from a given index, read a TextView by its resource name, and tap
 * a tile to get the short name of the activity it started. Tests that change is_theme set it back
 * to 1 in finally, so later tests see the default home.
 */
package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import br.com.zalvinix.lite.activity.LauncherActivity;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Returns the action names of requests logged since index from; a path ending in
     * action=get_live_streams yields get_live_streams, and paths without action=get_ are skipped.
     * The lock is held while reading so that a request logged at the same time cannot disturb the
     * sublist.
     */
    static List<String> actions(int from) {
        List<String> out = new ArrayList<>();
        synchronized (StandIns.server.served) {
            for (String s : StandIns.server.served.subList(from, StandIns.server.served.size())) if (s.contains("action=get_")) out.add(s.replaceAll(".*action=", ""));
        }
        return out;
    }

    /**
     * Resolves the view by its id name at run time; an unknown name gives id 0, a null view and a
     * NullPointerException.
     */
    static String text(Activity a, String id) {
        return ((TextView) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).getText().toString();
    }

    /**
     * Strips the .activity. segment from the short class name, so .activity.MovieActivity becomes
     * MovieActivity, and returns null when the tap started nothing.
     */
    static String opens(Activity home, int tile) {
        home.findViewById(tile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replace(".activity.", "");
    }

    /**
     * Taps a tile that asks for confirmation, presses the dialog's confirm button and returns the
     * dialog for further checks.
     */
    static Dialog confirm(Activity home, int tile) {
        home.findViewById(tile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_btn_reload_mobile).performClick();
        return dialog;
    }

    @Test
    public void vuiHomeDownloadsShowsDatesAndCountsAndOpensItsTiles() throws Exception {
        StandInServer server = StandIns.start();
        // Theme 5 selects VUIActivity, as the mapping in the next test shows.
        server.details.addProperty("is_theme", "5");
        // Requests logged from this index on belong to this home screen's load.
        int from = server.served.size();
        try {
            Activity home = StandIns.home();
            // The home screen fetches live, then movie, then series categories and lists, in this
            // order.
            assertEquals(List.of("get_live_categories", "get_live_streams", "get_vod_categories", "get_vod_streams",
                    "get_series_categories", "get_series"), actions(from));
            SharedPreferences prefs = home.getSharedPreferences("androidx.multidex_sp_helper", 0);
            assertEquals("Live Tv " + prefs.getString("date_series", ""), text(home, "seriesWatchingData"));
            // Waits for the live count; the catalogue holds 7 live channels, 3 movies and 3
            // series.
            StandIns.until(() -> text(home, "toDate").equals("7"));
            assertEquals(List.of("7", "3", "3"), List.of(text(home, "toDate"), text(home, "movieText"), text(home, "seriesText")));
            assertTrue(text(home, "usernamExpView").endsWith("alice"));

            assertEquals("EPGTwoActivity", opens(home, R.id.vodLayout1));
            assertEquals("MovieActivity", opens(home, R.id.vodLayout2));
            assertEquals("SeriesActivity", opens(home, R.id.vodLayout3));
            List<String> others = new ArrayList<>();
            // Each remaining tile is tapped in turn, in the same order as the expected names
            // below.
            for (int tile : new int[] {R.id.vodLayout4, R.id.streamlayout, R.id.stokedlayout, R.id.ovpnlayout, R.id.clientlayout, R.id.xstreamlayout, R.id.cardContainer}) others.add(opens(home, tile));
            assertEquals(List.of("MultipleScreenActivity", "CatchUpActivity", "RadioActivity", "DownloadActivity", "NotificationsActivity",
                    "ProfileActivity", "SettingActivity"), others);

            // Confirming this tile starts a second download: two more actions are logged, the
            // eighth being get_series.
            confirm(home, R.id.exitLayout2);
            assertTrue(StandIns.until(() -> actions(from).size() == 8 && actions(from).get(7).equals("get_series")));

            // Back on the home screen opens a dialog that shows the registration message.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(home.getString(R.string.txt_app_register), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());

            // Confirming this tile signs out: UsersListActivity opens and islogged becomes false.
            confirm(home, R.id.xtreamlayout);
            assertEquals("UsersListActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName().replace(".activity.", ""));
            assertFalse(prefs.getBoolean("islogged", true));
        } finally {
            server.details.addProperty("is_theme", "1");
        }
    }

    @Test
    public void isThemePicksEachOfTheNineHomes() throws Exception {
        StandInServer server = StandIns.start();
        StandIns.signIn("alice", "secret1");
        List<String> homes = new ArrayList<>();
        try {
            // Themes 0 to 8 map, in order, to the nine home activities below; a new launcher is
            // built each time so it reads the changed detail.
            for (int theme = 0; theme <= 8; theme++) {
                server.details.addProperty("is_theme", String.valueOf(theme));
                LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartTest.launcherIntent()).setup().get();
                // Home activities sit under .activity.ui., so that segment is stripped.
                homes.add(StandIns.nextStarted(launcher).getComponent().getShortClassName().replace(".activity.ui.", ""));
            }
        } finally {
            server.details.addProperty("is_theme", "1");
        }
        assertEquals(List.of("OneUIActivity", "BlackPantherActivity", "GlossyActivity", "HalloweenActivity", "MovieUiActivity",
                "VUIActivity", "ChristmasActivity", "SportsActivity", "RamadanActivity"), homes);
    }

    @Test
    public void anEmptyLiveSectionSaysSoAndKeepsItsTilesShut() throws Exception {
        StandIns.start();
        // This second account's live section is empty on the test server.
        Intent intent = StandIns.signIn("dave", "secret4");
        Activity home = Robolectric.buildActivity(StandIns.homeClass(intent), intent).setup().get();
        SharedPreferences prefs = home.getSharedPreferences("androidx.multidex_sp_helper", 0);
        // date_series is written once loading finishes, so it marks the end of the home load.
        assertTrue(StandIns.until(() -> !prefs.getString("date_series", "").isEmpty()));
        assertTrue(ShadowToast.showedToast("No live found"));
        // The live date is stored as an empty string, not left absent; a missing key would return
        // the default x.
        assertEquals("", prefs.getString("date_tv", "x"));
        assertEquals("", text(home, "tv_date_value"));

        // Requests logged after this index come from the tile taps.
        int asked = StandIns.server.served.size();
        // The Live TV tile starts nothing but asks the server again for live categories and
        // streams.
        assertNull(opens(home, R.id.vodLayout1));
        assertTrue(StandIns.until(() -> actions(asked).equals(List.of("get_live_categories", "get_live_streams"))));
        // The multi-screen tile is shut as well and shows the purchase dialog instead.
        assertNull(opens(home, R.id.vodLayout4));
        assertEquals(home.getString(R.string.txt_msg_purchase), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
    }
}
