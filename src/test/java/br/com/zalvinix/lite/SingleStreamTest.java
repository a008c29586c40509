/*
 * Robolectric tests for the single-URL flow, the single-stream home screen, and local videos from
 * MediaStore. Each test calls StandIns.start first; media builds the stream URL on the server
 * object's base, so the tests can check both the saved URL and the request path the server
 * recorded. The home and local screens share the login_type preference, and their buttons set it
 * to "none" on the way out.
 */
package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.StreamDatabase;
import app.model.SingleItem;
import br.com.zalvinix.lite.activity.*;
import config.AppConfig;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SingleStreamTest {
    static String media(StandInServer server) {
        return server.base + "/movie/alice/secret1/501.mp4";
    }

    @Test
    public void addsSingleStream() throws Exception {
        StandInServer server = StandIns.start();
        // Opened with the intent PlaylistTest.tile gives for the single-URL caption.
        AddSingleURLActivity add = Robolectric.buildActivity(AddSingleURLActivity.class, PlaylistTest.tile(R.string.caption_open_single_url)).setup().get();
        // Fields are checked in order: URL first, then name; the third click succeeds and saves.
        add.findViewById(R.id.retry_button).performClick();
        assertTrue(add.urlInput.getError() != null);
        add.urlInput.setText(media(server));
        add.findViewById(R.id.retry_button).performClick();
        assertTrue(add.nameInput.getError() != null);
        add.nameInput.setText("Fast Roads");
        add.findViewById(R.id.retry_button).performClick();
        assertEquals(SingleStreamActivity.class.getName(), PlaylistTest.screen(StandIns.nextStarted(add)));
        // Saving also switches the login type to "single_stream".
        assertEquals("single_stream", add.prefsHolder.getLoginType());
        SingleItem saved = (SingleItem) new StreamDatabase(add).getSingles().get(0);
        assertEquals("Fast Roads|" + media(server), saved.name + "|" + saved.url);
    }

    @Test
    public void singleStreamHome() throws Exception {
        StandInServer server = StandIns.start();
        // Stores one single stream and sets the login type, so launch routes to the single-stream
        // home.
        new StreamDatabase(RuntimeEnvironment.getApplication()).insertSingle(new SingleItem("", "Fast Roads", media(server)));
        RuntimeEnvironment.getApplication().getSharedPreferences("androidx.multidex_sp_helper", 0).edit().putString("login_type", "single_stream").commit();
        Intent home = StartTest.launch();
        assertEquals(SingleStreamActivity.class.getName(), PlaylistTest.screen(home));
        AppConfig.showAdOnHome = AppConfig.npaAdsEnabled = true; // the ad stand-ins load nothing
        SingleStreamActivity single = Robolectric.buildActivity(SingleStreamActivity.class, home).setup().get();
        // Set back to false right after setup so these ad flags do not stay on after this test.
        AppConfig.showAdOnHome = AppConfig.npaAdsEnabled = false;
        // The list must show the one saved stream before its row is clicked.
        StandIns.until(() -> single.streamList.getChildCount() == 1);
        single.streamList.getChildAt(0).performClick();
        Intent play = shadowOf(single).getNextStartedActivity();
        assertEquals("single|Fast Roads", play.getStringExtra("player_type") + "|" + play.getStringExtra("video_name"));
        Robolectric.buildActivity(ExoPlayerActivity.class, play).setup();
        // Building the player from that intent must request the stored movie path.
        assertTrue(StandIns.until(() -> server.served.contains("/movie/alice/secret1/501.mp4")));

        int[] buttons = {R.id.more_layout, R.id.recent_layout, R.id.search_layout, R.id.reload_layout};
        Class<?>[] screens = {SettingActivity.class, NotificationsActivity.class, DownloadActivity.class, SelectPlayerActivity.class};
        // buttons and screens are parallel arrays: clicking button i must start screen i.
        for (int i = 0; i < buttons.length; i++) {
            single.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), PlaylistTest.screen(shadowOf(single).getNextStartedActivity()));
        }
        // After these buttons the login type reads "none".
        assertEquals("none", single.getSharedPreferences("androidx.multidex_sp_helper", 0).getString("login_type", ""));
    }

    @Test
    public void localVideos() throws Exception {
        StandIns.start();
        Intent open = PlaylistTest.tile(R.string.caption_local_storage);
        // The video permission is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        Uri[] rows = new Uri[3];
        // Three videos are inserted, but the list below expects two rows.
        String[][] videos = {{"holiday.mp4", "video/mp4"}, {"party.avi", "video/x-msvideo"}, {"clip.mkv", "video/x-matroska"}};
        for (int i = 0; i < 3; i++) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.Video.Media.DISPLAY_NAME, videos[i][0]);
            v.put(MediaStore.Video.Media.MIME_TYPE, videos[i][1]);
            rows[i] = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        }
        AppConfig.interstitialOnStart = AppConfig.nonPersonalizedAds = true;
        LocalStorageActivity local = Robolectric.buildActivity(LocalStorageActivity.class, open).setup().get();
        AppConfig.interstitialOnStart = AppConfig.nonPersonalizedAds = false;
        assertEquals("videos", local.getSharedPreferences("androidx.multidex_sp_helper", 0).getString("login_type", ""));
        StandIns.until(() -> local.fileList.getChildCount() == 2);
        assertEquals(2, local.files.size());
        // Child 1 is the .avi file named party.
        local.fileList.getChildAt(1).performClick();
        Intent play = shadowOf(local).getNextStartedActivity();
        assertEquals("local", play.getStringExtra("player_type"));
        assertTrue(play.getStringExtra("video_name").startsWith("party"));
        assertTrue(play.getStringExtra("video_url").endsWith(".avi"));
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, play).setup().get();
        // The player's current media item must carry the exact URL from the intent.
        assertEquals(play.getStringExtra("video_url"), player.player.getCurrentMediaItem().localConfiguration.uri.toString());

        local.findViewById(R.id.btnClose).performClick();
        // Close starts an ACTION_PICK for a result; answering with the first inserted row
        // (holiday.mp4) starts a player for an .mp4 URL.
        Intent pick = shadowOf(local).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(local).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(rows[0]));
        Intent picked = shadowOf(local).getNextStartedActivity();
        assertEquals("local", picked.getStringExtra("player_type"));
        assertTrue(picked.getStringExtra("video_url").endsWith(".mp4"));

        local.findViewById(R.id.btnMenu).performClick();
        assertEquals(SelectPlayerActivity.class.getName(), PlaylistTest.screen(shadowOf(local).getNextStartedActivity()));
        // The menu button leads to the player picker and resets the login type to "none".
        assertEquals("none", local.getSharedPreferences("androidx.multidex_sp_helper", 0).getString("login_type", ""));
    }
}
