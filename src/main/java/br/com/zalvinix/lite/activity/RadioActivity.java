/*
 * Keeps one ExoPlayer and a selection held statically in AppConfig (radioList, selectedIndex,
 * radioPlaying) that the loader, list taps and control buttons all act on. onCreate resets that
 * state, wires the four button kinds and the two receivers, then posts the station load.
 * playChannel turns the selected station into a stream URL and hands it to startPlayback, which
 * takes audio focus before playing. changeStation moves the index and replays, and onDestroy gives
 * focus back the same way it was taken and releases the player.
 */
package br.com.zalvinix.lite.activity;

import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.iptv.IptvStore;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import config.AppConfig;
import model.Channel;
import prefs.AppPreferences;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

/**
 * Radio screen: the panel's radio stations (DeferredTask 12 runs LoadTask2 mode 2) in a list; a tap plays one
 * (DispatchClickListener 13). The bar under the list closes the screen, plays or pauses, and steps
 * to the next or previous station. Playback pauses on a phone call or when audio focus is lost,
 * and stops when the headphones are unplugged.
 */
public class RadioActivity extends BaseActivity {

    /**
     * Shared by every instance; with this policy it only keeps cookies set by the server the
     * request went to.
     */
    public static final CookieManager cookieManager = new CookieManager();

    public ExoPlayer player;
    public ProgressDialog progressDialog;
    public final ArrayList items = new ArrayList();
    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView stationName;
    public ImageView playButton;
    public IptvStore helper;
    public AppPreferences settings;
    public AudioManager audioManager;
    public AudioFocusListener focusListener;
    public AudioFocusRequest focusRequest;
    public RadioReceiver phoneReceiver;
    public RadioReceiver noisyReceiver;

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        this.settings = new AppPreferences(this, 3);
        this.helper = new IptvStore(this, 5);
        this.progressDialog = new ProgressDialog(this, Boolean.TRUE);
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.focusListener = new AudioFocusListener(this);
        this.player = new ExoPlayer.Builder(this).build();
        // Station list and selection live statically in AppConfig, so a previous visit's stations
        // and playing flag are cleared before this screen loads its own.
        AppConfig.radioList.clear();
        AppConfig.selectedIndex = 0;
        AppConfig.radioPlaying = false;

        this.recyclerView = findViewById(R.id.rv_radio);
        // 1 is LinearLayoutManager.VERTICAL, giving a top-to-bottom list that is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.emptyView = findViewById(R.id.tv_radio_empty);
        this.stationName = findViewById(R.id.tv_radio_name);
        this.playButton = findViewById(R.id.iv_radio_play);
        // Button kinds: 0 close, 1 play or pause, 2 next, 3 previous.
        findViewById(R.id.iv_radio_close).setOnClickListener(new RadioButtonClickListener(this, 0));
        this.playButton.setOnClickListener(new RadioButtonClickListener(this, 1));
        findViewById(R.id.iv_radio_next).setOnClickListener(new RadioButtonClickListener(this, 2));
        findViewById(R.id.iv_radio_previous).setOnClickListener(new RadioButtonClickListener(this, 3));

        this.phoneReceiver = new RadioReceiver(this, 0);
        // Phone-state broadcasts go to RadioReceiver kind 0. Both receivers are unregistered in
        // onDestroy.
        ContextCompat.registerReceiver(this, this.phoneReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        this.noisyReceiver = new RadioReceiver(this, 1);
        ContextCompat.registerReceiver(this, this.noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), ContextCompat.RECEIVER_EXPORTED);

        // Posting defers the load until after onCreate has returned, when all the views above are
        // already in place.
        new Handler(Looper.getMainLooper()).post(new DeferredTask(12, this));
    }

    /** Shows the empty text when there is no station, the list otherwise. */
    public final void updateEmptyView() {
        this.emptyView.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
        this.recyclerView.setVisibility(this.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The first station is selected, not yet playing. */
    public final void onRadiosLoaded() {
        // Uses selectedIndex, which onCreate set to 0; nothing is playing yet.
        this.stationName.setText(((Channel) AppConfig.radioList.get(AppConfig.selectedIndex)).getName());
    }

    /** Plays AppConfig.radioList at AppConfig.selectedIndex. */
    public final void playChannel() {
        Channel station = (Channel) AppConfig.radioList.get(AppConfig.selectedIndex);
        String url;
        // For playlist logins the stream id is the URL itself. Otherwise the URL is built from the
        // stored panel login: server S, user a, password b and stream id 7 give S +
        // "live/a/b/7.ts".
        if (this.settings.getLoginType().equals("playlist")) {
            url = station.getStreamId();
        } else {
            url = this.settings.getServerUrl("") + "live/" + this.settings.getUsername() + "/" + this.settings.getPassword() + "/" + station.getStreamId() + ".ts";
        }
        this.stationName.setText(station.getName());
        this.player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        this.player.prepare();
        startPlayback();
    }

    public final void startPlayback() {
        // With nothing loaded, playChannel loads the selected station and calls back here. By then
        // the player holds one item, so the second call goes on to play.
        if (this.player.getMediaItemCount() == 0) {
            playChannel();
            return;
        }
        // AudioFocusRequest exists from API 26 on. The request is kept in focusRequest so
        // onDestroy can abandon that same request; older versions use the listener call with the
        // music stream and full gain.
        if (Build.VERSION.SDK_INT >= 26) {
            this.focusRequest = ApiCompat.newAudioFocusRequestBuilder().setOnAudioFocusChangeListener(this.focusListener).build();
            ApiCompat.requestAudioFocus(this.audioManager, this.focusRequest);
        } else {
            this.audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        this.player.play();
        // radioPlaying and the button icon are kept in step with the player here and in
        // pausePlayback and stopPlayback.
        AppConfig.radioPlaying = true;
        this.playButton.setImageResource(androidx.media3.ui.R.drawable.exo_icon_pause);
    }

    public final void pausePlayback() {
        // Pausing keeps the loaded item, so the next startPlayback resumes the same station.
        this.player.pause();
        AppConfig.radioPlaying = false;
        this.playButton.setImageResource(androidx.media3.ui.R.drawable.exo_icon_play);
    }

    public final void stopPlayback() {
        // Unlike pause, stop moves the player to its idle state.
        this.player.stop();
        AppConfig.radioPlaying = false;
        this.playButton.setImageResource(androidx.media3.ui.R.drawable.exo_icon_play);
    }

    /** Steps to the next (or previous) station, wrapping at both ends, and plays it. */
    public final void changeStation(boolean next) {
        int size = AppConfig.radioList.size();
        if (size == 0) {
            Toast.makeText(this, getString(R.string.ma_11), Toast.LENGTH_SHORT).show();
            return;
        }
        // Adding size before the modulo keeps the backward step non-negative, since Java's % keeps
        // the sign of the left side. With 5 stations, next from 4 gives 0, and previous from 0
        // gives (0 - 1 + 5) % 5 = 4.
        AppConfig.selectedIndex = next ? (AppConfig.selectedIndex + 1) % size : (AppConfig.selectedIndex - 1 + size) % size;
        playChannel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.phoneReceiver);
        unregisterReceiver(this.noisyReceiver);
        // A non-null focusRequest means focus was taken through the API 26 path, so it is
        // abandoned the same way.
        if (this.focusRequest != null) {
            ApiCompat.abandonAudioFocus(this.audioManager, this.focusRequest);
        } else {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
        this.player.release();
        // Cleared so AppConfig no longer reports playback once the screen is gone.
        AppConfig.radioPlaying = false;
    }
}
