/*
 * Exercises live TV: the home Live TV tile opens EPGTwoActivity, whose first fragment lists
 * categories and channels. A first tap on a channel previews it in the fragment's player, and a
 * second tap opens ExoPlayerLiveActivity full screen. The static fields home and screen keep those
 * activities between helper calls, so liveTv must run before screen is used to read started
 * intents. playing checks both sides of playback: the URL the player was given, and whether the
 * test server served it. Further tests cover the parental code, search, zapping, the side channel
 * list, recent history and favourites.
 */
package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.adapters.CategoryHolder;
import app.database.StreamDatabase;
import app.live.LiveStreamFragment;
import br.com.zalvinix.lite.activity.EPGTwoActivity;
import br.com.zalvinix.lite.activity.ExoPlayerLiveActivity;
import model.CategoryItem;
import model.Channel;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Set by the helpers; screen is the activity whose started intents open the full-screen
     * player.
     */
    static Activity home;
    static EPGTwoActivity screen;

    /** The Live TV tile of the home screen, its categories loaded and counted. */
    static LiveStreamFragment liveTv(Activity home) {
        // Clearing the log means playing only matches requests made after the tile is opened.
        StandIns.server.served.clear();
        home.findViewById(R.id.vodLayout1).performClick();
        screen = Robolectric.buildActivity(EPGTwoActivity.class, StandIns.nextStarted(home)).setup().get();
        LiveStreamFragment f = (LiveStreamFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Loaded means more than four rows and a non-zero count at index 3, which is All in the
        // listing checked below, so the counts have been filled in.
        StandIns.until(() -> f.categories.size() > 4 && !"0".equals(((CategoryItem) f.categories.get(3)).count));
        return f;
    }

    /**
     * Finds the first category whose name matches exactly; a missing name runs past the end and
     * throws IndexOutOfBoundsException.
     */
    static void pick(LiveStreamFragment f, String name) {
        int at = 0;
        while (!((CategoryItem) f.categories.get(at)).name.equals(name)) at++;
        ((CategoryHolder) CatchUpMultiScreenTest.row(f.categoryList, at)).nameTop.performClick();
    }

    static RecyclerView.ViewHolder channel(LiveStreamFragment f, int at) {
        return CatchUpMultiScreenTest.row(f.channelList, at);
    }

    /** The player was given the panel's live URL of the stream (path form by regex) and the panel served it. */
    static boolean playing(Player player, String path) {
        // The current item URL must be base + path + .ts or .m3u8, with path read as a pattern,
        // and its part after base must appear in the served log.
        String url = player.getCurrentMediaItem().localConfiguration.uri.toString();
        return url.matches(StandIns.server.base + path + "\\.(ts|m3u8)") && StandIns.server.served.contains(url.substring(StandIns.server.base.length()));
    }

    @Test
    public void browseCategoriesChannelsAndSearch() throws Exception {
        LiveStreamFragment f = liveTv(StandIns.home());
        StringBuilder seen = new StringBuilder();
        // Each category becomes "id name count;", giving one string for all rows.
        for (Object o : f.categories) seen.append(((CategoryItem) o).id).append(' ').append(((CategoryItem) o).name).append(' ').append(((CategoryItem) o).count).append(';');
        // Four leading entries have ids 01 to 04; Recently added and All both count all seven
        // channels.
        assertEquals("01 Favourites 0;02 Watch history 0;03 Recently added 7;04 All 7;1 News 2;2 Sports 2;3 Adults 1;4 Radio 2;", seen.toString());
        pick(f, "News");
        StandIns.until(() -> f.streamAdapter != null && f.streamAdapter.getItemCount() == 2);
        assertTrue(text(channel(f, 0).itemView).contains("World News"));
        android.widget.ImageView logo = ((app.adapters.ThumbnailViewHolder) channel(f, 0)).poster;
        // The logo counts as loaded once its drawable's constant state differs from the default
        // drawable's.
        assertTrue(StandIns.until(() -> logo.getDrawable() != null && logo.getDrawable().getConstantState() != screen.getDrawable(R.drawable.delault).getConstantState()));
        // Search filters the shown category by name; city matches City News.
        f.searchInputVod.setText("city");
        assertTrue(StandIns.until(() -> f.streamAdapter.getItemCount() == 1));
        assertEquals("City News", ((Channel) f.streamAdapter.items.get(0)).getName());
    }

    @Test
    public void lockedCategoryAsksForTheParentalCode() throws Exception {
        Activity home = StandIns.home();
        // Storing an encrypted adult_password before the live screen opens makes the Adults
        // category ask for the code.
        AppPreferences prefs = new AppPreferences(home, 3);
        prefs.editor.putString("adult_password", prefs.cipher.encryptString("4321")).commit();
        LiveStreamFragment f = liveTv(home);
        // cancelled: no rows of the category shown before
        pick(f, "News");
        StandIns.until(() -> f.streamAdapter != null && f.streamAdapter.getItemCount() == 2);
        // Opening Adults shows the code dialog; cancelling it empties the channel list instead of
        // keeping News.
        pick(f, "Adults");
        StandIns.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertTrue(StandIns.until(() -> f.streamAdapter.getItemCount() == 0));
        pick(f, "News");
        StandIns.until(() -> f.streamAdapter.getItemCount() == 2);
        pick(f, "Adults");
        // Waits by identity, since the cancelled dialog stays the latest one until a new dialog
        // appears.
        StandIns.until(() -> ShadowDialog.getLatestDialog() != cancelled);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edtRef)).setText("1111");
        ask.findViewById(R.id.btn_register).performClick();
        // A condition that never holds only lets pending work run, giving a wrong code time to
        // close the dialog if it would.
        StandIns.until(() -> false);
        assertTrue(ask.isShowing());
        assertTrue(f.items.isEmpty());
        ((EditText) ask.findViewById(R.id.edtRef)).setText("4321");
        ask.findViewById(R.id.btn_register).performClick();
        // The right code shows Adults' single channel and closes the dialog.
        assertTrue(StandIns.until(() -> f.items.size() == 1));
        assertFalse(ask.isShowing());
        assertEquals("Late Night", ((Channel) f.items.get(0)).getName());
    }

    @Test
    public void searchKeepsToTheShownCategoryAndPlaysTheTappedResult() throws Exception {
        LiveStreamFragment f = liveTv(home = StandIns.home());
        // Sports is shown first, so the later search must keep to News rather than to an earlier
        // category.
        pick(f, "Sports");
        StandIns.until(() -> f.streamAdapter != null && f.streamAdapter.getItemCount() == 2);
        pick(f, "News");
        assertTrue(StandIns.until(() -> f.items.size() == 2 && "World News".equals(((Channel) f.streamAdapter.items.get(0)).getName())));
        f.searchInputVod.setText("world");
        assertTrue(StandIns.until(() -> f.streamAdapter.getItemCount() == 1));
        // Clearing the search brings back both News channels in their original order.
        f.searchInputVod.setText("");
        assertTrue(StandIns.until(() -> f.streamAdapter.getItemCount() == 2));
        assertEquals("City News", ((Channel) f.streamAdapter.items.get(1)).getName());
        f.searchInputVod.setText("city");
        assertTrue(StandIns.until(() -> f.streamAdapter.getItemCount() == 1));
        // The first click previews the result in the fragment's player through the live/ path.
        channel(f, 0).itemView.performClick();
        assertTrue(StandIns.until(() -> playing(f.player, "/live/alice/secret1/102")));
        // A second click on the same row opens the full-screen player, whose title joins the
        // channel number and name.
        channel(f, 0).itemView.performClick();
        ExoPlayerLiveActivity live = Robolectric.buildActivity(ExoPlayerLiveActivity.class, StandIns.nextStarted(screen)).setup().get();
        assertEquals("2 City News", live.channelTitleText.getText().toString());
    }

    /** News, first channel clicked once: the preview plays it. */
    static LiveStreamFragment preview() throws Exception {
        LiveStreamFragment f = liveTv(home = StandIns.home());
        pick(f, "News");
        channel(f, 0).itemView.performClick();
        return f;
    }

    @Test
    public void firstClickPreviewsWithItsEpgSecondOpensThePlayer() throws Exception {
        LiveStreamFragment f = preview();
        assertTrue(StandIns.until(() -> playing(f.player, "/live/alice/secret1/101")));
        RecyclerView epg = f.rootView.findViewById(2131428302);
        assertTrue(StandIns.until(() -> epg.findViewHolderForAdapterPosition(0) != null));
        // The preview guide shows one of the channel's scheduled titles.
        assertTrue(text(epg).matches("(?s).*(Morning Report|World Today|Business Hour).*"));
        channel(f, 0).itemView.performClick();
        // The second click starts the full-screen player instead of changing the preview.
        assertEquals(ExoPlayerLiveActivity.class.getName(), StandIns.nextStarted(screen).getComponent().getClassName());
    }

    /**
     * Preview followed by a second click; returns the full-screen player built from the started
     * intent.
     */
    static ExoPlayerLiveActivity player() throws Exception {
        LiveStreamFragment f = preview();
        channel(f, 0).itemView.performClick();
        return Robolectric.buildActivity(ExoPlayerLiveActivity.class, StandIns.nextStarted(screen)).setup().get();
    }

    @Test
    public void fullScreenPlayerZapsShowsEpgAndGoesBack() throws Exception {
        ExoPlayerLiveActivity live = player();
        assertEquals("1 World News", live.channelTitleText.getText().toString());
        // The now-playing line is Agora: followed by a current programme title.
        assertTrue(StandIns.until(() -> playing(live.player, "/live/alice/secret1/101") && live.nowTitleText.getText().toString().matches("Agora: (Morning Report|World Today|Business Hour)")));
        // Waits for a ready player with a known video format before the info overlay is opened.
        assertTrue(StandIns.until(() -> live.player.getPlaybackState() == Player.STATE_READY && live.player.getVideoFormat() != null));
        live.findViewById(2131427672).performClick(); // the info button opens the video and audio details
        assertTrue(live.infoOverlayShown);
        live.findViewById(2131428600).performClick();
        // Next moves from channel 101 to 102, and previous moves back.
        live.nextIcon.performClick();
        assertTrue(StandIns.until(() -> playing(live.player, "/live/alice/secret1/102") && live.nowTitleText.getText().toString().matches("Agora: (City Desk|Traffic and Weather)")));
        assertEquals("2 City News", live.channelTitleText.getText().toString());
        live.prevIcon.performClick();
        assertTrue(StandIns.until(() -> playing(live.player, "/live/alice/secret1/101")));
        List<String> recent = new ArrayList<>();
        // Both channels that were zapped to are stored in recent_live.
        for (Object c : new StreamDatabase(live).getLiveStreams("recent_live", false)) recent.add(((Channel) c).getName());
        assertTrue(recent.toString(), recent.contains("World News") && recent.contains("City News"));
        live.findViewById(2131427984).performClick();
        // The side panel is now shown; picking its second row plays 102 and hides the panel.
        assertEquals(android.view.View.VISIBLE, live.sidePanel.getVisibility());
        CatchUpMultiScreenTest.row(live.channelRecycler, 1).itemView.performClick();
        assertTrue(StandIns.until(() -> playing(live.player, "/live/alice/secret1/102")));
        assertEquals(android.view.View.GONE, live.sidePanel.getVisibility());
        // Back finishes only the player and leaves the EPG screen open.
        live.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(StandIns.until(live::isFinishing));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void favouriteToggleFillsTheFavouritesCategory() throws Exception {
        ExoPlayerLiveActivity live = player();
        // Each click flips the favourite state, shown by the toast; after the third click, 101 is
        // a favourite again.
        live.favoriteIcon.performClick();
        assertEquals(live.getString(R.string.favourite_added), ShadowToast.getTextOfLatestToast());
        live.favoriteIcon.performClick();
        assertEquals(live.getString(R.string.favourite_removed), ShadowToast.getTextOfLatestToast());
        assertFalse(new StreamDatabase(live).hasLiveStream("fav_live", "101"));
        live.favoriteIcon.performClick();
        live.getOnBackPressedDispatcher().onBackPressed();
        // Reopening live TV recounts: Favourites and Watch history each hold one channel.
        LiveStreamFragment f = liveTv(home);
        assertTrue(StandIns.until(() -> "1".equals(((CategoryItem) f.categories.get(0)).count)));
        assertEquals("1", ((CategoryItem) f.categories.get(1)).count);
        pick(f, "Favourites");
        assertTrue(StandIns.until(() -> f.items.size() == 1));
        assertEquals("World News", ((Channel) f.items.get(0)).getName());
    }

    /**
     * Collects the text of every TextView under v, depth first, each followed by a newline; any
     * other view that is not a ViewGroup yields an empty string.
     */
    static String text(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(text(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
