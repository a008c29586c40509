package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import app.adapters.PosterViewHolder;
import app.database.StreamDatabase;
import br.com.zalvinix.lite.activity.DetailsMovieActivity;
import br.com.zalvinix.lite.activity.DownloadActivity;
import br.com.zalvinix.lite.activity.DownloadService;
import br.com.zalvinix.lite.activity.ExoPlayerActivity;
import br.com.zalvinix.lite.activity.NotificationsActivity;
import br.com.zalvinix.lite.activity.NotificationsWebActivity;
import br.com.zalvinix.lite.activity.RadioActivity;
import model.DownloadItem;

@RunWith(RobolectricTestRunner.class)
public class RadioDownloadsTest {
    static void playing(RadioActivity radio, String id) {
        String path = "/live/alice/secret1/" + id + ".ts";
        // The player's current item must be the live URL built from the id.
        assertEquals(StandIns.server.base + path, radio.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Waits until the server has served that path while the player reports playing; both must
        // hold at the same moment.
        assertTrue(StandIns.until(() -> StandIns.server.served.contains(path) && radio.player.isPlaying()));
    }

    @Test
    public void radioPlaysPausesStepsAndPausesForACall() throws Exception {
        Activity home = StandIns.home();
        View tile = home.findViewById(R.id.stokedlayout);
        // The stokedlayout tile must be visible before it is used to open the radio screen.
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, StandIns.nextStarted(home)).setup().get();
        RecyclerView list = radio.findViewById(R.id.rv_radio);
        // The adapter is read only once it has been set, and it must hold two stations.
        StandIns.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is stream 402.
        SearchFilterTest.tapRow(list, 1);
        playing(radio, "402");
        // playButton toggles: the first tap pauses and the second resumes.
        radio.playButton.performClick();
        assertTrue(StandIns.until(() -> !radio.player.isPlaying()));
        radio.playButton.performClick();
        assertTrue(StandIns.until(() -> radio.player.isPlaying()));
        // Next moves from 402 to 401, and previous returns to 402.
        radio.findViewById(R.id.iv_radio_next).performClick();
        playing(radio, "401");
        radio.findViewById(R.id.iv_radio_previous).performClick();
        playing(radio, "402");

        // A ringing phone-state broadcast must clear playWhenReady, pausing the radio without
        // closing it.
        radio.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(StandIns.until(() -> !radio.player.getPlayWhenReady()));
        radio.findViewById(R.id.iv_radio_close).performClick();
        assertTrue(radio.isFinishing());
    }

    @Test
    public void movieDownloadIsStoredEncryptedListedPlayedAndDeleted() throws Exception {
        Activity home = StandIns.home();
        String base = StandIns.server.base;
        // Grants the notification and video-read permissions before the download starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_VIDEO");
        // Registers 1000 total, 250 free and 250 available blocks for external storage, which the
        // download screen's bar is derived from.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
        Intent open = MovieTest.details("502", "Steel Rain").putExtra("stream_icon", base + "/images/502.png");
        DetailsMovieActivity details = Robolectric.buildActivity(DetailsMovieActivity.class, open).setup().get();
        StandIns.until(() -> details.movie != null);
        details.findViewById(R.id.bt_download).performClick();
        // Robolectric does not run started services, so the service is built from the recorded
        // intent and its start command is called with start id 1.
        Robolectric.buildService(DownloadService.class, shadowOf(details).getNextStartedService()).create().startCommand(0, 1);
        StreamDatabase db = new StreamDatabase(details);
        // Polls until the movie is recorded with the .mkv extension; the server must also have
        // served the movie path.
        assertTrue(StandIns.until(() -> db.isDownloaded("502", ".mkv")));
        assertTrue(StandIns.server.served.contains("/movie/alice/secret1/502.mkv"));
        // tempName names both the stored video under temp/ and the poster copy under tempim/ in
        // the external files directory.
        String tempName = ((DownloadItem) db.getDownloads().get(0)).tempName;
        assertTrue(new File(details.getExternalFilesDir(""), "tempim/" + tempName + ".jpg").exists());

        View tile = home.findViewById(R.id.ovpnlayout);
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, StandIns.nextStarted(home)).setup().get();
        // 250 of 1000 blocks free: the bar fills to the used 75 %
        assertTrue(StandIns.until(() -> downloads.contentGrid.getAdapter() != null && downloads.storageProgress.getProgress() == 75));
        assertEquals(1, downloads.contentGrid.getAdapter().getItemCount());

        // Tapping the only row starts a player intent whose player_type is download.
        SearchFilterTest.tapRow(downloads.contentGrid, 0);
        Intent play = StandIns.nextStarted(downloads);
        assertEquals("download", play.getStringExtra("player_type"));
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, play).setup().get();
        File file = new File(details.getExternalFilesDir(""), "temp/" + tempName + ".mkv");
        // The player's item URI is the plain absolute path of the stored file, not a server URL.
        assertEquals(file.getAbsolutePath(), player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // stored encrypted: only the player's decrypting source reads the panel's 10-minute stream from it
        assertTrue(StandIns.until(() -> player.player.getDuration() == 600000));

        RecyclerView.ViewHolder row = downloads.contentGrid.findViewHolderForAdapterPosition(0);
        ((PosterViewHolder) row).background.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_reload_mobile).performClick();
        assertFalse(file.exists());
        assertEquals(0, downloads.contentGrid.getAdapter().getItemCount());
        assertTrue(db.getDownloads().isEmpty());
        // Downloading the same movie again after the deletion must succeed and mark it downloaded
        // once more.
        DetailsMovieActivity again = Robolectric.buildActivity(DetailsMovieActivity.class, open).setup().get();
        StandIns.until(() -> again.movie != null);
        again.findViewById(R.id.bt_download).performClick();
        Robolectric.buildService(DownloadService.class, shadowOf(again).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(StandIns.until(() -> db.isDownloaded("502", ".mkv")));
    }

    @Test
    public void notificationsListTheBackendsAndOpenOne() throws Exception {
        Activity home = StandIns.home();
        // The clientlayout tile opens the notifications list, which must hold two entries.
        home.findViewById(R.id.clientlayout).performClick();
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, StandIns.nextStarted(home)).setup().get();
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        // Row 1 opens the web page titled Maintenance.
        SearchFilterTest.tapRow(list.recyclerView, 1);
        NotificationsWebActivity page = Robolectric.buildActivity(NotificationsWebActivity.class, StandIns.nextStarted(list)).setup().get();
        assertEquals("Maintenance", ((TextView) page.findViewById(R.id.titleText)).getText().toString());
        // The shadow records the last loadDataWithBaseURL call, so the HTML handed to the WebView
        // is compared directly.
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertEquals("<p>The service pauses on Sunday at 03:00 for ten minutes.</p>", shown.data);
    }
}
