package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.zalvinix.lite.activity.RadioActivity;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RadioDownloadsTest {
    static void playing(RadioActivity radio, String id) {
        String path = "/live/alice/secret1/" + id + ".ts";
        assertEquals(StandIns.server.base + path, radio.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(StandIns.until(() -> StandIns.server.served.contains(path) && radio.player.isPlaying()));
    }

    @Test
    public void radioPlaysPausesStepsAndPausesForACall() throws Exception {
        Activity home = StandIns.home();
        View tile = home.findViewById(R.id.stokedlayout);
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, StandIns.nextStarted(home)).setup().get();
        RecyclerView list = radio.findViewById(R.id.rv_radio);
        StandIns.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        SearchFilterTest.tapRow(list, 1);
        playing(radio, "402");
        radio.playButton.performClick();
        assertTrue(StandIns.until(() -> !radio.player.isPlaying()));
        radio.playButton.performClick();
        StandIns.until(() -> radio.player.isPlaying());
        System.out.println("DBG state " + radio.player.getPlaybackState() + " pwr " + radio.player.getPlayWhenReady() + " pos " + radio.player.getCurrentPosition() + " sup " + radio.player.getPlaybackSuppressionReason() + " cfg " + config.AppConfig.radioPlaying);
        assertTrue(StandIns.until(() -> radio.player.isPlaying()));
        radio.findViewById(R.id.iv_radio_next).performClick();
        playing(radio, "401");
        radio.findViewById(R.id.iv_radio_previous).performClick();
        playing(radio, "402");

        radio.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        StandIns.until(() -> !radio.player.getPlayWhenReady());
        System.out.println("DBG after bc " + radio.player.isPlaying() + " " + radio.player.getPlayWhenReady());
        radio.phoneReceiver.onReceive(radio, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        System.out.println("DBG after direct " + radio.player.isPlaying() + " " + radio.player.getPlayWhenReady());
        assertTrue(StandIns.until(() -> !radio.player.getPlayWhenReady()));
        radio.findViewById(R.id.iv_radio_close).performClick();
        assertTrue(radio.isFinishing());
    }
}
