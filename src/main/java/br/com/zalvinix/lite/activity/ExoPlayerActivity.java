/*
 * Plays video in a landscape Media3 ExoPlayer screen. The "player_type" intent extra picks the
 * mode: "movie", "episodes", "single", "local" or "download". onCreate builds the data source
 * factory, player, media session, view and listeners in a fixed order. startPlayback then builds a
 * stream URI for the mode, picks a MediaSource by inferred content type and resumes from a saved
 * position. Episode mode shares AppConfig.episodes and AppConfig.currentEpisode with the playlist
 * and next-episode controls. Lifecycle callbacks toggle playWhenReady, key events map remote,
 * keyboard and gamepad keys to seeks, play/pause and a volume boost, and onDestroy saves progress
 * before releasing the player.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.DefaultTrackNameProvider;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.player.CustomPlayerView;
import br.com.zalvinix.lite.utils.Toasty;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import app.adapters.StreamListAdapter;
import base.BaseActivity;
import config.AppConfig;
import controls.BrightnessControl;
import app.database.StreamDatabase;
import app.dispatch.TaskDispatcher;
import app.iptv.IptvConnector;
import app.models.EpisodeData;
import app.network.ApiRequestFactory;
import app.playback.IptvPlayer;
import app.render.PlayerFactory;
import model.Movie;
import prefs.AppPreferences;
import app.iptv.IptvStore;
import session.SessionCallback;

import com.google.android.gms.internal.ads.Nc;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ExoPlayerActivity extends BaseActivity {
    /**
     * Identifies the movie in the "movie/" URL, in the "movie_seek" history entry and in the
     * recent-movies record; set only in movie mode.
     */
    public String movieId = "";
    /**
     * Extension appended after a dot in the movie URL; onCreate replaces it from the intent in
     * movie mode.
     */
    public String movieContainer = ".mp4";
    public String movieRating = "";
    public String moviePoster = "";
    /**
     * Shared by every instance and installed as the process-wide default CookieHandler, so cookies
     * set by the stream server persist across the HTTP requests the data sources make; its policy
     * is set in the static block at the end.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Back-key state: while either this flag or settingsVisible is true, the back key closes the
     * overlay instead of leaving the screen.
     */
    public boolean playlistVisible = false;
    /**
     * Created for the player's audio session in setLoudnessGain; the volume keys drive its target
     * gain and enabled state; released in onDestroy.
     */
    public LoudnessEnhancer loudnessEnhancer;
    public String videoUrl = "";
    /**
     * Used only in download mode; stays null if the AES/CTR instance cannot be created.
     */
    public Cipher cipher = null;
    public SecretKeySpec secretKey = null;
    /**
     * Raw bytes of these literals become the AES key and CTR IV for download mode.
     */
    public final byte[] keyBytes = "AES_KEY_16_BYTES".getBytes();
    public final byte[] ivBytes = "nstencryptiv1234".getBytes();
    public boolean isTvDevice;
    public String playerType = "";
    public ProgressBar loadingProgress;
    public LinearLayout episodesPanel;
    public AudioManager audioManager;
    public String title = "";
    public int watchTimeInSeconds = 0;
    public DefaultBandwidthMeter bandwidthEstimator;
    public IptvPlayer mediaSessionHelper;
    public boolean locked;
    public DataSource.Factory httpDataSourceFactory;
    public CountDownTimer hideTimer;
    public BatteryLevelReceiver batteryReceiver;
    /**
     * Sleep timeout in milliseconds, derived from AppConfig.sleepMinutes; for example 30 minutes
     * gives 30 × 60000 = 1,800,000.
     */
    public long idleTimeoutMillis;
    public int repeatMode = 1;
    public CustomPlayerView playerView;
    public ExoPlayer player;
    public PlayerEventListener playerListener;
    public AppPreferences preferences;
    public boolean inPictureInPicture = false;
    public StreamDatabase watchHistory;
    public ApiRequestFactory imageRequestManager;
    /**
     * Read by the TV back-key path, which hides a visible controller instead of finishing while
     * playback runs.
     */
    public boolean controllerVisible;
    public int pendingSeekCount = 1;
    public boolean settingsVisible = false;
    /**
     * Loudness boost step from 0 to 10 once the two volume readings in onKeyDown match; each step
     * adds 200 millibels of target gain, so step 10 means 2000 mB (20 dB).
     */
    public int volumeStep = 0;

    /**
     * Builds the HTTP-backed factory used for network playback. When z is true, the bandwidth
     * meter receives transfer events. DASH and SmoothStreaming pass false for their manifest
     * loads, so only chunk downloads feed the estimate. The preference user agent wins unless it
     * is empty, in which case Media3's default built from the package name is used. Redirects may
     * switch between http and https, and POST is kept across 302. Wrapping in
     * DefaultDataSource.Factory lets file, asset and content URIs play through the same factory.
     */
    public final DefaultDataSource.Factory createHttpFactory(boolean z) {
        DefaultBandwidthMeter transferListener = z ? bandwidthEstimator : null;
        // Re-installs the shared cookie manager in case something replaced the default handler
        // since onCreate.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        DefaultHttpDataSource.Factory options = new DefaultHttpDataSource.Factory();
        options.setUserAgent(preferences.getUserAgent().isEmpty() ? Util.getUserAgent(this, getPackageName()) : preferences.getUserAgent());
        options.setTransferListener(transferListener);
        options.setAllowCrossProtocolRedirects(true);
        options.setKeepPostFor302Redirects(true);
        return new DefaultDataSource.Factory(this, options);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The order below matters: preferences must exist before createHttpFactory reads the user
        // agent, the bandwidth meter before either data source factory, and the player before the
        // media session and view attach to it.
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_player_exo);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        EdgeToEdge.enable(this);

        View rootView = findViewById(R.id.parent);
        TaskDispatcher insetsListener = new TaskDispatcher(27);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        this.preferences = new AppPreferences(this, 3);
        this.watchHistory = new StreamDatabase(this);
        getApplicationContext().getSharedPreferences("androidx.multidex_js_helper", 0).edit();
        this.imageRequestManager = new ApiRequestFactory(this);
        this.isTvDevice = AppUtils.isTvDevice(this);
        // The intent must carry "player_type"; the equals calls below throw on a null value.
        // Episode mode reads nothing here because its titles and ids come from AppConfig.episodes.
        this.playerType = getIntent().getStringExtra("player_type");
        Intent intent = getIntent();
        if (this.playerType.equals("movie")) {
            this.movieId = intent.getStringExtra("movie_id");
            this.title = intent.getStringExtra("movie_title");
            this.movieContainer = intent.getStringExtra("movie_container");
            this.movieRating = intent.getStringExtra("movie_rating");
            this.moviePoster = intent.getStringExtra("movie_poster");
        } else if (this.playerType.equals("local") || this.playerType.equals("single") || this.playerType.equals("download")) {
            this.title = intent.getStringExtra("video_name");
            this.videoUrl = intent.getStringExtra("video_url");
        }
        this.loadingProgress = findViewById(R.id.exo_loading);
        this.episodesPanel = findViewById(R.id.layoutSeasons);
        this.episodesPanel.setVisibility(View.GONE);
        // Stored in a long because AppConfig.sleepMinutes is multiplied by a long literal, so
        // large minute counts do not overflow int.
        this.idleTimeoutMillis = AppConfig.sleepMinutes * 60000L;
        CookieHandler cookieHandler = CookieHandler.getDefault();
        final CookieManager cookieManager = ExoPlayerActivity.cookieManager;
        if (cookieHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Context applicationContext = getApplicationContext();
        // Built before the data source factories because both download and HTTP modes hand this
        // meter to them.
        this.bandwidthEstimator = new DefaultBandwidthMeter.Builder(applicationContext).build();

        if (this.playerType.equals("download")) {
            // Downloaded files are stored AES/CTR encrypted and decrypted while streaming
            if (this.cipher == null) {
                // Built only once, while no cipher exists yet. Mode 2 is Cipher.DECRYPT_MODE. If
                // getInstance fails, the error is logged and a null cipher is passed on below.
                this.secretKey = new SecretKeySpec(this.keyBytes, "AES");
                try {
                    this.cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    this.cipher.init(2, this.secretKey, new IvParameterSpec(this.ivBytes));
                } catch (Exception e) {
                    Log.e("ExoPlayerActivity", "Error onCreate mCipher: ", e);
                }
            }
            this.httpDataSourceFactory = new Nc(this.cipher, this.secretKey, new IvParameterSpec(this.ivBytes), this.bandwidthEstimator, 2);
        } else {
            // Metered factory, so progressive, HLS and chunk loads all update the bandwidth
            // estimate.
            this.httpDataSourceFactory = createHttpFactory(true);
        }

        // PlayerFactory supplies the extractors, renderers honouring the decoder preference, and
        // the track selector. The extractors only reach the default media source factory;
        // startPlayback sets its own MediaSource.
        DefaultExtractorsFactory extractorSet = PlayerFactory.createExtractorFactory();
        DefaultRenderersFactory d = PlayerFactory.createRendererFactory(this, this.preferences.getDecoderPreference());
        DefaultTrackSelector params = PlayerFactory.createTrackChooser(this);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this, d);
        builder.setTrackSelector(params);
        builder.setMediaSourceFactory(new DefaultMediaSourceFactory(this, extractorSet));
        this.player = builder.build();

        // Content type 3 is movie, usage 1 is media, capture policy 1 allows capture by all apps
        // and spatialization 0 is automatic. The true argument makes the player manage audio focus
        // itself.
        this.player.setAudioAttributes(new AudioAttributes.Builder().setContentType(3).setFlags(0).setUsage(1).setAllowedCapturePolicy(1).setSpatializationBehavior(0).build(), true);
        // Pauses when headphones are unplugged on phones; TVs keep playing.
        this.player.setHandleAudioBecomingNoisy(!this.isTvDevice);

        // Releases any earlier session helper before creating one, so two sessions never wrap the
        // same player.
        if (this.mediaSessionHelper != null) {
            this.mediaSessionHelper.release();
        }
        // Session creation errors are swallowed and leave mediaSessionHelper null; onDestroy
        // checks for null before releasing it.
        try {
            ExoPlayer pl = this.player;
            SessionCallback callbacks = new SessionCallback(1);
            Bundle sessionExtras = new Bundle();
            Bundle connectionHints = new Bundle();
            Iterator emptyIterator = ImmutableList.of().iterator();
            ImmutableList emptySequence = ImmutableList.of();
            IptvConnector source = new IptvConnector(new DataSourceBitmapLoader(this));
            this.mediaSessionHelper = new IptvPlayer(this, pl, emptySequence, emptySequence, emptySequence, callbacks, sessionExtras, connectionHints, source);
        } catch (Exception unused) {
        }
        this.playerView = findViewById(R.id.exoplayer);
        this.playerView.setPlayer(this.player);
        // Both buttons default to shown when the preference was never written.
        this.playerView.setShowVrButton(((SharedPreferences) this.preferences.preferences).getBoolean("ui_player_vr", true));
        this.playerView.setShowSubtitleButton(((SharedPreferences) this.preferences.preferences).getBoolean("ui_player_subtitle", true));
        this.playerView.setShowFastForwardButton(true);
        this.playerView.setShowRewindButton(true);
        this.playerView.setShowNextButton(false);
        this.playerView.setShowPreviousButton(false);
        // Touches do not hide the controller, and it shows itself automatically on playback state
        // changes.
        this.playerView.setControllerHideOnTouch(false);
        this.playerView.setControllerAutoShow(true);
        this.playerView.setBrightnessControl(new BrightnessControl(this));
        this.playerView.setControllerVisibilityListener(new ExoPlayerStateListener(this));
        View view = this.playerView;
        if (view != null) {
            try {
                PlayerControlView trackView = (PlayerControlView) view.findViewById(androidx.media3.ui.R.id.exo_controller);
                DefaultTrackNameProvider trackNameProvider = new DefaultTrackNameProvider(getResources());
                // The track name provider field is private, so it is replaced by reflection
                Field declaredField = PlayerControlView.class.getDeclaredField("trackNameProvider");
                declaredField.setAccessible(true);
                declaredField.set(trackView, trackNameProvider);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("PlayerUtils", "Failed to set custom track name provider", e);
            }
        }
        PlayerFactory.setupPlayerView(this, this.playerView);
        this.playerListener = new PlayerEventListener(this);
        this.player.addListener(this.playerListener);

        ImageView imageView = findViewById(R.id.battery_img);
        // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level as soon as
        // it registers. It is registered only on phones and unregistered in onDestroy.
        if (!this.isTvDevice) {
            this.batteryReceiver = new BatteryLevelReceiver(imageView, 0);
            registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.exo_remote_control).setOnClickListener(new ExoPlayerClickListener(this, 0));
        findViewById(R.id.exo_episodes).setOnClickListener(new ExoPlayerClickListener(this, 1));
        findViewById(R.id.img_player_lock).setOnClickListener(new ExoPlayerClickListener(this, 2));
        ImageView imageView2 = findViewById(R.id.exo_list_video);
        // Hides the playlist button on TV and wires it only on phones.
        if (this.isTvDevice) {
            if (imageView2.getVisibility() != View.GONE) {
                imageView2.setVisibility(View.GONE);
            }
        } else {
            imageView2.setOnClickListener(new ExoPlayerClickListener(this, 3));
        }
        // Only episode mode shows the next-episode button; the seasons panel starts hidden.
        if (this.playerType.equals("episodes")) {
            this.episodesPanel.setVisibility(View.GONE);
            this.episodesPanel.setOnClickListener(new ExoPlayerClickListener(this, 4));
            findViewById(R.id.exo_next_episode).setVisibility(View.VISIBLE);
            findViewById(R.id.exo_next_episode).setOnClickListener(new ExoPlayerClickListener(this, 5));
        }
        ImageView imageView3 = findViewById(R.id.exo_mini_player);
        // The mini-player button appears only on devices with the picture-in-picture feature that
        // are not TVs.
        if (hasPipFeature() && !this.isTvDevice) {
            imageView3.setVisibility(View.VISIBLE);
            imageView3.setOnClickListener(new ExoPlayerClickListener(this, 6));
        } else {
            imageView3.setVisibility(View.GONE);
        }
        // Called on the main thread here, so runOnUiThread runs the task immediately rather than
        // posting it.
        runOnUiThread(new ExoPlayerActivityTask(this, 0));
        if (this.isTvDevice) {
            // TVs have no lock button, so the locked flag that gates seek and pause keys stays at
            // its default there.
            findViewById(R.id.img_player_lock).setVisibility(View.GONE);
            // Switch every active delegate to night mode
            if (AppCompatDelegate.getDefaultNightMode() != 2) {
                AppCompatDelegate.setDefaultNightMode(2);
            }
        }

        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT < 26 || !hasPipFeature()) {
            return;
        }
        ExoPlayer current = this.player;
        if (current != null && current.isPlaying()) {
            enterPictureInPicture();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (isInPictureInPictureMode()){
            ExoPlayer current = this.player;
            if (current != null) {current.isPlaying();}
        } else {
            setPlaybackActive(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        setPlaybackActive(true);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        setPlaybackActive(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        setPlaybackActive(false);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);
        this.inPictureInPicture = isInPictureInPictureMode;
        PlayerView playerView2 = this.playerView;
        if (playerView2 != null) {
            if (isInPictureInPictureMode) {
                playerView2.hideController();
                this.playerView.setControllerAutoShow(false);
            } else {
                playerView2.setControllerAutoShow(true);
                this.playerView.showController();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer = this.hideTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BatteryLevelReceiver batteryLevelReceiver = this.batteryReceiver;
        if (batteryLevelReceiver != null) {
            unregisterReceiver(batteryLevelReceiver);
            this.batteryReceiver = null;
        }
        try {
            if (this.player != null && this.watchHistory != null && this.playerType.equals("movie") && this.player.getPlaybackState() != 4) {
                this.watchHistory.saveSeek("movie_seek", String.valueOf(this.player.getCurrentPosition()), String.valueOf(this.player == null || this.player.getDuration() <= 0L ? 0 : (int) ((this.player.getCurrentPosition() * 100L) / this.player.getDuration())), this.movieId, this.title);
            } else if (this.player != null && this.watchHistory != null && this.playerType.equals("episodes") && this.player.getPlaybackState() != 4) {
                this.watchHistory.saveSeek("epi_seek", String.valueOf(this.player.getCurrentPosition()), String.valueOf(this.player.getDuration() <= 0L ? 0 : (int) ((this.player.getCurrentPosition() * 100L) / this.player.getDuration())), ((EpisodeData) AppConfig.episodes.get(AppConfig.currentEpisode)).id, this.title);
            }
        } catch (Exception unused) {
        }
        // The close broadcast reads the audio session id, so it must run before the player is
        // released and nulled.
        if (this.player != null) {
            broadcastAudioSession(false);
            this.player.removeListener(this.playerListener);
            this.player.release();
            this.player = null;
        }
        IptvPlayer mediaSessionHelper2 = this.mediaSessionHelper;
        if (mediaSessionHelper2 != null) {
            mediaSessionHelper2.release();
            this.mediaSessionHelper = null;
        }
        if (this.loudnessEnhancer != null) {
            this.loudnessEnhancer.release();
            this.loudnessEnhancer = null;
        }
    }

    /**
     * PiP needs API 26 and the system feature; the SDK check also guards the PiP calls that
     * follow.
     */
    public final boolean hasPipFeature() {
        return Build.VERSION.SDK_INT >= 26 && getPackageManager().hasSystemFeature("android.software.picture_in_picture");
    }

    /**
     * The surface is sized to the video so the PiP window renders at native resolution. The ratio
     * is clamped between 100:239 and 239:100, the range the platform accepts for PiP. For example,
     * a 32:9 video (3.56) becomes 239/100, while 16:9 (1.78) is kept. Calling this while already
     * in PiP does nothing.
     */
    public final void enterPictureInPicture() {
        Rational rational;
        if (this.player == null || this.playerView == null || !hasPipFeature()) {
            Toasty.makeText(this, Boolean.TRUE, "O modo PiP não é suportado ou o player não está pronto.", 0);
        } else if (Build.VERSION.SDK_INT >= 26 && !isInPictureInPictureMode()) {
            ExoPlayer q = this.player;
            VideoSize videoSize = q.getVideoSize();
            if (videoSize != null) {
                View video = this.playerView.getVideoSurfaceView();
                if (video instanceof SurfaceView) {
                    SurfaceView surfaceView = (SurfaceView) video;
                    int width = videoSize.width;
                    if (width > 0) {
                        int height = videoSize.height;
                        if (height > 0) {
                            surfaceView.getHolder().setFixedSize(width, height);
                        }
                    }
                }
            }
            Rational rational2 = new Rational(239, 100);
            Rational rational3 = new Rational(100, 239);
            Rational y = AppUtils.getAspectRatio(videoSize);
            if (y.floatValue() > rational2.floatValue()) {
                rational = rational2;
            } else {
                rational = y.floatValue() < rational3.floatValue() ? rational3 : y;
            }
            enterPictureInPictureMode(ApiCompat.newPipParamsBuilder().setAspectRatio(rational).build());
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        ExoPlayer activePlayer = this.player;
        if (activePlayer == null) {
            return super.onKeyDown(i, keyEvent);
        }
        if (i != 0) {
            if (i == 4) {
                // Back closes an open overlay first. Otherwise phones leave the screen, and on TV
                // a visible controller is hidden before a second back press leaves.
                if (this.settingsVisible || this.playlistVisible) {
                    hideOverlays();
                    return true;
                } else if (!AppUtils.isTvDevice(this)) {
                    finish();
                    return true;
                } else {
                    ExoPlayer current = this.player;
                    if (current != null && current.isPlaying()) {
                        if (this.controllerVisible) {
                            this.playerView.hideController();
                            this.controllerVisible = false;
                            return true;
                        }
                        finish();
                        return true;
                    }
                    finish();
                    return true;
                }
            } else if (i != 62 && i != 66) {
                // Headset hook and media play/pause toggle even while locked.
                if (i == 79 || i == 85) {
                    togglePlayPause();
                    return true;
                } else if (!(i == 96 || i == 160)) {
                    if (i == 89 || i == 104) {
                        if (this.locked) {
                            return super.onKeyDown(i, keyEvent);
                        }
                        // Seeks 10 seconds backward; a locked screen passes the key on instead.
                        seekRelative(-10000L);
                        return true;
                    } else if (i == 90 || i == 105) {
                        if (this.locked) {
                            return super.onKeyDown(i, keyEvent);
                        }
                        seekRelative(10000L);
                        return true;
                    } else if (i != 108) {
                        // Select toggles, while dedicated play and pause keys set the state
                        // directly, so repeated presses do not flip it back.
                        if (i == 109 || i == 126 || i == 127) {
                            if (!(i == 126 || i == 127)) {
                                togglePlayPause();
                                return true;
                            } else if (i != 126) {
                                activePlayer.pause();
                                return true;
                            } else {
                                activePlayer.play();
                                return true;
                            }
                        }
                        switch (i) {
                            case 21:
                                if (this.locked) {
                                    return super.onKeyDown(i, keyEvent);
                                }
                                seekRelative(-10000L);
                                return true;
                            case 22:
                                if (this.locked) {
                                    return super.onKeyDown(i, keyEvent);
                                }
                                seekRelative(10000L);
                                return true;
                            case 23:
                                break;
                            case 24:
                            case 25:
                                // Repeat events of a held key do not raise the boost step; only
                                // the first press counts.
                                boolean volumeUp = i == 24;
                                boolean firstPress = keyEvent.getRepeatCount() == 0;
                                if (this.audioManager != null) {
                                    CustomPlayerView customPlayerView = this.playerView;
                                    if (customPlayerView != null) {
                                        // Cancels the pending hide so the volume overlay stays up
                                        // while keys are pressed; it is re-posted at the end.
                                        customPlayerView.removeCallbacks(customPlayerView.hideRunnable);
                                    }

                                    int q = AppUtils.getVolume(this, false, this.audioManager);
                                    int q_ = AppUtils.getVolume(this, true, this.audioManager);
                                    boolean z2 = q != 0;
                                    // The boost step resets whenever the two readings differ, so
                                    // lowering the stream volume clears any boost.
                                    if (q != q_) {
                                        this.volumeStep = 0;
                                    }
                                    LoudnessEnhancer enhancer = this.loudnessEnhancer;
                                    // Without an enhancer the step cannot rise, though down
                                    // presses still lower it.
                                    if (enhancer == null) {
                                        firstPress = false;
                                    }
                                    // At maximum volume the keys change the loudness boost instead of the stream volume
                                    if (q == q_ && (this.volumeStep != 0 || volumeUp)) {
                                        if (firstPress && volumeUp && this.volumeStep < 10) {
                                            this.volumeStep++;
                                        } else if (!volumeUp && this.volumeStep > 0) {
                                            this.volumeStep--;
                                        }
                                        if (enhancer != null) {
                                            try {
                                                enhancer.setTargetGain(this.volumeStep * 200);
                                                this.loudnessEnhancer.setEnabled(this.volumeStep > 0);
                                            } catch (Exception unused) {
                                            }
                                        }
                                        // Shows the reading plus the boost: a reading of 15 with
                                        // step 3 displays " 18".
                                        this.playerView.setCustomErrorMessage(" " + (q_ + this.volumeStep));
                                    } else {
                                        // Direction 1 raises and -1 lowers; flag 8 removes the
                                        // sound and vibration of the change.
                                        this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, volumeUp ? 1 : -1, 8);
                                        int q2 = AppUtils.getVolume(this, false, this.audioManager);
                                        // Counts volume-up presses that left the volume unchanged.
                                        // From the fifth in a row, the stream is raised again with
                                        // flag 9, which also shows the system volume UI, unless
                                        // the volume sits at the stream minimum (queried on API
                                        // 28+, 0 before).
                                        if (volumeUp && q == q2) {
                                            CustomPlayerView.volumeUpsInRow++;
                                        } else {
                                            CustomPlayerView.setVolumeUpsInRow(0);
                                        }
                                        if (CustomPlayerView.getVolumeUpsInRow() > 4) {
                                            AudioManager audioManager2 = this.audioManager;
                                            int b = Build.VERSION.SDK_INT >= 28 ? audioManager2.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;
                                            if (audioManager2.getStreamVolume(AudioManager.STREAM_MUSIC) != b) {
                                                this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 1, 9);
                                            } else {
                                                // A zero reading shows an empty label instead of "
                                                // 0".
                                                this.playerView.setCustomErrorMessage(q2 != 0 ? " " + q2 : "");
                                            }
                                        } else {
                                            this.playerView.setCustomErrorMessage(q2 != 0 ? " " + q2 : "");
                                        }
                                    }
                                    CustomPlayerView customPlayerView2 = this.playerView;
                                    if (customPlayerView2 != null) {
                                        // The icon state uses the reading taken before this press,
                                        // and highlighting marks an active boost. The overlay
                                        // hides 800 ms after the last press.
                                        customPlayerView2.setIconVolume(z2);
                                        this.playerView.setHighlight(this.volumeStep > 0);
                                        CustomPlayerView customPlayerView3 = this.playerView;
                                        customPlayerView3.postDelayed(customPlayerView3.hideRunnable, 800);
                                    }
                                }
                                return true;
                            default:
                                return super.onKeyDown(i, keyEvent);
                        }
                    }
                }
                if (this.locked) {
                    return super.onKeyDown(i, keyEvent);
                }
                togglePlayPause();
                return true;
            } else if (this.locked) {
                return super.onKeyDown(i, keyEvent);
            } else {
                togglePlayPause();
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Releasing back or volume down schedules the overlay hide after 800 ms.
        CustomPlayerView customPlayerView = this.playerView;
        if (customPlayerView == null) {
            return super.onKeyUp(i, keyEvent);
        }
        if (i == 4 || i == 25) {
            customPlayerView.postDelayed(customPlayerView.hideRunnable, 800);
        }
        return super.onKeyUp(i, keyEvent);
    }

    /**
     * The playlist takes precedence; only one overlay closes per call.
     */
    public final void hideOverlays() {
        if (this.playlistVisible) {
            showPlaylist(false);
        } else if (this.settingsVisible) {
            showSettingsPanel(false);
        }
    }

    /**
     * Only changes playWhenReady, so a paused-by-lifecycle player keeps its position and buffers.
     */
    public final void setPlaybackActive(boolean z) {
        try {
            if (this.player != null) {
                this.player.setPlayWhenReady(z);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The argument is the audio session id passed to the LoudnessEnhancer constructor, not a gain.
     * Non-positive ids are skipped because 0 means no session yet. Any previous enhancer is
     * released first. A new effect starts disabled until a volume key enables it. Failure leaves
     * the enhancer null, which stops the boost from rising.
     */
    public final void setLoudnessGain(int i) {
        try {
               if (i <= 0) {
               } else {
                   if (this.loudnessEnhancer != null) {
                       this.loudnessEnhancer.release();
                   }
                   this.loudnessEnhancer = new LoudnessEnhancer(i);
                   broadcastAudioSession(true);
               }
        } catch (Exception unused) {
            this.loudnessEnhancer = null;
        }
    }

    public final void seekRelative(long j) {
        try {
            if (this.player != null) {
                long currentPosition = this.player.getCurrentPosition();
                long duration = this.player.getDuration();
                // This value is C.TIME_UNSET, an unknown duration, for example before the media is
                // prepared; no seek happens then.
                if (duration == -9223372036854775807L) {
                } else {
                    // Clamps the target to the valid range: at 5,000 ms a −10,000 seek lands at 0,
                    // and at 95,000 ms of 100,000 a +10,000 seek lands at 100,000.
                    long max = Math.max(0L, Math.min(currentPosition + j, duration));
                    ExoPlayer n = this.player;
                    n.seekTo(n.getCurrentMediaItemIndex(), max);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Requires a non-null player; onKeyDown checks this before calling.
     */
    public final void togglePlayPause() {
        if (this.player.isPlaying()) {
            this.player.pause();
        } else {
            this.player.play();
        }
    }

    /**
     * Sends the standard audio-effect session broadcast so equalizer apps can attach to or detach
     * from this player's audio session; content type 1 marks movie content. Requires a live
     * player, and send failures are ignored.
     */
    public final void broadcastAudioSession(boolean z) {
        Intent intent = new Intent(z ? "android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION" : "android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION");
        ExoPlayer player = this.player;
        intent.putExtra("android.media.extra.AUDIO_SESSION", player.getAudioSessionId());
        intent.putExtra("android.media.extra.PACKAGE_NAME", getPackageName());
        if (z) {
            intent.putExtra("android.media.extra.CONTENT_TYPE", 1);
        }
        try {
            sendBroadcast(intent);
        } catch (Exception unused) {
        }
    }

    public final void startPlayback() {
        Uri parse;
        int i;
        MediaSource x2;
        // Network modes need a connection, and episode mode needs a non-empty list; otherwise a
        // toast explains why and nothing is loaded.
        if (this.playerType.equals("local") || this.playerType.equals("download") || AppUtils2.isInternetConnected(this)) {
            boolean equals = this.playerType.equals("episodes");
            ArrayList arrayList = AppConfig.episodes;
            if (!equals || !arrayList.isEmpty()) {
                TextView textView = (TextView) findViewById(R.id.exo_movie_name);
                String str = this.playerType;
                int c = -1;
                switch (str) {
                    case "single":
                        c = 0;
                        break;
                    case "episodes":
                        c = 1;
                        break;
                    case "local":
                        c = 2;
                        break;
                    case "movie":
                        c = 3;
                        break;
                    case "download":
                        c = 4;
                        break;
                    default:
                        break;
                }
                // Only the movie case of the switch is used; the other modes are tested again by
                // name below.
                if (c == 3) {
                    // Movie URL form: server, "movie/", username, password, then id, dot and
                    // container. The resume position comes from the "movie_seek" history entry.
                    parse = Uri.parse(this.preferences.getServerUrl("") + "movie/" + this.preferences.getUsername() + "/" + this.preferences.getPassword() + "/" + this.movieId + "." + this.movieContainer);
                    int i3 = this.watchHistory.getSeekPosition("movie_seek", this.movieId, this.title);
                    textView.setText(this.title);
                    Log.e("UrlVideo", String.valueOf(parse.getLastPathSegment()));
                    i = i3;
                } else if (this.playerType.equals("episodes")) {
                    String serverUrl = this.preferences.getServerUrl("");
                    String username = this.preferences.getUsername();
                    String password = this.preferences.getPassword();
                    // Episode URL form: server, "series/", username, password, then the current
                    // episode's id and extension. The episode title replaces the screen title.
                    parse = Uri.parse(serverUrl + "series/" + username + "/" + password + "/" + ((EpisodeData) arrayList.get(AppConfig.currentEpisode)).id + "." + ((EpisodeData) arrayList.get(AppConfig.currentEpisode)).extension);
                    EpisodeData episode = (EpisodeData) arrayList.get(AppConfig.currentEpisode);
                    int i4 = this.watchHistory.getSeekPosition("epi_seek", episode.id, episode.title);
                    this.title = episode.title;
                    textView.setText(this.title);
                    Log.e("UrlVideo", String.valueOf(parse.getLastPathSegment()));
                    i = i4;
                } else if (this.playerType.equals("local") || this.playerType.equals("single") || this.playerType.equals("download")) {
                    // Direct URL modes start from the beginning.
                    parse = Uri.parse(this.videoUrl);
                    i = 0;
                    textView.setText(this.title);
                } else {
                    textView.setText(this.title);
                    parse = null;
                    i = 0;
                }
                if (parse != null) {
                    int contentType = Util.inferContentType(parse);
                    MediaItem mediaItem = MediaItem.fromUri(parse);
                    // Downloaded files always play progressively through the download-mode
                    // factory, whatever their extension suggests.
                    if (this.playerType.equals("download")) {
                        DataSource.Factory http = this.httpDataSourceFactory;
                        x2 = new ProgressiveMediaSource.Factory(http).createMediaSource(mediaItem);
                    } else if (contentType != 0) {
                        if (contentType != 1) {
                            if (contentType != 2) {
                                if (contentType != 3) {
                                    if (contentType != 4) {
                                        DataSource.Factory http2 = this.httpDataSourceFactory;
                                        x2 = new ProgressiveMediaSource.Factory(http2).createMediaSource(mediaItem);
                                    } else {
                                        DataSource.Factory http4 = this.httpDataSourceFactory;
                                        x2 = new ProgressiveMediaSource.Factory(http4).createMediaSource(mediaItem);
                                    }
                                } else {
                                    x2 = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                                }
                            } else {
                                DataSource.Factory http5 = this.httpDataSourceFactory;
                                x2 = new HlsMediaSource.Factory(http5).createMediaSource(mediaItem);
                            }
                        } else {
                            DataSource.Factory http6 = this.httpDataSourceFactory;
                            DefaultSsChunkSource.Factory dVar = new DefaultSsChunkSource.Factory(http6);
                            DataSource.Factory httpDataSourceFactory = createHttpFactory(false);
                            x2 = new SsMediaSource.Factory(dVar, httpDataSourceFactory).createMediaSource(mediaItem);
                        }
                    } else {
                        DataSource.Factory http7 = this.httpDataSourceFactory;
                        DefaultDashChunkSource.Factory eVar7 = new DefaultDashChunkSource.Factory(http7);
                        DataSource.Factory httpDataSourceFactory2 = createHttpFactory(false);
                        x2 = new DashMediaSource.Factory(eVar7, httpDataSourceFactory2).createMediaSource(mediaItem);
                    }
                    // The enhancer needs the session id of the player that now owns the source.
                    // Seeking before prepare is allowed and makes loading start at the saved
                    // position.
                    this.player.setMediaSource(x2);
                    ExoPlayer player3 = this.player;
                    setLoudnessGain(player3.getAudioSessionId());
                    this.player.seekTo(this.player.getCurrentMediaItemIndex(), (long) i);
                    this.player.setPlayWhenReady(true);
                    this.player.prepare();
                    try {
                        if (this.watchHistory == null || !this.playerType.equals("movie")) {
                            return;
                        }
                        // Adds the movie to the "recent_movie" list, capped by the "movie_limit"
                        // preference (20 when unset); errors are ignored.
                        this.watchHistory.saveMovie("recent_movie", new Movie(this.title, this.movieId, this.moviePoster, this.movieRating, ""), ((SharedPreferences) this.preferences.preferences).getInt("movie_limit", 20));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                Toasty.makeText(this, Boolean.TRUE, getString(R.string.msg_episodes_not_found), 0);
                return;
            }
        } else {
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.msg_check_internet), 0);
            return;
        }
    }

    public final void playNextEpisode() {
        // Advances only when a later episode exists: with 5 episodes and index 4, the panel is
        // hidden and nothing plays.
        if (!this.playerType.equals("episodes") || AppConfig.currentEpisode >= AppConfig.episodes.size() - 1) {
            this.episodesPanel.setVisibility(8);
            return;
        }
        AppConfig.currentEpisode++;
        startPlayback();
    }

    /**
     * Opening shrinks the video with 100-pixel padding and fills the list from AppConfig.episodes
     * with the current episode selected and scrolled to. TV focuses the list for D-pad use.
     * Closing restores the padding and hides the list and touch area.
     */
    public final void showPlaylist(boolean z) {
        if (z) {
            this.playerView.hideController();
            this.playerView.setPadding(100, 100, 100, 100);
            this.playlistVisible = true;
            findViewById(R.id.close_playlist_touch_area).setVisibility(View.VISIBLE);
            findViewById(R.id.close_playlist_touch_area).setOnClickListener(new ExoPlayerClickListener(this, 7));
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.playlist_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            StreamListAdapter bVar = new StreamListAdapter(this, AppConfig.episodes, new ExoPlayerStateListener(this));
            recyclerView.setAdapter(bVar);
            recyclerView.scrollToPosition(AppConfig.currentEpisode);
            bVar.selectedIndex = AppConfig.currentEpisode;
            bVar.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            if (this.isTvDevice) {
                recyclerView.requestFocus();
                return;
            }
            return;
        }
        this.playerView.setPadding(0, 0, 0, 0);
        this.playlistVisible = false;
        findViewById(R.id.close_playlist_touch_area).setVisibility(8);
        findViewById(R.id.playlist_recycler_view).setVisibility(8);
    }

    public final void showSettingsPanel(boolean z) {
        // Opens only when playback is wanted and a video format is known, so audio-only or paused
        // streams get a toast instead. With no player, nothing happens. The panel shows video and
        // audio details from AppUtils.
        if (z) {
            ExoPlayer player2 = this.player;
            if (player2 != null) {
                boolean h = player2.getPlayWhenReady();
                ExoPlayer player3 = this.player;
                boolean z2 = player3.getVideoFormat() != null;
                if (!h || !z2) {
                    Toasty.makeText(this, Boolean.TRUE, getString(R.string.setting_msg_not_available), 0);
                } else {
                    this.playerView.hideController();
                    this.playerView.setPadding(100, 100, 100, 100);
                    this.settingsVisible = true;
                    findViewById(R.id.settingsLayoutContainer).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_playlist_touch_area).setVisibility(View.VISIBLE);
                    findViewById(R.id.close_playlist_touch_area).setOnClickListener(new ExoPlayerClickListener(this, 8));
                    findViewById(R.id.video_viewA).setOnClickListener(new ExoPlayerClickListener(this, 9));
                    if (this.isTvDevice) {
                        findViewById(R.id.video_viewA).requestFocus();
                    }
                    String k = AppUtils.getVideoInfo(this.player, false);
                    ((TextView) findViewById(R.id.video_info_text_view)).setText(k);
                    String j = AppUtils.getAudioInfo(this.player);
                    ((TextView) findViewById(R.id.audio_info_text_view)).setText(j);
                    return;
                }
            }
        } else {
            // Closing restores full-size video and hides both the panel and the shared touch area.
            this.playerView.setPadding(0, 0, 0, 0);
            this.settingsVisible = false;
            findViewById(R.id.close_playlist_touch_area).setVisibility(8);
            findViewById(R.id.settingsLayoutContainer).setVisibility(8);
        }
    }

    static {
        // Accepts cookies only when their domain matches the server that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
}
