package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.iptv.IptvStore;
import br.com.zalvinix.lite.activity.*;
import model.Channel;
import model.UserAccount;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    /** Launches the app and taps the source-picker tile with the given caption. */
    static Intent tile(int caption) {
        // Builds the picker from the launch intent StartTest supplies and runs it through setup,
        // so its grid is created and shown.
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class, StartTest.launch()).setup().get();
        RecyclerView grid = select.findViewById(R.id.selectPlayerOptionsList);
        // RecyclerView binds holders only after layout, so this waits until position 0 exists
        // before the adapter's item list is read.
        StandIns.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        List<?> items = ((app.adapters.MultiTypeAdapter2) grid.getAdapter()).items;
        // A one-element array holds the index because the lambdas below may only capture
        // effectively final locals, while the loop still has to advance it.
        int[] at = {0};
        while (!((model.PlayerMenuItem) items.get(at[0])).label.equals(select.getString(caption))) at[0]++;
        // Only rows on screen get holders, so the grid is scrolled to the match and the wait
        // repeats before the click.
        grid.scrollToPosition(at[0]);
        StandIns.until(() -> grid.findViewHolderForAdapterPosition(at[0]) != null);
        grid.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        // Returns the intent the tap recorded rather than a running screen, and callers build the
        // next activity from it.
        return shadowOf(select).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static List<?> entries() {
        // Opens a fresh store on each call, so the result is whatever the app has saved at that
        // moment, including an empty list after logout.
        return new IptvStore(RuntimeEnvironment.getApplication(), 5).getPlaylistChannels();
    }

    /** Adds the panel's M3U by URL under the name "Alice" (empty fields first); returns the add screen. */
    static AddPlaylistActivity addFromUrl(String url) {
        AddPlaylistActivity add = Robolectric.buildActivity(AddPlaylistActivity.class, tile(R.string.caption_load_m3u_playlists)).setup().get();
        add.findViewById(R.id.selector_file).performClick(); // the radio that shows the URL field
        // The first tap has both fields empty and must stop at the blank error on urlInput.
        add.findViewById(R.id.retry_button).performClick();
        assertEquals(add.getString(R.string.notice_blank), String.valueOf(add.urlInput.getError()));
        // urlInput takes the display name, which the saved account later reports as anyName.
        add.urlInput.setText("Alice");
        // The second tap finds only nameInput blank, so the error moves there.
        add.findViewById(R.id.retry_button).performClick();
        assertEquals(add.getString(R.string.notice_blank), String.valueOf(add.nameInput.getError()));
        // nameInput takes the playlist URL, and the third tap submits the form.
        add.nameInput.setText(url);
        add.findViewById(R.id.retry_button).performClick();
        return add;
    }

    /** Picks a local .m3u with the given text through the file chooser, then taps add. */
    static void pick(AddPlaylistActivity add, String text) throws Exception {
        // The file sits in the activity's cache directory and is overwritten on each call, so a
        // test can pick twice with different text.
        File file = new File(add.getCacheDir(), "tv.m3u");
        Files.write(file.toPath(), text.getBytes());
        add.findViewById(R.id.btn_select_file).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(pick, shadowOf(add).getNextStartedActivity()); // the chooser leaves the started list too
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the file's Uri back as the chooser's result, as if the user had chosen it.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        add.findViewById(R.id.retry_button).performClick();
    }

    @Test
    public void addsPlaylistFromUrl() throws Exception {
        StandInServer server = StandIns.start();
        String url = server.base + "/get.php?username=alice&password=secret1&type=m3u_plus";
        AddPlaylistActivity add = addFromUrl(url);
        assertEquals(PlaylistActivity.class.getName(), screen(StandIns.nextStarted(add)));
        // served holds paths without the base, so the base is cut off the URL before the lookup,
        // and the whole query string must match.
        assertTrue(server.served.contains(url.substring(server.base.length())));
        assertEquals("playlist", add.prefsHolder.getLoginType());
        UserAccount user = (UserAccount) add.fileChooser.getUsers().get(0);
        // The fields are joined with | so one assertion checks name, URL and type together.
        assertEquals("Alice|" + url + "|playlist", user.anyName + "|" + user.url + "|" + user.type);
        Channel first = (Channel) entries().get(0);
        assertEquals("World News|News|" + server.base + "/live/alice/secret1/101.ts", first.name + "|" + first.categoryId + "|" + first.streamId);
    }

    @Test
    public void addsPlaylistFromFile() throws Exception {
        StandIns.start();
        AddPlaylistActivity add = Robolectric.buildActivity(AddPlaylistActivity.class, tile(R.string.caption_load_m3u_playlists)).setup().get();
        // Grants the media-read permission to the app before any file is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO);
        // urlInput again carries the display name; nameInput stays empty because the file supplies
        // the entries.
        add.urlInput.setText("My list");
        // A playlist with only the header line has no entries and must produce the m_msg toast.
        pick(add, "#EXTM3U\n");
        assertTrue(StandIns.until(() -> add.getString(R.string.m_msg).equals(ShadowToast.getTextOfLatestToast())));
        // The commas inside the quoted tvg-name and in the title after group-title must not split
        // the name, so the stored entry keeps "Radio, One" whole.
        pick(add, "#EXTM3U\n#EXTINF:-1 tvg-name=\"Radio, One\" group-title=\"Music\",Radio, One\nhttp://127.0.0.1:1/one.mp3\n");
        assertEquals(PlaylistActivity.class.getName(), screen(StandIns.nextStarted(add)));
        Channel only = (Channel) entries().get(0);
        assertEquals("Radio, One|Music|http://127.0.0.1:1/one.mp3", only.name + "|" + only.categoryId + "|" + only.streamId);
    }

    @Test
    public void playlistHome() throws Exception {
        StandInServer server = StandIns.start();
        String live = server.base + "/live/alice/secret1/";
        // Adds the URL playlist and consumes the start it triggered.
        StandIns.nextStarted(addFromUrl(server.base + "/get.php?username=alice&password=secret1&type=m3u_plus"));
        // Remembers the entry count so the re-login at the end can be checked against it.
        int count = entries().size();
        Intent home = StartTest.launch();
        PlaylistActivity activity = Robolectric.buildActivity(PlaylistActivity.class, home).setup().get();
        // Home must show a non-empty date and the connected-signal icon.
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.dateText)).getText().length() > 0);
        assertEquals(R.drawable.ic_signal_wifi, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.connectImg)).getDrawable()).getCreatedFromResId());

        // btnDiscord opens the live TV list, and that screen is built from the recorded intent.
        activity.findViewById(R.id.btnDiscord).performClick();
        LiveTvActivity tv = Robolectric.buildActivity(LiveTvActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        StandIns.until(() -> tv.channelList.getChildCount() == 2);
        assertEquals("News", tv.items.get(0).name);
        // Tapping the second row leaves AppConfig's shared channel list pointing at channel 102
        // and starts the live player.
        tv.channelList.getChildAt(1).performClick();
        Intent player = shadowOf(tv).getNextStartedActivity();
        assertEquals(ExoPlayerLiveActivity.class.getName(), screen(player));
        assertEquals(live + "102.ts", ((Channel) config.AppConfig.channels.get(config.AppConfig.currentPosition)).streamId);
        // served is cleared so the next check proves the player itself requested stream 102.
        server.served.clear();
        Robolectric.buildActivity(ExoPlayerLiveActivity.class, player).setup();
        assertTrue(StandIns.until(() -> server.served.contains("/live/alice/secret1/102.ts")));

        activity.findViewById(R.id.btnInstagram).performClick();
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Waits for two movie rows. The first row plays 101 as a single item, passed in the
        // player_type and video_url extras.
        StandIns.until(() -> movies.movieList.getChildCount() == 2);
        movies.movieList.getChildAt(0).performClick();
        Intent play = shadowOf(movies).getNextStartedActivity();
        assertEquals("single|" + live + "101.ts", play.getStringExtra("player_type") + "|" + play.getStringExtra("video_url"));

        activity.findViewById(R.id.btnWeb).performClick();
        MultipleScreenActivity multi = Robolectric.buildActivity(MultipleScreenActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Tapping the first placeholder asks for a pick through FilterPlaylistActivity, whose
        // result is fed back by hand.
        multi.placeholderImage1.performClick();
        Intent pick = shadowOf(multi).getNextStartedActivityForResult().intent;
        FilterPlaylistActivity filter = Robolectric.buildActivity(FilterPlaylistActivity.class, pick).setup().get();
        StandIns.until(() -> filter.gridRecycler.getChildCount() > 0);
        filter.gridRecycler.getChildAt(0).performClick();
        // The filter's result intent is delivered to the multi-screen activity, which then
        // requests stream 101.
        shadowOf(multi).receiveResult(pick, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertTrue(StandIns.until(() -> server.served.contains("/live/alice/secret1/101.ts")));
        // Clears the recorded starts so each pass of the loop below reads only the screen its own
        // button opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The arrays are parallel: button i must open screens[i].
        int[] buttons = {R.id.btnTelegram, R.id.liveTV, R.id.btnAPK};
        Class<?>[] screens = {SettingActivity.class, NotificationsActivity.class, DownloadActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), screen(shadowOf(activity).getNextStartedActivity()));
        }

        activity.findViewById(R.id.btnFiles).performClick(); // logout, confirmed
        // Confirming the dialog logs out. The login type becomes none, the stored playlist is
        // emptied and the users list is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_reload_mobile).performClick();
        Intent users = shadowOf(activity).getNextStartedActivity();
        assertEquals("none", activity.accountManager.getLoginType());
        assertTrue(entries().isEmpty());

        // Builds the users list from the logout intent. A tap on a view in its first row, found by
        // a raw id, logs the saved playlist account back in.
        UsersListActivity list = Robolectric.buildActivity(UsersListActivity.class, users).setup().get();
        StandIns.until(() -> list.recyclerView.getChildCount() > 0);
        list.recyclerView.getChildAt(0).findViewById(2131428286).performClick();
        assertEquals(PlaylistActivity.class.getName(), screen(StandIns.nextStarted(list)));
        assertEquals("playlist", activity.accountManager.getLoginType());
        // The reloaded playlist must have as many entries as it had before logout.
        assertEquals(count, entries().size());
    }
}
