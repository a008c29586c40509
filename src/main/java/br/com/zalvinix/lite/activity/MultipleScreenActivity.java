/*
 * Plays up to four live streams at once in a landscape grid, one ExoPlayer per slot, each with its
 * own placeholder, loading bar, mute icon, error counter and filter launcher. onCreate reads the
 * saved preferences and the intent and builds one shared metered data source factory. It then lays
 * out the grid, starts the intent's stream on slot 1, or shows a menu dialog. playOnPlayerN builds
 * a fresh muted player for its slot. setActivePlayerVolume lets exactly one slot be heard.
 * handlePlayerErrorN retries a failing slot five times before tearing it down. A static
 * CookieManager is installed as the process-wide cookie handler.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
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
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.render.PlayerFactory;
import callbacks.ActivationCallback;
import app.ui.DialogStyler;
import app.dialog.DialogHelper;
import prefs.AppPreferences;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Slot k (1 to 4) uses playerK, placeholderImageK, loadingBarK, muteIconK, errorCountK and
 * filterLauncherK. Listener objects for that slot receive the zero-based index k - 1.
 */
public class MultipleScreenActivity extends AppCompatActivity {

    /**
     * Static, so every instance of this activity and every data source built here share one cookie
     * store. Its policy is set once in the static block when the class loads.
     */
    public static final CookieManager cookieManager = new CookieManager();

    /**
     * Holds a bandwidth meter, not a data source factory. It is built in onCreate and attached as
     * a transfer listener only by createHttpDataSourceFactory(true).
     */
    public DefaultBandwidthMeter defaultDataSourceFactory;
    /**
     * Built once in onCreate with the meter attached. createMediaSource reads it for segments and
     * progressive loads, so it must be set before any playOnPlayerN call.
     */
    public DefaultDataSource.Factory httpDataSourceFactory;
    /**
     * Created in onCreate before createHttpDataSourceFactory runs, because that method reads the
     * stored user agent from it.
     */
    public AppPreferences session;
    /**
     * Set from AppUtils.isTvDevice. When true, the players keep playing when audio becomes noisy,
     * for example when headphones are unplugged.
     */
    public boolean isTablet;
    public ImageView muteIcon1, muteIcon2, muteIcon3, muteIcon4;
    public ImageView placeholderImage1, placeholderImage2, placeholderImage3, placeholderImage4;
    public ProgressBar loadingBar1, loadingBar2, loadingBar3, loadingBar4;
    /**
     * Keeps "0" unless the activity starts in player mode, where it is overwritten by the intent's
     * stream_id extra.
     */
    public String streamId = "0";
    /**
     * Boxed and always read through Boolean.TRUE.equals, so a null value behaves as false.
     */
    public Boolean isPlayerMode = false;

    /**
     * A slot's field is null until playOnPlayerN fills it. It is set back to null when that slot
     * is replaced or torn down after repeated errors.
     */
    public ExoPlayer player1;
    public ExoPlayer player2;
    public ExoPlayer player3;
    public ExoPlayer player4;

    /**
     * Per-slot error counters, read and bumped only by the matching handlePlayerErrorN. They cap
     * at 5 before a teardown.
     */
    public int errorCount1 = 0;
    public int errorCount2 = 0;
    public int errorCount3 = 0;
    public int errorCount4 = 0;

    /**
     * Registered in a field initializer so registration happens during construction, before the
     * activity reaches STARTED, which the Activity Result API requires. The listener gets index 0
     * here and 1, 2, 3 for launchers 2 to 4.
     */
    public final ActivityResultLauncher<Intent> filterLauncher1 = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultipleScreenResultListener(this, 0));

    public final ActivityResultLauncher<Intent> filterLauncher2 = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultipleScreenResultListener(this, 1));

    public final ActivityResultLauncher<Intent> filterLauncher3 = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultipleScreenResultListener(this, 2));

    public final ActivityResultLauncher<Intent> filterLauncher4 = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultipleScreenResultListener(this, 3));

    // Picks the media source by the stream's content type
    public final MediaSource createMediaSource(final Uri uri) {
        MediaSource mediaSource;
        final MediaItem mediaItem = MediaItem.fromUri(uri);
        // Util.inferContentType maps the URI to a C.CONTENT_TYPE value: 0 DASH, 1 SmoothStreaming,
        // 2 HLS, 3 RTSP, 4 other. For example, a path ending in .m3u8 gives 2, .mpd gives 0 and an
        // rtsp scheme gives 3.
        final int contentType = Util.inferContentType(uri);
        if (contentType != 0) {
            if (contentType == 1) {
                final DefaultDataSource.Factory process = this.httpDataSourceFactory;
                // For SmoothStreaming, chunks load through the shared metered factory. The
                // manifest loads through a fresh unmetered factory from
                // createHttpDataSourceFactory(false), which also reinstalls the cookie handler if
                // needed.
                final DefaultSsChunkSource.Factory includedStreams = new DefaultSsChunkSource.Factory(process);
                final DefaultDataSource.Factory process2 = this.createHttpDataSourceFactory(false);
                mediaSource = new SsMediaSource.Factory(includedStreams, process2).createMediaSource(mediaItem);
            }
            else if (contentType != 2) {
                if (contentType != 3) {
                    if (contentType != 4) {
                        // Any type value not matched above falls here and, like type 4, becomes a
                        // progressive source over the shared metered factory.
                        final DefaultDataSource.Factory process3 = this.httpDataSourceFactory;
                        mediaSource = new ProgressiveMediaSource.Factory(process3).createMediaSource(mediaItem);
                    }
                    else {
                        final DefaultDataSource.Factory process4 = this.httpDataSourceFactory;
                        mediaSource = new ProgressiveMediaSource.Factory(process4).createMediaSource(mediaItem);
                    }
                }
                else {
                    // RTSP sources bring their own transport, so no data source factory is passed.
                    mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                }
            }
            else {
                final DefaultDataSource.Factory additionalHeaders = this.httpDataSourceFactory;
                // HLS playlists and segments both load through the shared metered factory.
                mediaSource = new HlsMediaSource.Factory(additionalHeaders).createMediaSource(mediaItem);
            }
        }
        else {
            final DefaultDataSource.Factory process5 = this.httpDataSourceFactory;
            // DASH uses the same split as SmoothStreaming: metered factory for chunks, unmetered
            // fresh factory for the manifest.
            final DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(process5);
            final DefaultDataSource.Factory process6 = this.createHttpDataSourceFactory(false);
            mediaSource = new DashMediaSource.Factory(dashChunkSourceFactory, process6).createMediaSource(mediaItem);
        }
        return mediaSource;
    }

    public final DefaultDataSource.Factory createHttpDataSourceFactory(final boolean b) {
        final DefaultBandwidthMeter defaultDataSourceFactory;
        // A true argument attaches the activity's bandwidth meter. A false argument leaves the
        // transfer listener null, so loads through that factory add no bandwidth samples.
        if (b) {
            defaultDataSourceFactory = this.defaultDataSourceFactory;
        }
        else {
            defaultDataSourceFactory = null;
        }
        // Every call makes the shared static manager the process-wide CookieHandler. Building a
        // DASH or SmoothStreaming source later therefore keeps its cookies.
        if (CookieHandler.getDefault() != MultipleScreenActivity.cookieManager) {
            CookieHandler.setDefault(MultipleScreenActivity.cookieManager);
        }
        final DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        String userAgent;
        // An empty stored user agent falls back to Util.getUserAgent, which builds a default agent
        // string from the package name. Any non-empty stored value is sent as it is.
        if (this.session.getUserAgent().isEmpty()) {
            userAgent = Util.getUserAgent(this, getPackageName());
        }
        else {
            userAgent = this.session.getUserAgent();
        }
        httpFactory.setUserAgent(userAgent);
        httpFactory.setTransferListener(defaultDataSourceFactory);
        // Lets redirects switch between http and https, which DefaultHttpDataSource refuses by
        // default.
        httpFactory.setAllowCrossProtocolRedirects(true);
        // Keeps a POST request as POST when the server answers 302, instead of the default switch
        // to GET.
        httpFactory.setKeepPostFor302Redirects(true);
        // Wrapping the HTTP factory in DefaultDataSource.Factory lets the same factory also open
        // file, asset and content URIs, while network URIs go to httpFactory.
        return new DefaultDataSource.Factory(this, httpFactory);
    }

    public final String buildStreamUrl(final String s) {
        String s2;
        // For the playlist login type the argument comes back untouched. For any other type it is
        // treated as a stream id and placed into a path.
        if (this.session.getLoginType().equals("playlist")) {
            return s;
        }
        // When the is_xui preference check passes, the path has no "live/" segment. Example with
        // user u, password p and id 42: server URL + "u/p/42" + live extension, versus server URL
        // + "live/u/p/42" + live extension in the other branch.
        if (DialogStyler.prefEquals((SharedPreferences)this.session.preferences, "is_xui", true, Boolean.TRUE)) {
            s2 = this.session.getServerUrl("") + this.session.getUsername() + "/" + this.session.getPassword() + "/" + s + this.session.getLiveExtension();
        }
        else {
            s2 = this.session.getServerUrl("") + "live/" + this.session.getUsername() + "/" + this.session.getPassword() + "/" + s + this.session.getLiveExtension();
        }
        return s2;
    }

    public final void launchFilter(final int n) {
        Intent intent;
        // The playlist login type opens FilterPlaylistActivity; every other login type opens
        // FilterActivity.
        if (this.session.getLoginType().equals("playlist")) {
            intent = new Intent((Context)this, (Class)FilterPlaylistActivity.class);
        }
        else {
            intent = new Intent((Context)this, (Class)FilterActivity.class);
        }
        // n is 1-based. Values outside 1 to 4 build the intent but launch nothing. The chosen
        // launcher decides which slot index its result listener receives.
        if (n == 1) {
            this.filterLauncher1.launch(intent);
        }
        else if (n == 2) {
            this.filterLauncher2.launch(intent);
        }
        else if (n == 3) {
            this.filterLauncher3.launch(intent);
        }
        else if (n == 4) {
            this.filterLauncher4.launch(intent);
        }
    }

    /**
     * n is the id of a view made INVISIBLE and n2 the id of a view made GONE. imageView is shown
     * again, while progressBar and imageView2 are hidden.
     */
    public final void removePlayer(final ExoPlayer exoPlayer, final ProgressBar progressBar, final ImageView imageView, final int n, final int n2, final ImageView imageView2) {
        if (exoPlayer != null) {
            // Any exception from pausing, stopping or releasing is swallowed, so the view reset
            // below runs even if the player is already released.
            try {
                final ExoPlayer player = exoPlayer;
                player.setPlayWhenReady(false);
                player.stop();
                player.release();
            } catch (final Exception ex) {
            }
        }
        // The loading bar is hidden and the placeholder shown so the slot looks empty again, then
        // a "Removed" toast confirms it.
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        this.findViewById(n).setVisibility(View.INVISIBLE);
        this.findViewById(n2).setVisibility(View.GONE);
        imageView2.setVisibility(View.GONE);
        Toast.makeText((Context)this, (CharSequence)"Removed", Toast.LENGTH_LONG).show();
    }

    public final void playOnPlayer1(final String s) {
        // A null or empty URL is a no-op: the slot keeps its current player and views.
        if (s != null && !s.isEmpty()) {
            this.placeholderImage1.setVisibility(View.GONE);
            // The previous player is released before a new one is built, so each slot holds at
            // most one live ExoPlayer and its decoders are freed first.
            if (this.player1 != null) {
                this.player1.setPlayWhenReady(false);
                this.player1.stop();
                this.player1.release();
                this.player1 = null;
            }
            final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            final CaptioningManager captioningManager = (CaptioningManager)this.getSystemService("captioning");
            // With system captions off, text tracks flagged default (C.SELECTION_FLAG_DEFAULT,
            // value 1) are not auto-selected, so subtitles stay hidden unless chosen.
            if (!captioningManager.isEnabled()) {
                final DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setIgnoredTextSelectionFlags(1);
                trackSelector.setParameters(parametersBuilder.build());
            }
            final Locale locale = captioningManager.getLocale();
            // Subtitles in the captioning locale are preferred, as an ISO 639-2 code; for example,
            // a Portuguese locale gives "por".
            if (locale != null) {
                final DefaultTrackSelector.Parameters.Builder languageBuilder = trackSelector.buildUponParameters();
                languageBuilder.setPreferredTextLanguage(locale.getISO3Language());
                trackSelector.setParameters(languageBuilder.build());
            }
            final DefaultExtractorsFactory extractorsFactory = PlayerFactory.createExtractorFactory();
            final DefaultRenderersFactory renderersFactory = PlayerFactory.createRendererFactory(this, this.session.getDecoderPreference());
            // The buffer durations run 15000 ≥ 10000 ≥ 5000 ≥ 3000 ≥ 0; the builder checks them.
            final DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            // Arguments are min 10000, max 15000, startup 3000 and after-rebuffer 5000 ms.
            // Playback starts once 3 s is buffered, or 5 s after a stall, and loading keeps 10 to
            // 15 s ahead.
            final DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(10000, 15000, 3000, 5000).build();
            final Context applicationContext = this.getApplicationContext();
            // Initial bandwidth estimates keyed by network type
            final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(applicationContext).build();
            final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setLoadControl(loadControl);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setMediaSourceFactory(new DefaultMediaSourceFactory(this, extractorsFactory));
            this.player1 = playerBuilder.build();
            // Audio-becoming-noisy handling is turned off when isTablet is true and on otherwise.
            this.player1.setHandleAudioBecomingNoisy(!this.isTablet);
            final PlayerView playerView = this.findViewById(R.id.player_view1);
            playerView.setPlayer(this.player1);
            playerView.setUseController(true);
            playerView.requestFocus();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // 1 is C.VIDEO_SCALING_MODE_SCALE_TO_FIT, matching the view's fit resize mode.
            this.player1.setVideoScalingMode(1);
            // The listener is added before setMediaSource and prepare, so events and errors from
            // the very first load reach it.
            this.player1.addListener(new MultiPlayerListener(this, 0));
            this.player1.setMediaSource(this.createMediaSource(Uri.parse(s)));
            this.player1.prepare();
            this.player1.setPlayWhenReady(true);
            // Every slot starts muted; sound comes only through setActivePlayerVolume, which keeps
            // at most one slot audible.
            this.player1.setVolume(0.0f);
            // In player mode slot 1 is unmuted at once and its mute icon updated; the other three
            // slots are muted by this call as well.
            if (Boolean.TRUE.equals(this.isPlayerMode)) {
                this.setActivePlayerVolume(1);
            }
        }
    }

    /**
     * Builds a player for slot 2 the same way as playOnPlayer1, bound to player_view2 and listener
     * index 1.
     */
    public final void playOnPlayer2(final String s) {
        if (s != null && !s.isEmpty()) {
            this.placeholderImage2.setVisibility(View.GONE);
            if (this.player2 != null) {
                this.player2.setPlayWhenReady(false);
                this.player2.stop();
                this.player2.release();
                this.player2 = null;
            }
            final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            final CaptioningManager captioningManager = (CaptioningManager)this.getSystemService("captioning");
            if (!captioningManager.isEnabled()) {
                final DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setIgnoredTextSelectionFlags(1);
                trackSelector.setParameters(parametersBuilder.build());
            }
            final Locale locale = captioningManager.getLocale();
            if (locale != null) {
                final DefaultTrackSelector.Parameters.Builder languageBuilder = trackSelector.buildUponParameters();
                languageBuilder.setPreferredTextLanguage(locale.getISO3Language());
                trackSelector.setParameters(languageBuilder.build());
            }
            final DefaultExtractorsFactory extractorsFactory = PlayerFactory.createExtractorFactory();
            final DefaultRenderersFactory renderersFactory = PlayerFactory.createRendererFactory(this, this.session.getDecoderPreference());
            final DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            final DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(10000, 15000, 3000, 5000).build();
            final Context applicationContext = this.getApplicationContext();
            // Initial bandwidth estimates keyed by network type
            final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(applicationContext).build();
            final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setLoadControl(loadControl);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setMediaSourceFactory(new DefaultMediaSourceFactory(this, extractorsFactory));
            this.player2 = playerBuilder.build();
            this.player2.setHandleAudioBecomingNoisy(!this.isTablet);
            final PlayerView playerView = this.findViewById(R.id.player_view2);
            playerView.setPlayer(this.player2);
            playerView.setUseController(true);
            playerView.requestFocus();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            this.player2.setVideoScalingMode(1);
            this.player2.addListener(new MultiPlayerListener(this, 1));
            this.player2.setMediaSource(this.createMediaSource(Uri.parse(s)));
            this.player2.prepare();
            this.player2.setPlayWhenReady(true);
            // Unlike slot 1, this slot stays muted even in player mode until
            // setActivePlayerVolume(2) is called.
            this.player2.setVolume(0.0f);
        }
    }

    /**
     * Builds a player for slot 3 the same way as playOnPlayer1, bound to player_view3 and listener
     * index 2.
     */
    public final void playOnPlayer3(final String s) {
        if (s != null && !s.isEmpty()) {
            this.placeholderImage3.setVisibility(View.GONE);
            if (this.player3 != null) {
                this.player3.setPlayWhenReady(false);
                this.player3.stop();
                this.player3.release();
                this.player3 = null;
            }
            final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            final CaptioningManager captioningManager = (CaptioningManager)this.getSystemService("captioning");
            if (!captioningManager.isEnabled()) {
                final DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setIgnoredTextSelectionFlags(1);
                trackSelector.setParameters(parametersBuilder.build());
            }
            final Locale locale = captioningManager.getLocale();
            if (locale != null) {
                final DefaultTrackSelector.Parameters.Builder languageBuilder = trackSelector.buildUponParameters();
                languageBuilder.setPreferredTextLanguage(locale.getISO3Language());
                trackSelector.setParameters(languageBuilder.build());
            }
            final DefaultExtractorsFactory extractorsFactory = PlayerFactory.createExtractorFactory();
            final DefaultRenderersFactory renderersFactory = PlayerFactory.createRendererFactory(this, this.session.getDecoderPreference());
            final DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            final DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(10000, 15000, 3000, 5000).build();
            final Context applicationContext = this.getApplicationContext();
            // Initial bandwidth estimates keyed by network type
            final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(applicationContext).build();
            final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setLoadControl(loadControl);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setMediaSourceFactory(new DefaultMediaSourceFactory(this, extractorsFactory));
            this.player3 = playerBuilder.build();
            this.player3.setHandleAudioBecomingNoisy(!this.isTablet);
            final PlayerView playerView = this.findViewById(R.id.player_view3);
            playerView.setPlayer(this.player3);
            playerView.setUseController(true);
            playerView.requestFocus();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            this.player3.setVideoScalingMode(1);
            this.player3.addListener(new MultiPlayerListener(this, 2));
            this.player3.setMediaSource(this.createMediaSource(Uri.parse(s)));
            this.player3.prepare();
            this.player3.setPlayWhenReady(true);
            // Slot 3 stays muted until setActivePlayerVolume(3) is called.
            this.player3.setVolume(0.0f);
        }
    }

    /**
     * Builds a player for slot 4 the same way as playOnPlayer1, bound to player_view4 and listener
     * index 3.
     */
    public final void playOnPlayer4(final String s) {
        if (s != null && !s.isEmpty()) {
            this.placeholderImage4.setVisibility(View.GONE);
            if (this.player4 != null) {
                this.player4.setPlayWhenReady(false);
                this.player4.stop();
                this.player4.release();
                this.player4 = null;
            }
            final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            final CaptioningManager captioningManager = (CaptioningManager)this.getSystemService("captioning");
            if (!captioningManager.isEnabled()) {
                final DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setIgnoredTextSelectionFlags(1);
                trackSelector.setParameters(parametersBuilder.build());
            }
            final Locale locale = captioningManager.getLocale();
            if (locale != null) {
                final DefaultTrackSelector.Parameters.Builder languageBuilder = trackSelector.buildUponParameters();
                languageBuilder.setPreferredTextLanguage(locale.getISO3Language());
                trackSelector.setParameters(languageBuilder.build());
            }
            final DefaultExtractorsFactory extractorsFactory = PlayerFactory.createExtractorFactory();
            final DefaultRenderersFactory renderersFactory = PlayerFactory.createRendererFactory(this, this.session.getDecoderPreference());
            final DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
            final DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(10000, 15000, 3000, 5000).build();
            final Context applicationContext = this.getApplicationContext();
            // Initial bandwidth estimates keyed by network type
            final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(applicationContext).build();
            final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory);
            playerBuilder.setTrackSelector(trackSelector);
            playerBuilder.setLoadControl(loadControl);
            playerBuilder.setBandwidthMeter(bandwidthMeter);
            playerBuilder.setMediaSourceFactory(new DefaultMediaSourceFactory(this, extractorsFactory));
            this.player4 = playerBuilder.build();
            this.player4.setHandleAudioBecomingNoisy(!this.isTablet);
            final PlayerView playerView = this.findViewById(R.id.player_view4);
            playerView.setPlayer(this.player4);
            playerView.setUseController(true);
            playerView.requestFocus();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            this.player4.setVideoScalingMode(1);
            this.player4.addListener(new MultiPlayerListener(this, 3));
            this.player4.setMediaSource(this.createMediaSource(Uri.parse(s)));
            this.player4.prepare();
            this.player4.setPlayWhenReady(true);
            // Slot 4 stays muted until setActivePlayerVolume(4) is called.
            this.player4.setVolume(0.0f);
        }
    }

    /**
     * resourceId is a 1-based slot number: that slot's player gets volume 1 and every other
     * existing player gets 0. Example: 2 with slots 1 and 2 playing gives volumes 0 and 1. Any
     * value outside 1 to 4 mutes all slots.
     */
    public final void setActivePlayerVolume(int resourceId) {
        if (this.player1 != null)
            this.player1.setVolume((float) (resourceId == 1 ? 1 : 0));
        if (this.player2 != null)
            this.player2.setVolume((float) (resourceId == 2 ? 1 : 0));
        if (this.player3 != null)
            this.player3.setVolume((float) (resourceId == 3 ? 1 : 0));
        if (this.player4 != null)
            this.player4.setVolume((float) (resourceId == 4 ? 1 : 0));

        // Icons are derived from each player's actual volume after the change, not from
        // resourceId. An empty slot always shows the off icon.
        ImageView muteIcon = this.muteIcon1;
        ExoPlayer player = this.player1;
        int iconRes;
        if (player == null) {
            iconRes = R.drawable.ic_volume_off;
        } else {
            // The exact comparison with 1.0F holds because setVolume above only ever stores
            // exactly 0 or 1.
            iconRes = player.getVolume() == 1.0F ? R.drawable.ic_volume_up : R.drawable.ic_volume_off;
        }
        muteIcon.setImageResource(iconRes);
        muteIcon = this.muteIcon2;
        player = this.player2;
        if (player == null) {
            iconRes = R.drawable.ic_volume_off;
        } else {
            iconRes = player.getVolume() == 1.0F ? R.drawable.ic_volume_up : R.drawable.ic_volume_off;
        }

        muteIcon.setImageResource(iconRes);
        muteIcon = this.muteIcon3;
        player = this.player3;
        if (player == null) {
            iconRes = R.drawable.ic_volume_off;
        } else {
            iconRes = player.getVolume() == 1.0F ? R.drawable.ic_volume_up : R.drawable.ic_volume_off;
        }

        muteIcon.setImageResource(iconRes);
        muteIcon = this.muteIcon4;
        player = this.player4;
        if (player == null) {
            iconRes = R.drawable.ic_volume_off;
        } else {
            iconRes = player.getVolume() == 1.0F ? R.drawable.ic_volume_up : R.drawable.ic_volume_off;
        }

        muteIcon.setImageResource(iconRes);
    }

    public final void setScreenLayout(final int n) {
        // 1 shows only the top row. 2 shows both rows but hides the containers of items 3 and 4. 3
        // shows item 3 but not 4. 4 shows item 4 but not 3.
        if (n == 1) {
            this.findViewById(R.id.ll_top_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.ll_bottom_row).setVisibility(View.GONE);
        }
        else if (n == 2) {
            this.findViewById(R.id.ll_top_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.ll_bottom_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.fl_player_item4_container).setVisibility(View.GONE);
            this.findViewById(R.id.fl_player_item3_container).setVisibility(View.GONE);
        }
        else if (n == 3) {
            this.findViewById(R.id.ll_top_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.ll_bottom_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.fl_player_item4_container).setVisibility(View.GONE);
            this.findViewById(R.id.fl_player_item3_container).setVisibility(View.VISIBLE);
        }
        else if (n == 4) {
            this.findViewById(R.id.ll_top_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.ll_bottom_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.fl_player_item4_container).setVisibility(View.VISIBLE);
            this.findViewById(R.id.fl_player_item3_container).setVisibility(View.GONE);
        }
        else {
            // Every other value, including the default 5 read in onCreate, shows all four
            // containers.
            this.findViewById(R.id.ll_top_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.ll_bottom_row).setVisibility(View.VISIBLE);
            this.findViewById(R.id.fl_player_item4_container).setVisibility(View.VISIBLE);
            this.findViewById(R.id.fl_player_item3_container).setVisibility(View.VISIBLE);
        }
        // On TV-type devices, focus is moved to slot 1's remove button so D-pad navigation has a
        // starting point after the layout changes.
        if (AppUtils.isTvDevice(this)) {
            this.findViewById(R.id.remove_player_button1).requestFocus();
        }
    }

    public static void handlePlayerError1(final MultipleScreenActivity activity) {
        // Trace: errors one to five raise errorCount1 from 0 to 5, each showing "k/5" and
        // scheduling a retry. The sixth error finds 5, tears the slot down and sets the counter to
        // 1, so a later run gets four retries.
        if (activity.errorCount1 < 5) {
            ++activity.errorCount1;
            Toast.makeText((Context)activity, (CharSequence)("Playback error - " + activity.errorCount1 + "/5 "), Toast.LENGTH_SHORT).show();
            // The retry runs 3000 ms later on the main looper, so the player is not rebuilt inside
            // the error callback. PlayerUrlReporter receives the activity and index 1.
            new Handler(Looper.getMainLooper()).postDelayed(new PlayerUrlReporter(activity, 1), 3000L);
        }
        else {
            activity.errorCount1 = 1;
            // Releases and clears player1 so the slot counts as empty for setActivePlayerVolume
            // and the lifecycle methods.
            if (activity.player1 != null) {
                activity.player1.setPlayWhenReady(false);
                activity.player1.stop();
                activity.player1.release();
                activity.player1 = null;
            }
            // Hides the spinner and the player view and shows the placeholder again, making the
            // slot look empty.
            activity.loadingBar1.setVisibility(View.GONE);
            activity.placeholderImage1.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.remove_player_button1).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.player_view1).setVisibility(View.GONE);
            Toast.makeText((Context)activity, (CharSequence)"Player 1 error!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same retry and teardown cycle as handlePlayerError1, using errorCount2 and slot 2's views;
     * the delayed PlayerUrlReporter gets index 3.
     */
    public static void handlePlayerError2(final MultipleScreenActivity activity) {
        if (activity.errorCount2 < 5) {
            ++activity.errorCount2;
            Toast.makeText((Context)activity, (CharSequence)("Playback error - " + activity.errorCount2 + "/5 "), Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new PlayerUrlReporter(activity, 3), 3000L);
        }
        else {
            activity.errorCount2 = 1;
            if (activity.player2 != null) {
                activity.player2.setPlayWhenReady(false);
                activity.player2.stop();
                activity.player2.release();
                activity.player2 = null;
            }
            activity.loadingBar2.setVisibility(View.GONE);
            activity.placeholderImage2.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.remove_player_button2).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.player_view2).setVisibility(View.GONE);
            Toast.makeText((Context)activity, (CharSequence)"Player 2 Erro!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same retry and teardown cycle as handlePlayerError1, using errorCount3 and slot 3's views;
     * the delayed PlayerUrlReporter gets index 0.
     */
    public static void handlePlayerError3(final MultipleScreenActivity activity) {
        if (activity.errorCount3 < 5) {
            ++activity.errorCount3;
            Toast.makeText((Context)activity, (CharSequence)("Playback error - " + activity.errorCount3 + "/5 "), Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new PlayerUrlReporter(activity, 0), 3000L);
        }
        else {
            activity.errorCount3 = 1;
            if (activity.player3 != null) {
                activity.player3.setPlayWhenReady(false);
                activity.player3.stop();
                activity.player3.release();
                activity.player3 = null;
            }
            activity.loadingBar3.setVisibility(View.GONE);
            activity.placeholderImage3.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.remove_player_button3).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.player_view3).setVisibility(View.GONE);
            Toast.makeText((Context)activity, (CharSequence)"Player 3 Erro!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same retry and teardown cycle as handlePlayerError1, using errorCount4 and slot 4's views;
     * the delayed PlayerUrlReporter gets index 2.
     */
    public static void handlePlayerError4(final MultipleScreenActivity activity) {
        if (activity.errorCount4 < 5) {
            ++activity.errorCount4;
            Toast.makeText((Context)activity, (CharSequence)("Playback error - " + activity.errorCount4 + "/5 "), Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new PlayerUrlReporter(activity, 2), 3000L);
        }
        else {
            activity.errorCount4 = 1;
            if (activity.player4 != null) {
                activity.player4.setPlayWhenReady(false);
                activity.player4.stop();
                activity.player4.release();
                activity.player4 = null;
            }
            activity.loadingBar4.setVisibility(View.GONE);
            activity.placeholderImage4.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.remove_player_button4).setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.player_view4).setVisibility(View.GONE);
            Toast.makeText((Context)activity, (CharSequence)"Player 4 Erro!", Toast.LENGTH_SHORT).show();
        }
    }

    static {
        // Runs once when the class loads, before any instance installs the manager.
        // ACCEPT_ORIGINAL_SERVER only stores cookies whose domain matches the host that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // 128 is FLAG_KEEP_SCREEN_ON, so the display stays on while streams play without user
        // input.
        this.getWindow().addFlags(128);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // 0 is SCREEN_ORIENTATION_LANDSCAPE, which the grid of four players is laid out for.
        this.setRequestedOrientation(0);
        this.setContentView(R.layout.activity_multi_screen);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        this.isTablet = AppUtils.isTvDevice(this);
        this.session = new AppPreferences(this, 3);
        final Intent intent = this.getIntent();
        // A missing is_player extra yields false, so the activity opens in grid mode.
        this.isPlayerMode = intent.getBooleanExtra("is_player", false);
        if (Boolean.TRUE.equals(this.isPlayerMode)) {
            // A missing stream_id extra in player mode leaves streamId null.
            this.streamId = intent.getStringExtra("stream_id");
        }
        final Context applicationContext = this.getApplicationContext();
        // Initial bandwidth estimates keyed by network type
        this.defaultDataSourceFactory = new DefaultBandwidthMeter.Builder(applicationContext).build();
        // The meter is built on the line above first, so this factory, passed true, reports its
        // transfers to it.
        this.httpDataSourceFactory = this.createHttpDataSourceFactory(true);
        // createHttpDataSourceFactory on the line above already installs the shared static manager
        // as the process-wide default, and this check keeps it the active one.
        if (CookieHandler.getDefault() != MultipleScreenActivity.cookieManager) {
            CookieHandler.setDefault(MultipleScreenActivity.cookieManager);
        }
        // Views are looked up before the branch below because playOnPlayer1 hides
        // placeholderImage1 and setActivePlayerVolume updates the mute icons; without this, they
        // would be null there.
        this.placeholderImage1 = this.findViewById(R.id.placeholder_image1);
        this.placeholderImage2 = this.findViewById(R.id.placeholder_image2);
        this.placeholderImage3 = this.findViewById(R.id.placeholder_image3);
        this.placeholderImage4 = this.findViewById(R.id.placeholder_image4);
        this.muteIcon1 = this.findViewById(R.id.icon_mute1);
        this.muteIcon2 = this.findViewById(R.id.icon_mute2);
        this.muteIcon3 = this.findViewById(R.id.icon_mute3);
        this.muteIcon4 = this.findViewById(R.id.icon_mute4);
        this.loadingBar1 = this.findViewById(R.id.progress_bar_1);
        this.loadingBar2 = this.findViewById(R.id.progress_bar_2);
        this.loadingBar3 = this.findViewById(R.id.progress_bar_3);
        this.loadingBar4 = this.findViewById(R.id.progress_bar_4);
        if (Boolean.TRUE.equals(this.isPlayerMode)) {
            // The saved screen_data value picks the layout, and a missing value gives 5, meaning
            // all four slots. In player mode the intent's stream then starts on slot 1.
            this.setScreenLayout(((SharedPreferences)this.session.preferences).getInt("screen_data", 5));
            this.playOnPlayer1(this.buildStreamUrl(this.streamId));
        }
        else if (DialogStyler.prefEquals((SharedPreferences)this.session.preferences, "is_screen", true, Boolean.TRUE)) {
            // When the is_screen preference check passes outside player mode, no layout is applied
            // here. A menu dialog is shown instead, with an ActivationCallback built from 26 and
            // this activity.
            DialogHelper.showMenuDialog(this, new ActivationCallback(26, this));
        }
        else {
            this.setScreenLayout(((SharedPreferences)this.session.preferences).getInt("screen_data", 5));
        }
        // Click listeners take indices 0 to 3 for the placeholders and 4 to 7 for the remove
        // buttons. Long clicks on the remove buttons use 0 to 3.
        this.placeholderImage1.setOnClickListener(new MultipleScreenClickListener(this, 0));
        this.placeholderImage2.setOnClickListener(new MultipleScreenClickListener(this, 1));
        this.placeholderImage3.setOnClickListener(new MultipleScreenClickListener(this, 2));
        this.placeholderImage4.setOnClickListener(new MultipleScreenClickListener(this, 3));
        this.findViewById(R.id.remove_player_button1).setOnClickListener(new MultipleScreenClickListener(this, 4));
        this.findViewById(R.id.remove_player_button2).setOnClickListener(new MultipleScreenClickListener(this, 5));
        this.findViewById(R.id.remove_player_button3).setOnClickListener(new MultipleScreenClickListener(this, 6));
        this.findViewById(R.id.remove_player_button4).setOnClickListener(new MultipleScreenClickListener(this, 7));

        this.findViewById(R.id.remove_player_button1).setOnLongClickListener(new MultipleScreenLongClickListener(this, 0));
        this.findViewById(R.id.remove_player_button2).setOnLongClickListener(new MultipleScreenLongClickListener(this, 1));
        this.findViewById(R.id.remove_player_button3).setOnLongClickListener(new MultipleScreenLongClickListener(this, 2));
        this.findViewById(R.id.remove_player_button4).setOnLongClickListener(new MultipleScreenLongClickListener(this, 3));
    }

    @Override
    public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        // 0 is KeyEvent.ACTION_DOWN. Key code 4 is BACK and closes the activity; 3 is HOME and
        // goes through AppUtils.goHome. Both are consumed by returning true.
        if (keyEvent.getAction() == 0) {
            if (n == 4) {
                this.finish();
                return true;
            }
            if (n == 3) {
                AppUtils.goHome(this);
                return true;
            }
        }
        // Every other key and every key-up goes to the default handling.
        return super.onKeyDown(n, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only players that are currently set to play are paused; empty slots and already paused
        // players are skipped.
        if (this.player1 != null && this.player1.getPlayWhenReady()) {
            this.player1.setPlayWhenReady(false);
            this.player1.getPlaybackState();
        }
        if (this.player2 != null && this.player2.getPlayWhenReady()) {
            this.player2.setPlayWhenReady(false);
            this.player2.getPlaybackState();
        }
        if (this.player3 != null && this.player3.getPlayWhenReady()) {
            this.player3.setPlayWhenReady(false);
            this.player3.getPlaybackState();
        }
        if (this.player4 != null && this.player4.getPlayWhenReady()) {
            this.player4.setPlayWhenReady(false);
            this.player4.getPlaybackState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every existing player is set to play again, including one that was paused before the
        // activity went to the background.
        if (this.player1 != null) {
            this.player1.setPlayWhenReady(true);
            this.player1.getPlaybackState();
        }
        if (this.player2 != null) {
            this.player2.setPlayWhenReady(true);
            this.player2.getPlaybackState();
        }
        if (this.player3 != null) {
            this.player3.setPlayWhenReady(true);
            this.player3.getPlaybackState();
        }
        if (this.player4 != null) {
            this.player4.setPlayWhenReady(true);
            this.player4.getPlaybackState();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each existing player is paused, stopped and released so its decoders and network loads
        // end with the activity.
        if (this.player1 != null) {
            this.player1.setPlayWhenReady(false);
            this.player1.stop();
            this.player1.release();
        }
        if (this.player2 != null) {
            this.player2.setPlayWhenReady(false);
            this.player2.stop();
            this.player2.release();
        }
        if (this.player3 != null) {
            this.player3.setPlayWhenReady(false);
            this.player3.stop();
            this.player3.release();
        }
        if (this.player4 != null) {
            this.player4.setPlayWhenReady(false);
            this.player4.stop();
            this.player4.release();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Uses the same check as onPause, so any player still set to play when the activity stops
        // is paused here.
        if (this.player1 != null && this.player1.getPlayWhenReady()) {
            this.player1.setPlayWhenReady(false);
            this.player1.getPlaybackState();
        }
        if (this.player2 != null && this.player2.getPlayWhenReady()) {
            this.player2.setPlayWhenReady(false);
            this.player2.getPlaybackState();
        }
        if (this.player3 != null && this.player3.getPlayWhenReady()) {
            this.player3.setPlayWhenReady(false);
            this.player3.getPlaybackState();
        }
        if (this.player4 != null && this.player4.getPlayWhenReady()) {
            this.player4.setPlayWhenReady(false);
            this.player4.getPlaybackState();
        }
    }
}
