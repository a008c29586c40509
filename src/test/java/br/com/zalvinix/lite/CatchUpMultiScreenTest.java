/*
 * Drives two home-screen flows end to end under Robolectric. In catch-up, the user goes from group
 * to channel to day to programme until a player asks the test server for a timeshift URL. In
 * multi-screen, slots are filled through FilterActivity results and are then muted or cleared.
 * Each screen is built from the intent its predecessor started, so the steps must run in this
 * order. The row helper waits until a RecyclerView row is bound before anything touches it. The
 * server's served list is cleared at the start of each test and records which paths were
 * requested.
 */
package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.adapters.CategoryHolder;
import br.com.zalvinix.lite.activity.CatchUpActivity;
import br.com.zalvinix.lite.activity.CatchUpEpgActivity;
import br.com.zalvinix.lite.activity.CatchUpLiveActivity;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.FilterActivity;
import br.com.zalvinix.lite.activity.MultipleScreenActivity;
import model.CategoryItem;
import model.EpgItem;

@RunWith(RobolectricTestRunner.class)
public class CatchUpMultiScreenTest {
    /**
     * Returns the bound holder at adapter position at. It first waits until the adapter holds more
     * than at items, then scrolls there so the row gets laid out, then waits for its holder, so a
     * click never lands on null. LiveTvTest reuses it.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int at) {
        StandIns.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > at);
        list.scrollToPosition(at);
        StandIns.until(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at);
    }

    @Test
    public void catchUpPlaysAnArchivedProgrammeThroughTimeshift() throws Exception {
        Activity home = StandIns.home();
        // Cleared so the served-path check at the end sees only requests made by this flow.
        StandIns.server.served.clear();
        home.findViewById(R.id.streamlayout).performClick();
        // Built from the intent the previous screen started, so the extras arrive exactly as the
        // app set them.
        CatchUpActivity groups = Robolectric.buildActivity(CatchUpActivity.class, StandIns.nextStarted(home)).setup().get();
        row(groups.gridView, 0);
        // Calling row first ensures the grid is bound before its text is read; the text helper
        // ends each TextView with a newline.
        assertEquals("News\nSports\n", LiveTvTest.text(groups.gridView));
        row(groups.gridView, 0).itemView.performClick();
        CatchUpLiveActivity channels = Robolectric.buildActivity(CatchUpLiveActivity.class, StandIns.nextStarted(groups)).setup().get();
        row(channels.recyclerView, 0);
        assertEquals("World News\n", LiveTvTest.text(channels.recyclerView));
        row(channels.recyclerView, 0).itemView.performClick();
        CatchUpEpgActivity epg = Robolectric.buildActivity(CatchUpEpgActivity.class, StandIns.nextStarted(channels)).setup().get();
        RecyclerView days = epg.findViewById(R.id.rv), shows = epg.findViewById(R.id.recyclerEpg);
        row(shows, 0);
        // Server timestamps are in seconds, so the clock is divided by 1000 before comparing;
        // every listed programme must already have ended to be a catch-up entry.
        long now = System.currentTimeMillis() / 1000;
        for (Object o : epg.epgItems) {
            assertTrue(((EpgItem) o).title, Long.parseLong(((EpgItem) o).stopTimestamp) <= now);
        }
        row(days, 0).itemView.performClick();
        // The first ten characters of start are its yyyy-MM-dd part, which is the day of the first
        // listed programme.
        String first = ((EpgItem) epg.epgItems.get(0)).start.substring(0, 10);
        // the day's load has ended: its list is shown again and the progress bar is gone
        assertTrue(StandIns.until(() -> epg.progressBar.getVisibility() == View.GONE && shows.getVisibility() == View.VISIBLE));
        // The list filtered for the tapped day must begin on that same day.
        assertTrue(((EpgItem) epg.filtered.get(0)).start.startsWith(first));
        // the day's last programme ends after midnight
        int last = epg.filtered.size() - 1;
        EpgItem show = (EpgItem) epg.filtered.get(last);
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Duration in whole minutes: a start of 23:30:00 and an end of 00:45:00 the next day give
        // 75.
        long minutes = (in.parse(show.end).getTime() - in.parse(show.start).getTime()) / 60000;
        // a device whose locale writes other digits still sends the server plain ones
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        row(shows, last).itemView.performClick();
        Intent play = StandIns.nextStarted(epg);
        // The expected start uses Locale.US digits and a colon between date and time, for example
        // 23:30:00 on a day becomes that day followed by :23:30:00.
        String path = "/streaming/timeshift.php?username=alice&password=secret1&stream=101&start="
                + new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.US).format(in.parse(show.start)) + "&duration=" + minutes;
        assertEquals(StandIns.server.base + path, play.getStringExtra("video_url"));
        // The player activity is built from the started intent and must load exactly that URL.
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, play).setup().get();
        assertEquals(StandIns.server.base + path, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Requiring both the served path and the ready state shows the stream was actually
        // fetched, not just set.
        assertTrue(StandIns.until(() -> StandIns.server.served.contains(path) && player.player.getPlaybackState() == Player.STATE_READY));
    }

    /** Taps an empty slot, picks the category's first channel (of the search, if any) in FilterActivity and hands its result back. */
    static void fill(MultipleScreenActivity screens, View slot, String category, String search) {
        slot.performClick();
        // The slot starts FilterActivity for a result; this pending request both builds the
        // activity and routes its result back.
        Intent pick = shadowOf(screens).getNextStartedActivityForResult().intent;
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, pick).setup().get();
        // Waits for more than four categories, so the scan below can reach the named one.
        StandIns.until(() -> filter.categories.size() > 4);
        int at = 0;
        while (!((CategoryItem) filter.categories.get(at)).name.equals(category)) at++;
        ((CategoryHolder) row(filter.topRecyclerView, at)).nameTop.performClick();
        // The category id lets the next wait tell the new stream list apart from one still showing
        // an earlier category.
        String id = ((CategoryItem) filter.categories.get(at)).id;
        StandIns.until(() -> !filter.streams.isEmpty() && ((model.Channel) filter.streams.get(0)).getCategoryId().equals(id));
        // Focusing the first channel, rather than clicking it, loads its guide into rv_sections.
        row(filter.streamRecyclerView, 0).itemView.requestFocus();
        RecyclerView epg = filter.findViewById(R.id.rv_sections);
        // Guide rows hold " - " once time ranges are shown, and must no longer hold the Nenhum
        // placeholder.
        assertTrue(StandIns.until(() -> LiveTvTest.text(epg).contains(" - ") && !LiveTvTest.text(epg).contains("Nenhum")));
        if (search != null) {
            ((android.widget.EditText) filter.findViewById(R.id.edtSearch)).setText(search);
            // The search must leave exactly one channel, so row 0 below is the one searched for.
            assertTrue(StandIns.until(() -> filter.streamRecyclerView.getAdapter().getItemCount() == 1));
        }
        row(filter.streamRecyclerView, 0).itemView.performClick();
        // Clicking a channel sets a result and finishes FilterActivity.
        assertTrue(filter.isFinishing());
        // Robolectric does not deliver results by itself, so the finished activity's code and
        // intent are passed back against the original request.
        shadowOf(screens).receiveResult(pick, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void multiScreenPlaysChosenChannelsInItsSlots() throws Exception {
        Activity home = StandIns.home();
        StandIns.server.served.clear();
        // This tile opens the multi-screen activity, which first shows a layout chooser dialog.
        home.findViewById(R.id.vodLayout4).performClick();
        MultipleScreenActivity screens = Robolectric.buildActivity(MultipleScreenActivity.class, StandIns.nextStarted(home)).setup().get();
        Dialog layouts = ShadowDialog.getLatestDialog();
        assertTrue(layouts.isShowing());
        // This layout choice shows a third slot but no fourth.
        layouts.findViewById(R.id.btn_playlist_options).performClick();
        assertEquals(View.VISIBLE, screens.findViewById(R.id.fl_player_item3_container).getVisibility());
        assertEquals(View.GONE, screens.findViewById(R.id.fl_player_item4_container).getVisibility());
        // Searching city leaves one News channel, stream 102; the first Sports channel is 201.
        fill(screens, screens.placeholderImage1, "News", "city");
        // The pattern accepts the live URL with or without a live/ segment.
        assertTrue(StandIns.until(() -> screens.player1 != null && LiveTvTest.playing(screens.player1, "/(live/)?alice/secret1/102")));
        fill(screens, screens.placeholderImage3, "Sports", null);
        assertTrue(StandIns.until(() -> screens.player3 != null && LiveTvTest.playing(screens.player3, "/(live/)?alice/secret1/201")));
        assertEquals(View.GONE, screens.placeholderImage3.getVisibility());
        // A short click on slot three's button moves the sound to that slot: player1 goes to 0 and
        // player3 to full volume.
        screens.findViewById(R.id.remove_player_button3).performClick();
        assertEquals(0f, screens.player1.getVolume(), 0f);
        assertEquals(1f, screens.player3.getVolume(), 0f);
        // A long click on slot one's button clears it: the placeholder returns, the player goes
        // idle and a Removed toast appears.
        screens.findViewById(R.id.remove_player_button1).performLongClick();
        assertEquals(View.VISIBLE, screens.placeholderImage1.getVisibility());
        assertEquals(Player.STATE_IDLE, screens.player1.getPlaybackState());
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
    }
}
