/*
 * Plays a live channel from the shared AppConfig channel list in a Media3 ExoPlayer kept in a
 * ViewModel, and drives the TV and touch overlays around it: EPG now/next text and progress bar,
 * channel logo, favourites and recents, clock, network speed radar, battery icon, category/channel
 * side panel and picture-in-picture. AppConfig.currentPosition is the shared cursor: nextChannel,
 * previousChannel and the key handler move it, and refreshChannelView reads it, relabels the
 * screen and calls playCurrentChannel according to one-shot flags held in AppUtils2.
 * playCurrentChannel builds the stream URL, picks a media source from the inferred content type
 * and prepares the player over the HTTP stack from buildHttpFactory. onCreate must assign settings
 * and bandwidthMeter before that factory is built. onDestroy writes the channel list and position
 * to "my_prefs", which onCreate reads back when its autoplayer flag is set.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChannelListAdapter;
import app.adapters.ItemListAdapter2;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import controls.BrightnessControl;
import config.AppConfig;
import controller.ControllerHelper;
import app.database.StreamDatabase;
import app.delegate.CompositeDelegate;
import app.dispatch.TaskDispatcher;
import epg.EpgSeekBarUpdater;
import app.iptv.IptvLoader;
import app.iptv.IptvStore;
import br.com.zalvinix.lite.activity.PlayerViewListener;
import app.network.ApiRequestFactory;
import model.CategoryItem;
import model.Channel;
import playback.PipCloseReceiver;
import prefs.AppPreferences;
import speed.SpeedMeter;
import app.viewmodel.ScreenHolder;
import app.viewmodel.ScreenHolderFactory;

import br.com.zalvinix.lite.executor.CategoryLoadTask;
import br.com.zalvinix.lite.executor.StreamLoader;
import br.com.zalvinix.lite.executor.MediaLoadTask;
import br.com.zalvinix.lite.player.CustomPlayerView;
import br.com.zalvinix.lite.player.util.RadarView;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class ExoPlayerLiveActivity extends BaseActivity implements PlayerViewListener {

    /**
     * Listens for the close-PiP action; onCreate registers it and onDestroy unregisters it,
     * tolerating the IllegalArgumentException thrown when no registration exists.
     */
    public final PipCloseReceiver closePipReceiver = new PipCloseReceiver(4, ExoPlayerLiveActivity.this);
    public TextView nowTitleText;
    public TextView nextTitleText;

    public TextView nowTimeText;
    public TextView nextTimeText;
    public SeekBar epgSeekBar;
    public ChannelListAdapter categoryAdapter;
    public ItemListAdapter2 channelAdapter;

    public ArrayList categories;
    public TextView subtitleText, categoryText;
    public TextView clockText;
    /**
     * Static, so a single cookie store spans every instance of this screen and survives activity
     * recreation for as long as the process lives.
     */
    public static final CookieManager cookieManager;
    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    public RadarView radarView;
    /**
     * Derived in onCreate from AppConfig.timeoutMinutes; for example 5 minutes gives 5 × 60000 =
     * 300000 ms.
     */
    public long timeoutMillis;
    public LinearLayout sidePanel;
    public LinearLayout infoPanel;
    public LinearLayout controlsPanel;
    public EpgSeekBarUpdater epgSeekBarUpdater;
    public LinearLayout tvControls;
    public LinearLayout nextLayout;
    public LinearLayout prevLayout;
    public ImageView prevIcon;
    public ImageView nextIcon;
    public ScreenHolder viewModel;
    public SpeedMeter speedMeter;
    public AppPreferences settings;
    public String startTimestamp;
    /**
     * Created once in onCreate and reused, because mainHandler.removeCallbacks matches by
     * instance; that is what lets each new digit cancel the pending run and restart the 2 s delay.
     */
    public ExoPlayerLiveTask channelNumberHider;
    public String endTimestamp;
    public StreamLoader categoryTask;
    /**
     * Checked first in refreshChannelView; while true every refresh replays the current channel,
     * whatever the AppUtils2 flags say.
     */
    public boolean forceReload = false;
    /**
     * Mirrors the last onPictureInPictureModeChanged value; onDestroy reads it to decide whether
     * to detach the player and stop the EPG updater.
     */
    public boolean inPipMode = false;
    public DefaultBandwidthMeter bandwidthMeter;
    public DefaultDataSource.Factory httpDataSourceFactory;
    public BatteryLevelReceiver batteryReceiver;
    public AudioManager audioManager;
    public LoudnessEnhancer loudnessEnhancer;
    /**
     * Kept between 0 and 10 by the volume-key branch of dispatchKeyEvent; each level adds 200 mB
     * of loudness gain, so level 10 asks for 2000 mB.
     */
    public int volumeBoost = 0; // ganho atual (0 = sem boost)

    public CountDownTimer autoHideTimer;
    public IptvLoader dataSourceLoader;
    public StreamDatabase favoritesStore;
    public int scaleMode = 1;
    public SimpleDateFormat dateFormat;
    public TextView channelNumberText;
    public TextView channelTitleText;
    public ProgressBar loadingProgress;
    public LinearLayout loadingLayout;
    public ImageView backButton, closeButton;
    public ImageView fullscreenIcon;
    public ImageView fullscreenIconTablet;
    public ImageView channelLogo;
    /**
     * Counts reconnect attempts in retryPlayback from 0 up to 5, and is set back to 0 once the
     * fifth attempt has failed.
     */
    public int retryCount = 0;
    public IptvStore appSettings;
    public RelativeLayout playerContainer;
    public CategoryLoadTask playlistTask;
    public boolean infoOverlayShown = false;

    public boolean isTablet;
    public ImageView favoriteIcon;
    public ApiRequestFactory glideManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Digits typed on the remote accumulate here; after every digit the whole buffer is parsed
     * into channelNumber.
     */
    public final StringBuilder channelDigits = new StringBuilder();
    public String listMode = "online";
    public String categoryIdStr = "0";
    public ArrayList channelList;
    public ExoPlayer player;
    public CompositeDelegate epgLoader;
    public CustomPlayerView playerView;
    public RecyclerView channelRecycler;
    public RecyclerView categoryRecycler;
    /**
     * Rewritten on each digit key from the full channelDigits buffer, so pressing 1 then 2 leaves
     * 12 here.
     */
    public int channelNumber = 1;
    public int selectedIndex = 1;
    public int playlistId = 1;
    /**
     * Set to TRUE by selectCategory when it empties the channel list for a newly chosen category.
     */
    public Boolean needsReload = Boolean.FALSE;
    /**
     * Numeric category id handed to StreamLoader; selectCategory maps the ids "01" to "04" onto 1
     * to 4 and every other id onto 0.
     */
    public int categoryId = 0;
    public boolean autoLoad = false;
    public boolean windowFocused = false;
    public boolean playbackFlag = false;
    public boolean retryFlag = false;
    public boolean reloading = false;
    public boolean resumed = false;
    public boolean playerAttached = false;

    /**
     * Read by dispatchKeyEvent and handlePlayback; handlePlayback sets it back to false when it
     * hides the controller on a TV device.
     */
    public boolean panelOpen;
    public boolean controlsLocked;

    public LivePlayerListener playerListener;

    public Handler clockHandler;
    public ClockTicker clockTicker;

    /**
     * Loads the current channel's logo with the same rules as the block in onCreate; a position
     * outside the list shows a fixed drawable, and any exception is swallowed so a logo failure
     * does not reach the caller.
     */
    public static void loadLogo(ExoPlayerLiveActivity activity) {
        try {
            int position = AppConfig.currentPosition;
            ArrayList channels = AppConfig.channels;
            if (position >= 0 && position < channels.size()) {
                String logoUrl = ((Channel) channels.get(position)).getStreamIcon();
                // An empty URL becomes null so Glide gets no model and shows its placeholder
                // instead of starting a request for an empty string.
                if (logoUrl == null || logoUrl.isEmpty()) {
                    logoUrl = null;
                }
                Glide.with(activity).load(logoUrl).placeholder(2131231330).into(activity.channelLogo);
                return;
            }
            activity.channelLogo.setImageResource(2131231331);
        } catch (Exception e) {
        }
    }

    /**
     * Allows up to five reconnects 3 s apart: each call while retryCount is below 5 bumps it,
     * toasts "1/5" through "5/5" and schedules task 3; the sixth call resets the count, stops the
     * player and hides the spinner, so a later error starts a fresh series of five.
     */
    public static void retryPlayback(ExoPlayerLiveActivity activity) {
        if (activity.retryCount < 5) {
            activity.loadingProgress.setVisibility(View.VISIBLE);
            activity.retryCount++;
            Toast.makeText(activity, "Erro! Tentando reconectar. " + activity.retryCount + "/5 ", Toast.LENGTH_SHORT).show();
            // A main-looper Handler, so the delayed retry runs on the UI thread whatever thread
            // called retryPlayback.
            new Handler(Looper.getMainLooper()).postDelayed(new ExoPlayerLiveTask(activity, 3), 3000L);
            return;
        }
        activity.retryCount = 0;
        activity.player.stop();
        activity.loadingProgress.setVisibility(View.GONE);
        Toast.makeText(activity, "Falhou ap\u00f3s v\u00e1rias tentativas.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Stores the latest focus state; the superclass call comes first so the default focus
        // handling is unchanged.
        windowFocused = hasFocus;
    }

    /**
     * Broadcasts the "FECHAR_ACTIVITY" action to any registered receiver, then runs task 7 on the
     * main looper one second later; onUserLeaveHint calls this when it decides to leave the
     * screen.
     */
    public final void closeActivity() {
        Intent intent = new Intent("FECHAR_ACTIVITY");
        sendBroadcast(intent);

        new Handler(Looper.getMainLooper()).postDelayed((new ExoPlayerLiveTask(this, 7)), 1000);
    }

    public final boolean supportsPip() {
        // PiP arrived with API 26, so older devices answer false without querying the package
        // manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;

        PackageManager pm = getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * Stops early when checkAvailable reports no channels or no connection; otherwise advances the
     * shared position and wraps, so with 10 channels position 9 goes to 0 and any other position
     * goes up by one.
     */
    public final void nextChannel() {
        if (checkAvailable()) {
            return;
        }
        if (AppUtils.isTvDevice(this)) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        playerView.showController();
        if (AppConfig.currentPosition < AppConfig.channels.size() - 1) {
            AppConfig.currentPosition = AppConfig.currentPosition + 1;
        } else {
            AppConfig.currentPosition = 0;
        }

        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; task 4 is the same step previousChannel and onCreate run after the position
        // is set.
        runOnUiThread(new ExoPlayerLiveTask(this, 4));
    }

    /**
     * Needs a non-empty AppConfig.channels with a valid currentPosition, plus settings,
     * httpDataSourceFactory and player already assigned. It first asks the server for the stream's
     * EPG table ("get_simple_data_table") through MediaLoadTask with EpgCallback 0; when offline
     * it only shows a toast and still goes on to prepare the stream.
     */
    public final void playCurrentChannel(boolean isReload) {
        String url;
        if (AppUtils2.isInternetConnected(ExoPlayerLiveActivity.this)) {
            new MediaLoadTask(this, new EpgCallback(this, 0), AppUtils.buildRequest("get_simple_data_table", "stream_id",
                    ((Channel) AppConfig.channels.get(AppConfig.currentPosition)).getStreamId(), settings.getUsername(),
                    settings.getPassword())).execute();
        } else {
            Toasty.makeText(this, Boolean.TRUE, getString(2131951775), 0);
        }

        // For playlist logins the channel's stream id already holds the full stream URL, so it is
        // used as is and no EPG cache is loaded.
        if (this.settings.getLoginType().equals("playlist")) {
            url = ((Channel) AppConfig.channels.get(AppConfig.currentPosition)).getStreamId();
            progressContainer.setVisibility(View.GONE);
        } else {
            // Xtream-style URL: with server URL S, user u, password p, stream id 42 and extension
            // E the result is S + "live/u/p/42" + E, so S has to end with its own separator
            // because "live/" is appended directly.
            StringBuilder sb2 = new StringBuilder();
            url = sb2.append(this.settings.getServerUrl("")).append("live/").append(this.settings.getUsername()).append("/")
                    .append(this.settings.getPassword()).append("/")
                    .append(((Channel) AppConfig.channels.get(AppConfig.currentPosition)).getStreamId()).append(this.settings.getLiveExtension()).toString();
            loadEpg();
        }

        Uri uri = Uri.parse(url);
        // Media3 infers the type from the scheme and path extension: an "rtsp" scheme gives 3, a
        // path ending ".m3u8" gives 2, one ending ".mpd" gives 0, and an unknown extension falls
        // to the progressive default.
        int type = Util.inferContentType(uri);

        MediaSource mediaSource = null;
        DataSource.Factory dataSourceFactory;
        MediaItem mediaItemInfo = MediaItem.fromUri(uri);

        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = RTSP, outros = progressivo
        switch (type) {

            case 0:
                // Segments are fetched through the shared factory, whose transfer listener is the
                // bandwidth meter, while the manifest goes through a fresh factory built without a
                // meter, so manifest downloads are not counted as media traffic.
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(httpDataSourceFactory), buildHttpFactory(false)).createMediaSource(mediaItemInfo);
                break;
            case 1:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(httpDataSourceFactory), buildHttpFactory(false)).createMediaSource(mediaItemInfo);
                break;
            case 2:
                dataSourceFactory = httpDataSourceFactory;
                // HLS uses the shared factory for both playlists and segments, so all of its
                // traffic reaches the bandwidth meter.
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItemInfo);
                break;
            case 3:
                // RTSP uses its own transport, so the HTTP factory, its user agent and the cookie
                // manager do not apply to these streams.
                mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItemInfo);
                break;
            default:
                mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItemInfo);
                break;
        }
        // setMediaSource replaces whatever was loaded before and prepare starts buffering; whether
        // playback then starts depends on the player's playWhenReady state.
        player.setMediaSource(mediaSource);
        player.prepare();
        // A reload collapses the info and control panels and shrinks the container to 100 dp,
        // rounded to pixels: density 2.0 gives (int)(200 + 0.5) = 200 px, density 1.5 gives 150
        // px.
        if (isReload) {
            infoPanel.setVisibility(View.GONE);
            controlsPanel.setVisibility(View.GONE);
            int height = (int) (100 * getResources().getDisplayMetrics().density + 0.5f);
            ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
            params.height = height;
            playerContainer.setLayoutParams(params);
            playerContainer.requestLayout();
        }
    }

    /**
     * Same checks as nextChannel, but moves backwards and wraps the other way: with 10 channels
     * position 0 goes to 9.
     */
    public final void previousChannel() {
        if (checkAvailable()) {
            return;
        }
        if (AppUtils.isTvDevice(this)) {

            loadingLayout.setVisibility(View.VISIBLE);
        }
        playerView.showController();
        if (AppConfig.currentPosition > 0) {
            AppConfig.currentPosition = AppConfig.currentPosition - 1;
        } else {
            AppConfig.currentPosition = AppConfig.channels.size() - 1;
        }

        runOnUiThread(new ExoPlayerLiveTask(this, 4));
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPipMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPipMode, newConfig);
        inPipMode = isInPipMode;

        if (playerView == null) {
            return;
        }

        if (isInPipMode) {
            playerView.setUseController(false);
            playerView.hideController();
            player.play();
        } else {
            playerView.setUseController(true);

            playerView.showController();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TV check chooses between two layouts; every findViewById below expects the chosen
        // layout to hold all of these ids.
        if (AppUtils.isTvDevice(ExoPlayerLiveActivity.this)) {
            setContentView(2131623989);

        } else {
            setContentView(2131623988);
        }

        // Locks landscape and keeps the screen on for as long as this window is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        // esconde as barras do sistema (modo imersivo)
        try {
            Window window = getWindow();
            // API 30 added WindowInsetsController; swipe-transient behaviour lets the navigation
            // bar reappear briefly on a swipe and hide again.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.navigationBars());
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                // Older releases use the decor view's system UI visibility flags; any exception
                // from either path is ignored so layout setup continues.
                window.getDecorView().setSystemUiVisibility(4102);
            }
        } catch (Exception e) {
        }

        // Edge-to-edge lets content draw under the system bars; the insets listener on the root
        // view then decides how those insets are applied.
        EdgeToEdge.enable(this);
        View root = findViewById(2131428210);
        SwitchDispatcher dispatcher = new SwitchDispatcher(0);
        ViewCompat.setOnApplyWindowInsetsListener(root, dispatcher);

        this.playerContainer = (RelativeLayout) findViewById(2131428209);
        this.channelTitleText = (TextView) findViewById(2131428530);
        this.loadingProgress = (ProgressBar) findViewById(2131428190);

        this.backButton = (ImageView) findViewById(2131427887);
        this.fullscreenIcon = (ImageView) findViewById(2131427875);
        this.fullscreenIconTablet = (ImageView) findViewById(2131427876);
        this.channelLogo = (ImageView) findViewById(2131427836);
        this.epgSeekBar = (SeekBar) findViewById(2131427628);
        this.favoriteIcon = (ImageView) findViewById(2131427877);
        this.closeButton = (ImageView) findViewById(2131427699);
        progressContainer = findViewById(2131428275);
        nowTitleText = findViewById(2131428508);
        nowTimeText = findViewById(2131428506);
        nextTitleText = findViewById(2131428509);
        nextTimeText = findViewById(2131428507);
        infoPanel = (LinearLayout) findViewById(2131428002);
        controlsPanel = (LinearLayout) findViewById(2131428015);
        prevIcon = (ImageView) findViewById(2131427880);
        nextLayout = findViewById(2131427998);
        prevLayout = findViewById(2131428003);
        nextLayout = findViewById(2131427998);
        tvControls = findViewById(2131427961);
        nextIcon = (ImageView) findViewById(2131427871);
        loadingProgress.setVisibility(View.VISIBLE);
        loadingLayout = (LinearLayout) findViewById(2131427963);
        loadingLayout.setVisibility(View.GONE);
        subtitleText = findViewById(2131428569);
        categoryText = findViewById(2131428571);
        // When true, refreshChannelView always replays, and onDestroy releases the ViewModel and
        // its player.
        autoLoad = getIntent().getBooleanExtra("autoload", false);

        this.listMode = "online";
        this.categoryIdStr = getIntent().getStringExtra("cat_id");

        IntentFilter filter = new IntentFilter("br.com.zalvinix.lite.ACTION_CLOSE_PIP");
        // From API 33 registerReceiver takes an export flag, so on those versions registration
        // goes through ApiCompat.
        if (Build.VERSION.SDK_INT >= 33) {
            ApiCompat.registerReceiverCompat(this, closePipReceiver, filter);
        } else {
            registerReceiver(closePipReceiver, filter);
        }

        // The ExoPlayer lives in the ScreenHolder ViewModel and is only read from its state
        // further down, so playback is owned by the ViewModel rather than this activity instance.
        this.viewModel = (ScreenHolder) new ViewModelProvider(this, new ScreenHolderFactory(getApplication())).get(ScreenHolder.class);
        this.settings = new AppPreferences(this, 3);
        this.favoritesStore = new StreamDatabase(this);

        this.appSettings = new IptvStore(this, 5);
        this.glideManager = new ApiRequestFactory(this);
        this.epgLoader = new CompositeDelegate(this);
        this.dataSourceLoader = new IptvLoader(this);
        this.epgSeekBarUpdater = new EpgSeekBarUpdater(this.epgSeekBar);
        // Picks one of two drawables depending on whether the current stream id is stored under
        // "fav_live"; this read and the ones below need AppConfig.channels to be non-empty with
        // currentPosition in range.
        this.favoriteIcon.setImageResource(Boolean.TRUE.equals(Boolean.valueOf(this.favoritesStore.hasLiveStream("fav_live",
                ((Channel) AppConfig.channels.get(AppConfig.currentPosition)).getStreamId()))) ? 2131231176 : 2131231177);
        try {
            // Records the current channel under "recent_live", capped by the "live_limit"
            // preference with a default of 20; storage errors are ignored so they cannot stop the
            // screen from opening.
            this.favoritesStore.saveLive("recent_live", (Channel) AppConfig.channels.get(AppConfig.currentPosition),
                    ((SharedPreferences) this.settings.preferences).getInt("live_limit", 20));
        } catch (Exception e) {
        }
        Channel current = (Channel) AppConfig.channels.get(AppConfig.currentPosition);
        this.channelTitleText.setText(current.getNumber() + " " + current.getName());
        this.subtitleText.setText(current.getName());
        this.categoryText.setText(current.getNumber());
        // Set from AppUtils.isTvDevice, and every later isTablet branch follows that helper's
        // answer.
        isTablet = AppUtils.isTvDevice(this);
        timeoutMillis = AppConfig.timeoutMinutes * 60000L;

        if (isTablet) {
            findViewById(2131427827).setVisibility(View.GONE);
        }

        if (!isTablet) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the size without
            // scaling it a second time.
            float textSize = getResources().getDimension(2131165861);
            nowTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            nowTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            nextTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            nextTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        }

        // Holds until setEpgTimes sets the programme length in seconds as the new maximum.
        epgSeekBar.setMax(60);

        try {
            int position = AppConfig.currentPosition;
            if (position >= 0 && position < AppConfig.channels.size()) {
                String logoUrl = ((Channel) AppConfig.channels.get(position)).getStreamIcon();
                if (logoUrl == null || logoUrl.isEmpty()) {
                    logoUrl = null;
                }

                Glide.with(ExoPlayerLiveActivity.this).load(logoUrl).placeholder(2131231330).into(channelLogo);

            } else {
                this.channelLogo.setImageResource(2131230883);
            }

        } catch (Exception e) {
        }
        this.playerListener = new LivePlayerListener(this);
        Context applicationContext = getApplicationContext();
        // valores iniciais do medidor de banda
        bandwidthMeter = new DefaultBandwidthMeter.Builder(applicationContext).build();
        this.httpDataSourceFactory = buildHttpFactory(true);

        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // buildHttpFactory(true) above already installs the shared static manager as the process
        // default, and this check keeps it the active one.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // Each onCreate adds the listener to the ViewModel's player; onDestroy removes it again
        // only when not in PiP.
        this.player = this.viewModel.state.value;
        this.player.addListener(this.playerListener);

        this.radarView = (RadarView) findViewById(2131428233);
        if (AppUtils.isTvDevice(this)) {
            this.radarView.setVisibility(View.VISIBLE);
        }
        this.speedMeter = new SpeedMeter(this.radarView);
        // The baseline byte count for this app's uid and its timestamp are set before updateTask
        // is first posted, so the first speed sample has something to compare against.
        this.speedMeter.lastRxBytes = TrafficStats.getUidRxBytes(this.speedMeter.uid);
        this.speedMeter.lastTimestamp = System.currentTimeMillis();
        this.speedMeter.view.post(this.speedMeter.updateTask);

        playerView = (CustomPlayerView) findViewById(2131427646);
        // Already on the UI thread here, so task 4 runs immediately, before the player is attached
        // to playerView below.
        runOnUiThread(new ExoPlayerLiveTask(this, 4));

        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.setControllerHideOnTouch(true);
        // The controller appears only on demand: auto-show is off and a touch hides it.
        playerView.setControllerAutoShow(false);
        playerView.setBrightnessControl(new BrightnessControl(this));
        playerView.setPlayerViewListener(this);
        playerView.setControllerVisibilityListener(new ExoPlayerLiveListener(this));

        ControllerHelper.setup(this, this.playerView);
        loadEpg();
        if (AppUtils.isTvDevice(this)) {
            playerView.showController();
        }
        backButton.setOnClickListener(new ActionClickListener(this, 0));
        fullscreenIcon.setOnClickListener(new ActionClickListener(this, 5));
        fullscreenIconTablet.setOnClickListener(new ActionClickListener(this, 6));
        favoriteIcon.setOnClickListener(new ActionClickListener(this, 7));

        // TV devices get the larger prev/next layouts and lose the arrow icons and tvControls;
        // touch devices get the reverse, and the tablet fullscreen icon is hidden.
        if (isTablet) {
            fullscreenIcon.setVisibility(View.GONE);
            prevIcon.setVisibility(View.GONE);
            nextIcon.setVisibility(View.GONE);
            nextLayout.setVisibility(View.VISIBLE);
            prevLayout.setVisibility(View.VISIBLE);
            tvControls.setVisibility(View.GONE);

        } else {
            nextLayout.setVisibility(View.GONE);
            prevLayout.setVisibility(View.GONE);
            tvControls.setVisibility(View.VISIBLE);
            fullscreenIconTablet.setVisibility(View.GONE);
        }

        // Favourites are hidden for playlist logins, whose stream ids are full URLs (see
        // playCurrentChannel).
        if (settings.getLoginType().equals("playlist")) {
            favoriteIcon.setVisibility(View.GONE);
        }
        // evento de clique no botão anterior
        prevIcon.setOnClickListener(new ActionClickListener(this, 8));

        prevLayout.setOnClickListener(new ActionClickListener(this, 9));

        PlayerClickListener listener = new PlayerClickListener(this, 0);

        prevIcon.setOnClickListener(listener);
        prevLayout.setOnClickListener(listener);

        findViewById(2131427984).setOnClickListener(new ActionClickListener(this, 10));
        PlayerClickListener listener2 = new PlayerClickListener(this, 1);

        nextIcon.setOnClickListener(listener2);
        nextLayout.setOnClickListener(listener2);

        findViewById(2131427997).setOnClickListener(new ActionClickListener(this, 11));

        ImageView batteryImage = (ImageView) findViewById(2131427651);
        // On TV devices the battery icon is hidden and no receiver is registered; onDestroy
        // unregisters only when batteryReceiver is non-null, which matches this branch.
        if (isTablet) {
            batteryImage.setVisibility(View.INVISIBLE);
        } else {
            batteryReceiver = new BatteryLevelReceiver(batteryImage, 1);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            registerReceiver(batteryReceiver, intentFilter);
        }

        findViewById(2131427972).setOnClickListener(new ActionClickListener(this, 12));
        findViewById(2131427672).setOnClickListener(new ActionClickListener(this, 13));
        findViewById(2131427827).setOnClickListener(new ActionClickListener(this, 1));
        ImageView pipButton = (ImageView) findViewById(2131427681);

        // The PiP button needs both platform support and a non-TV device; otherwise it is removed
        // from the layout.
        if (supportsPip() && !isTablet) {
            pipButton.setVisibility(View.VISIBLE);
            pipButton.setOnClickListener(new ActionClickListener(this, 2));
        } else {
            pipButton.setVisibility(View.GONE);
        }

        ImageView castButton = (ImageView) findViewById(2131427658);
        if (!isTablet) {
            castButton.setOnClickListener(new ActionClickListener(this, 3));
        } else {
            if (castButton.getVisibility() != View.GONE) {
                castButton.setVisibility(View.GONE);
            }
        }

        closeButton.setOnClickListener(new ActionClickListener(this, 4));
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        BackPressCallback callback = new BackPressCallback(this, 5);
        getOnBackPressedDispatcher().addCallback(this, callback);

        channelNumberText = findViewById(2131428570);
        channelNumberHider = new ExoPlayerLiveTask(this, 0);

        channelList = new ArrayList<>();
        categories = new ArrayList<>();

        sidePanel = (LinearLayout) findViewById(2131427982);
        categoryRecycler = (RecyclerView) findViewById(2131428299);
        LinearLayoutManager categoryLayout = new LinearLayoutManager(this, 1, false);
        this.categoryRecycler.setLayoutManager(categoryLayout);
        categoryRecycler.setItemAnimator(new DefaultItemAnimator());

        ArrayList finalChannelList = new ArrayList<>(this.appSettings.getPlaylistChannels());
        if (Boolean.TRUE.equals(this.appSettings.getBooleanPref("live_order"))) {
            Collections.reverse(this.channelList);
        }
        finalChannelList.addAll(this.channelList);

        this.channelRecycler = (RecyclerView) findViewById(2131428306);
        this.channelRecycler.setHasFixedSize(true);

        LinearLayoutManager channelLayout = new LinearLayoutManager(this, 1, false);
        channelRecycler.setLayoutManager(channelLayout);
        this.channelRecycler.setItemAnimator(new DefaultItemAnimator());

        // A zero delay still defers task 9 until the current message, including the rest of
        // onCreate, has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new ExoPlayerLiveTask(this, 9), 0);
        clockText = (TextView) findViewById(2131428488);

        // The clock is set up only when the layout has a clock view; the pattern prints
        // day-month-year, two spaces, then 24-hour time with seconds.
        if (clockText != null) {
            clockText.setIncludeFontPadding(false);
            clockText.setHorizontallyScrolling(true);

            dateFormat = new SimpleDateFormat("dd-MM-yyyy  HH:mm:ss", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getDefault());

            clockText.post(new ExoPlayerLiveTask(this, 11));

            clockHandler = new Handler(Looper.getMainLooper());
            clockTicker = new ClockTicker(this, 1);
            mainHandler.post(clockTicker);
        }

        // Reads back what onDestroy stores in "my_prefs"; when the autoplayer flag is set, the
        // saved list and position replace the shared ones and ClockTicker 0 runs after 500 ms.
        final String PREFS_NAME_SHAR = "my_prefs";
        ArrayList reloaded = AppUtils2.loadArrayFromPrefs(ExoPlayerLiveActivity.this.getApplicationContext());
        int position = ExoPlayerLiveActivity.this.getApplicationContext().getSharedPreferences(PREFS_NAME_SHAR, 0).getInt("position", 0);

        final String AUTO_PLAYER = "autoplayer";
        boolean auto = ExoPlayerLiveActivity.this.getApplicationContext().getSharedPreferences(PREFS_NAME_SHAR, 0).getBoolean(AUTO_PLAYER, false);

        if (auto) {
            AppConfig.setChannels(reloaded);
            AppConfig.currentPosition = position;
            new Handler(Looper.getMainLooper()).postDelayed(new ClockTicker(this, 0), 500);
        }

    }

    /**
     * Each call makes the shared static manager the process-wide CookieHandler, so cookies held
     * from earlier requests are kept. ACCEPT_ORIGINAL_SERVER only stores cookies whose domain
     * matches the server that sent them. Requires settings to be set; with a bandwidth meter
     * requested, bandwidthMeter must already be assigned.
     */
    public final DefaultDataSource.Factory buildHttpFactory(boolean withBandwidthMeter) {
        // A null transfer listener means transfers through this factory are not reported to any
        // bandwidth meter.
        DefaultBandwidthMeter bm = withBandwidthMeter ? this.bandwidthMeter : null;
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        DefaultHttpDataSource.Factory cfg = new DefaultHttpDataSource.Factory();
        cfg.setTransferListener(bm);
        // An empty stored user agent falls back to Media3's default built from the package name
        // and the app and platform versions.
        cfg.setUserAgent(this.settings.getUserAgent().isEmpty() ? Util.getUserAgent(this, getPackageName()) : this.settings.getUserAgent());
        // Allows redirects that switch between http and https, which the default HTTP data source
        // refuses.
        cfg.setAllowCrossProtocolRedirects(true);
        // Keeps the POST method and body when a 302 redirect is followed instead of switching to
        // GET.
        cfg.setKeepPostFor302Redirects(true);

        // The DefaultDataSource wrapper handles local schemes such as file, asset and content
        // itself and sends network URIs to the HTTP factory configured above.
        return new DefaultDataSource.Factory(this, cfg);
    }

    /**
     * Enables the controller first; touch devices then hide the side panel at once, while TV
     * devices run the slide-in animation, whose end handling lives in HideAnimationListener.
     */
    public final void showControls() {
        LinearLayout sidePanel = (LinearLayout) findViewById(2131427982);

        playerView.setUseController(true);

        if (!AppUtils.isTvDevice(this)) {
            sidePanel.setVisibility(View.GONE);
            return;
        }

        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideIn.setAnimationListener(new HideAnimationListener(this));
        sidePanel.startAnimation(slideIn);
    }

    /**
     * Playlist mode loads by playlistId through CategoryLoadTask with EpgCallback 1; any other
     * mode loads by categoryId through StreamLoader with LiveStreamCallbacks 0. Both receive
     * categoryIdStr as the filter, and the tasks are kept in fields so selectCategory can cancel
     * them.
     */
    public final void loadChannels() {

        if (listMode.equals("playlist")) {
            playlistTask = new CategoryLoadTask(playlistId, new EpgCallback(this, 1), this, this.categoryIdStr);
            playlistTask.execute();
        } else {
            categoryTask = new StreamLoader(categoryId, new LiveStreamCallbacks(this, 0), this, this.categoryIdStr);
            categoryTask.execute();

        }

    }

    /**
     * Parses the cached EPG JSON stored under "json_live_epg" in a background task; a missing or
     * empty cache skips the load entirely.
     */
    public final void loadEpg() {
        final String KEY_ARRAY_JSON = "json_live_epg";
        String rawJson = appSettings.getStringPref(KEY_ARRAY_JSON, null);
        if (rawJson != null && !rawJson.isEmpty()) {
            new LoadDataTask(new LiveStreamCallbacks(this, 2), rawJson).execute();
        }
    }

    /**
     * Ignores an out-of-range index. Playlist mode keys categories by name and other modes by id.
     * Pending loads are cancelled and the list is emptied and redrawn before the new load, so rows
     * from the previous category cannot linger.
     */
    public final void selectCategory(int index) {
        if (index < 0 || index >= categories.size()) return;

        selectedIndex = index;
        if (listMode.equals("playlist")) {
            this.categoryIdStr = ((CategoryItem) categories.get(index)).name;
        } else {
            this.categoryIdStr = ((CategoryItem) categories.get(index)).id;
        }

        categoryAdapter.setSelected(index);

        if (playlistTask != null) {
            this.playlistTask.cancel();

        }
        if (categoryTask != null) {
            this.categoryTask.cancel();

        }

        this.needsReload = Boolean.TRUE;
        if (!this.channelList.isEmpty()) {
            this.channelList.clear();
        }

        if (this.channelAdapter != null) {
            this.channelAdapter.notifyDataSetChanged();

        }

        if (!listMode.equals("playlist")) {
            // Only four ids get their own number; for example "03" maps to 3, while "15" or "all"
            // map to 0.
            this.categoryId = switch (((CategoryItem) categories.get(index)).id) {
                case "01" -> 1;
                case "02" -> 2;
                case "03" -> 3;
                case "04" -> 4;
                default -> 0;
            };
        }
        // Posted rather than called, so task 2 runs after this method and the adapter refresh
        // above have finished.
        new Handler(Looper.getMainLooper()).postDelayed(new ExoPlayerLiveTask(this, 2), 0);

    }

    /**
     * The first call creates the adapter, attaches it and registers LiveRefreshTask as its data
     * observer; later calls copy channelList into the adapter's existing items list and notify, so
     * the observer stays attached.
     */
    public final void updateChannelList() {
        if (channelAdapter == null) {
            channelAdapter = new ItemListAdapter2(this, channelList, new ExoPlayerLiveListener(this), new TaskDispatcher(29));

            channelRecycler.setAdapter(channelAdapter);
            channelAdapter.registerAdapterDataObserver(new LiveRefreshTask(this, 0));

            channelAdapter.notifyDataSetChanged();
        } else {
            channelAdapter.items.clear();
            channelAdapter.items.addAll(channelList);
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when nothing can be played, and callers then stop. An empty list is checked
     * before connectivity, so it shows its own message even while offline.
     */
    public final boolean checkAvailable() {
        if (AppConfig.channels.isEmpty()) {
            Toasty.makeText(ExoPlayerLiveActivity.this, Boolean.TRUE, getString(2131951777), 0);
            return true;
        } else if (!AppUtils2.isInternetConnected(ExoPlayerLiveActivity.this)) {
            Toasty.makeText(ExoPlayerLiveActivity.this, Boolean.TRUE, getString(2131951775), 0);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the shared position, relabels title, subtitle and number, refreshes the favourite icon
     * and recents, and decides whether to start playback; player is re-read from the ViewModel
     * because the instance there may have changed.
     */
    public final void refreshChannelView() {
        if (checkAvailable()) {
            return;
        }
        reloading = false;

        if (AppUtils.isTvDevice(this)) {
            this.radarView.setVisibility(View.VISIBLE);
        }

        loadingProgress.setVisibility(View.VISIBLE);

        this.player = this.viewModel.state.value;

        if (backButton.getVisibility() == View.VISIBLE) {

            backButton.setVisibility(View.GONE);
            prevIcon.setVisibility(View.VISIBLE);
            nextIcon.setVisibility(View.VISIBLE);
        }

        Channel current = (Channel) AppConfig.channels.get(AppConfig.currentPosition);
        this.channelTitleText.setText(current.getNumber() + " " + current.getName());
        this.subtitleText.setText(current.getName());
        this.categoryText.setText(current.getNumber());

        this.favoriteIcon.setImageResource(Boolean.TRUE.equals(Boolean.valueOf(this.favoritesStore.hasLiveStream("fav_live",
                ((Channel) AppConfig.channels.get(AppConfig.currentPosition)).getStreamId()))) ? 2131231176 : 2131231177);
        try {
            this.favoritesStore.saveLive("recent_live", (Channel) AppConfig.channels.get(AppConfig.currentPosition),
                    ((SharedPreferences) this.settings.preferences).getInt("live_limit", 20));
        } catch (Exception e) {
        }

        // Checked in priority order, and only the first match plays: forceReload, then autoLoad,
        // then the one-shot AppUtils2 flags, each cleared as it is consumed. flagThree, set by
        // D-pad and channel keys, replays with isReload true, which also collapses the panels.
        // When nothing matches, no replay happens.
        if (forceReload) {
            playCurrentChannel(false);
        } else if (autoLoad) {
            playCurrentChannel(false);
        } else if (this.player != null && AppUtils2.flagOne) {
            AppUtils2.flagOne = Boolean.FALSE;
            playCurrentChannel(false);
        } else if (this.player != null && AppUtils2.flagTwo) {
            AppUtils2.flagTwo = Boolean.FALSE;
            playCurrentChannel(false);
        } else if (this.player != null && AppUtils2.flagThree) {
            AppUtils2.flagThree = Boolean.FALSE;
            playCurrentChannel(true);
        }
        if (isTablet) {
            this.fullscreenIconTablet.setImageResource(2131231215);
        } else {
            this.fullscreenIcon.setImageResource(2131231215);
        }

        // With 10 channels, position 0 hides the previous arrow and position 9 hides the next one;
        // TV devices keep their own layouts instead.
        int currentIndex = AppConfig.currentPosition;
        int lastIndex = AppConfig.channels.size() - 1;
        if (!isTablet) {
            prevIcon.setVisibility(currentIndex > 0 ? View.VISIBLE : View.INVISIBLE); // oculta se for o primeiro
            nextIcon.setVisibility(currentIndex >= lastIndex ? View.INVISIBLE : View.VISIBLE); // oculta se for o último
        }

        if (this.settings.getLoginType().equals("one_ui") || this.settings.getLoginType().equals("stream")) {
            try {
                this.favoritesStore.saveLive("recent_live", (Channel) AppConfig.channels.get(AppConfig.currentPosition),
                        ((SharedPreferences) this.settings.preferences).getInt("live_limit", 20));
            } catch (Exception e) {
            }
        }

    }

    /**
     * Handles the Back key. An open info overlay is turned into showControls; touch devices always
     * run task 8; on TV a playing stream with the panel open hides the controller and clears
     * panelOpen, and every other case runs task 8.
     */
    public final void handlePlayback(ExoPlayer player) {
        if (infoOverlayShown) {
            showControls();
            return;
        }
        Runnable controlsTask = new ExoPlayerLiveTask(this, 8);

        if (!AppUtils.isTvDevice(this)) {
            controlsTask.run();
            return;
        }

        boolean hasPlayback = player != null && (player.isPlaying());

        if (hasPlayback) {
            if (!panelOpen) {
                controlsTask.run();
            } else {
                playerView.hideController();
                panelOpen = false;
            }
        } else {
            controlsTask.run();
        }

    }

    /**
     * Takes epoch seconds as strings and turns them into a seek-bar range. Empty, unparsable or
     * non-increasing values only log and leave the updater as it was.
     */
    public static void setEpgTimes(ExoPlayerLiveActivity activity, String start, String end) {
        activity.startTimestamp = start;
        activity.endTimestamp = end;
        EpgSeekBarUpdater updater = activity.epgSeekBarUpdater;
        ProgressBar seekBar = updater.seekBar;
        if (seekBar == null) {
            Log.w("EpgSeekBarUpdater", "SeekBar nulo \u2014 ignorando");
            return;
        }
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            int durationSeconds;
            try {
                updater.startMillis = Long.parseLong(start) * 1000L;
                // For start "1000" and end "4600": startMillis becomes 1000000, the duration is
                // 3600000 ms, and the seek bar's maximum becomes 3600 seconds.
                long durationMillis = Long.parseLong(end) * 1000L - updater.startMillis;
                if (durationMillis <= 0L) {
                    Log.w("EpgSeekBarUpdater", "Dura\u00e7\u00e3o inv\u00e1lida (end <= start)");
                    return;
                }
                durationSeconds = updater.durationSeconds = (int) (durationMillis / 1000L);
            } catch (NumberFormatException e) {
                Log.e("EpgSeekBarUpdater", "Formato de timestamp inv\u00e1lido", e);
                return;
            }
            seekBar.setMax(durationSeconds);
            updater.active = true;
            // The running flag ensures this path queues only one copy of updateTask even when new
            // times arrive while it is already ticking.
            if (!updater.running) {
                updater.running = true;
                updater.handler.post(updater.updateTask);
            }
            return;
        }
        Log.w("EpgSeekBarUpdater", "Timestamps inv\u00e1lidos \u2014 ignorando");
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
        if (this.viewModel != null && this.player != null && this.player.isPlaying()) {
            this.player.pause();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;

        if (this.viewModel != null) {
            // State 3 is Player.STATE_READY, so playback resumes only once media is buffered and
            // merely paused; a stream still loading is left alone.
            if (this.player != null && !this.player.getPlayWhenReady() && this.player.getPlaybackState() == 3) {
                this.player.play();
            }
        }
        // Task 10 runs one second after each resume on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed((new ExoPlayerLiveTask(this, 10)), 1000);

        if (startTimestamp != null && endTimestamp != null) {
            // Restarts the EPG updater only if setEpgTimes had activated it and it is not already
            // running, which avoids queuing a second update loop.
            if (!epgSeekBarUpdater.running && epgSeekBarUpdater.active) {
                epgSeekBarUpdater.running = true;
                epgSeekBarUpdater.handler.post(epgSeekBarUpdater.updateTask);
            }
        }

        if (player != null) {
            // Re-attaches the ViewModel's player, since onDestroy of a previous instance can leave
            // the view without one.
            playerView.setPlayer(player);
        }

        if (player != null && player.isPlaying()) {
            loadingProgress.setVisibility(View.GONE);
            radarView.setVisibility(View.GONE);
        }

        Log.e("logResume", "true");

        if (this.player == null) {
            Log.e("logResume", "e null");
        }
        if (this.viewModel == null) {
            Log.e("logResume", "p null");
        }

        if (this.viewModel != null) {
            if (this.player != null && !this.player.getPlayWhenReady() && this.player.getPlaybackState() == 3) {
                this.player.play();
            }

        }

    }

    /**
     * Broadcasts the standard open-audio-effect-session action with the player's audio session id
     * and package name, so an installed equalizer can attach to this stream's audio.
     */
    public final void openEqualizer(boolean enable2) {
        Intent intent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        ExoPlayer player = this.player;
        int audioSessionId = player.getAudioSessionId();
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId);
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, 1); // 1 = filme

        try {
            sendBroadcast(intent);
        } catch (Exception ignored) {

        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        final int keyCode = event.getKeyCode();
        int action = event.getAction();

        if (sidePanel.getVisibility() == View.VISIBLE) {
            return super.dispatchKeyEvent(event);
        }

        if (panelOpen && infoPanel.getVisibility() == View.VISIBLE) {

            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                    || keyCode == KeyEvent.KEYCODE_BUTTON_SELECT
                    || (action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 &&
                    (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK))) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        if (event.getAction() != KeyEvent.ACTION_DOWN) {

            return super.dispatchKeyEvent(event);

        }
        // The first DPAD_CENTER with no open panel grows the player container to 170 dp (density
        // 2.0 gives 340 px), shows the info and control panels and the controller, and consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && !panelOpen && (sidePanel.getVisibility() == View.GONE)) {
            int height = (int) (170 * getResources().getDisplayMetrics().density + 0.5f);
            ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
            params.height = height;
            playerContainer.setLayoutParams(params);
            playerContainer.requestLayout();
            infoPanel.setVisibility(View.VISIBLE);
            controlsPanel.setVisibility(View.VISIBLE);
            playerView.setUseController(true);
            playerView.showController();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && !panelOpen && (sidePanel.getVisibility() == View.GONE)) {
            hideCategoryPanel();
            return true;
        } else if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)) {
            // digitação do número do canal
            int number = keyCode - KeyEvent.KEYCODE_0;
            channelDigits.append(number);
            channelNumberText.setText(channelDigits.toString());
            channelNumberText.setVisibility(View.VISIBLE);
            channelNumber = Integer.parseInt(channelDigits.toString());

            mainHandler.removeCallbacks(channelNumberHider);
            mainHandler.postDelayed(channelNumberHider, 2000);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            handlePlayback(player);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SPACE
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_BUTTON_A
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                || keyCode == KeyEvent.KEYCODE_BUTTON_START
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            int height = (int) (170 * getResources().getDisplayMetrics().density + 0.5f);
            ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
            params.height = height;
            playerContainer.setLayoutParams(params);
            playerContainer.requestLayout();
            infoPanel.setVisibility(View.VISIBLE);
            controlsPanel.setVisibility(View.VISIBLE);
            playerView.showController();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_BUTTON_SELECT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            // Media play and pause keys are consumed without action, leaving control of playback
            // to other paths.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (!panelOpen || infoPanel.getVisibility() == View.GONE) {
                // Channel changes from the D-pad and channel keys set flagThree, which makes
                // refreshChannelView replay with the panels collapsed; media next and previous set
                // flagTwo for a plain replay.
                AppUtils2.flagThree = Boolean.TRUE;
                previousChannel();
                return true;
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if ((!panelOpen || infoPanel.getVisibility() == View.GONE) && sidePanel.getVisibility() == View.GONE) {
                AppUtils2.flagThree = Boolean.TRUE;
                nextChannel();
                return true;
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
            AppUtils2.flagTwo = Boolean.TRUE;
            nextChannel();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
            AppUtils2.flagTwo = Boolean.TRUE;
            previousChannel();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            if (!panelOpen || infoPanel.getVisibility() == View.GONE) {
                AppUtils2.flagThree = Boolean.TRUE;
                nextChannel();
                return true;
            }
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            if ((!panelOpen || infoPanel.getVisibility() == View.GONE) && sidePanel.getVisibility() == View.GONE) {
                AppUtils2.flagThree = Boolean.TRUE;
                previousChannel();
                return true;
            }
            return false;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                boolean volumeUp = (keyCode == KeyEvent.KEYCODE_VOLUME_UP);
                // True only on the first down event, not on auto-repeats while the key is held, so
                // holding volume up raises the boost by at most one level per press.
                boolean actionDown = (event.getRepeatCount() == 0);

                // Captura volumes atuais
                boolean hadVolumeBefore, hasVolumeGains;
                // The pending hide is removed here and re-posted 800 ms later at the end of the
                // branch, so the volume overlay stays visible while keys keep arriving.
                playerView.removeCallbacks(this.playerView.hideRunnable);
                int volumePre = AppUtils.getVolume(this, false, this.audioManager);
                int volumePost = AppUtils.getVolume(this, true, this.audioManager);
                hadVolumeBefore = volumePre != 0;
                // Two getVolume readings that differ reset the boost to 0, so software boost and
                // system volume steps are not mixed.
                hasVolumeGains = (volumePre != volumePost);
                if (hasVolumeGains) {
                    volumeBoost = 0;
                }

                boolean hasBoostApplicable = loudnessEnhancer != null;

                // Primeiro tenta aplicar boost se for aumento
                if (volumePre == volumePost && (volumeBoost != 0 || volumeUp)) {
                    if (hasBoostApplicable && volumeUp && actionDown && volumeBoost < 10) {
                        volumeBoost++;  // Sobe até 10
                    } else if (!volumeUp && volumeBoost > 0) {
                        volumeBoost--;
                    }

                    if (loudnessEnhancer != null) {
                        try {
                            int gainMb = volumeBoost * 200;  // 200 mB = +2 dB por nível
                            loudnessEnhancer.setTargetGain(gainMb);
                            loudnessEnhancer.setEnabled(volumeBoost > 0);  // Liga só com boost >0
                        } catch (Exception e) {
                        }
                    }
                    this.playerView.setCustomErrorMessage(" " + (volumePost + volumeBoost));
                } else {
                    // Otherwise the system music stream moves one step silently, and the label
                    // shows the new value, or nothing at 0.
                    this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            volumeUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

                    int newVolume = AppUtils.getVolume(this, false, this.audioManager);
                    // Counts up-presses in a row that left the volume unchanged; any other outcome
                    // resets the count, and more than four such presses trigger a raise with the
                    // system volume UI unless the stream sits at its minimum.
                    if (volumeUp && (volumePre == newVolume)) {
                        CustomPlayerView.volumeUpsInRow = CustomPlayerView.volumeUpsInRow + 1;
                    } else {
                        CustomPlayerView.setVolumeUpsInRow(0);
                    }

                    if (CustomPlayerView.getVolumeUpsInRow() > 4) {
                        int volumeMin = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                ? this.audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;
                        final boolean atMinVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == volumeMin;
                        if (!atMinVolume) {
                            this.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                                    AudioManager.ADJUST_RAISE,
                                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                        } else {
                            if (newVolume != 0) {
                                String text = " " + newVolume;
                                this.playerView.setCustomErrorMessage(text);
                            } else {
                                String text = "";
                                this.playerView.setCustomErrorMessage(text);
                            }
                        }

                    } else {

                        if (newVolume != 0) {
                            String text = " " + newVolume;
                            this.playerView.setCustomErrorMessage(text);
                        } else {
                            String text = "";
                            this.playerView.setCustomErrorMessage(text);
                        }
                    }

                }

                // Tratamento de ícone visual
                playerView.setIconVolume(hadVolumeBefore);
                // Highlights the volume icon while any boost above 0 is active.
                playerView.setHighlight(volumeBoost > 0);  // Ilumina se boost ativo

                playerView.postDelayed(playerView.hideRunnable, 800);
                return true;
            default:
                // Any other key falls back to the default onKeyDown handling.
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Before the view exists, key-ups go straight to the default handling.
        if (playerView == null) return super.onKeyUp(keyCode, event);

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Back and volume down re-post the overlay hide 800 ms after release.
                playerView.postDelayed(playerView.hideRunnable, 800);
                break;

        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // In PiP the player stays attached and keeps its listener, so the floating window goes on
        // playing after this instance is gone.
        if (!this.inPipMode) {
            if (playerView != null) {
                playerView.setPlayer(null);
            }
            if (player != null) {
                if (this.playerListener != null) {
                    player.removeListener(this.playerListener);
                }
            }
        }

        // Writes a Gson JSON copy of the channel list, the current position and the autoplayer
        // flag to "my_prefs", which onCreate reads back.
        ArrayList itemsToSave = new ArrayList(AppConfig.channels);
        final String PREFS_NAME_SHAR = "my_prefs";
        final String KEY_ARRAY = "my_array";
        SharedPreferences.Editor editor = ExoPlayerLiveActivity.this.getApplicationContext().getSharedPreferences(PREFS_NAME_SHAR, 0).edit();
        String jsonString = new Gson().toJson(itemsToSave);
        editor.putString(KEY_ARRAY, jsonString);
        editor.apply();
        int position = AppConfig.currentPosition;
        SharedPreferences.Editor editor2 = ExoPlayerLiveActivity.this.getApplicationContext().getSharedPreferences(PREFS_NAME_SHAR, 0).edit();
        editor2.putInt("position", position);
        editor2.apply();
        final String AUTO_PLAYER = "autoplayer";
        SharedPreferences.Editor editor3 = ExoPlayerLiveActivity.this.getApplicationContext().getSharedPreferences(PREFS_NAME_SHAR, 0).edit();
        editor3.putBoolean(AUTO_PLAYER, true);
        editor3.apply();

        // The EPG updater is stopped and deactivated only outside PiP.
        if (!inPipMode) {

            // Pausar atualizador
            if (epgSeekBarUpdater.running) {
                epgSeekBarUpdater.handler.removeCallbacks(epgSeekBarUpdater.updateTask);
                epgSeekBarUpdater.running = false;
            }
            epgSeekBarUpdater.active = false;
        }

        // Pare o ticker de clock
        if (clockHandler != null && clockTicker != null) {
            clockHandler.removeCallbacks(clockTicker);
        }

        // Limpe o speed meter
        if (speedMeter != null) {
            // Removing updateTask stops the speed sampling loop; clearing the field makes any
            // second pass through here skip it.
            speedMeter.view.removeCallbacks(speedMeter.updateTask);
            speedMeter = null;
        }

        // Cancele o auto-hide timer
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
            autoHideTimer = null;
        }

        // Desregistre o battery receiver
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }

        // Loudness enhancer
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }

        // Remova referências do player
        if (playerView != null) {
            playerView.setPlayer(null);
        }

        SharedPreferences.Editor editor4 = ExoPlayerLiveActivity.this.getApplicationContext().getSharedPreferences(PREFS_NAME_SHAR, 0).edit();
        editor4.putBoolean(AUTO_PLAYER, false);
        editor4.apply();

        try {
            // Throws IllegalArgumentException when the receiver was never registered, which is
            // caught so teardown can finish.
            unregisterReceiver(closePipReceiver);
        } catch (final IllegalArgumentException ignore) {
        }

        // With autoLoad set the ViewModel releases its player as this screen goes away.
        if (isFinishing() && autoLoad) {
            viewModel.release();
        }

        if (autoLoad) {
            if (viewModel != null) {
                viewModel.release();
            }
        }

    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Closes the screen through closeActivity only when PiP is supported, the stream is
            // playing, the activity is resumed and the device is not a TV.
            if (supportsPip()) {

                if (player != null && player.isPlaying()
                        && resumed) {

                    if (!isTablet) {
                        closeActivity();
                    }

                }
            }

        }

        // Every leave hint records "status" = "TRUE" in "app_state_status", whatever happened
        // above.
        android.content.SharedPreferences.Editor e = getSharedPreferences("app_state_status", MODE_PRIVATE).edit();
        e.putString("status", "TRUE");
        e.apply();

    }

    /**
     * Showing requires a player that is set to play and has a video format; otherwise it toasts
     * and returns. Once shown, the controller is hidden, the view is padded by 100 px, and the
     * video and audio details come from AppUtils; hiding removes the padding and both info views.
     */
    public final void toggleInfoOverlay(boolean visible) {
        if (visible) {
            if (player == null) {
                return;
            }
            boolean playing2 = player.getPlayWhenReady();
            boolean mediaItem = player.getVideoFormat() != null;
            if (!playing2 || !mediaItem) {

                Toasty.makeText(this, Boolean.TRUE, getString(2131952117), 0);
                return;
            }
            playerView.hideController();
            playerView.setPadding(100, 100, 100, 100);
            infoOverlayShown = true;
            findViewById(2131427995).setVisibility(View.VISIBLE);
            View infoClose = findViewById(2131428600);
            infoClose.setVisibility(View.VISIBLE);
            infoClose.setOnClickListener(new ActionClickListener(this, 14));
            findViewById(2131427432).setOnClickListener(new ActionClickListener(this, 15));
            TextView txtVideoInfo = (TextView) findViewById(2131428412);
            String videoText = AppUtils.getVideoInfo(player, true);
            txtVideoInfo.setText(videoText);
            TextView txtAudioInfo = (TextView) findViewById(2131428411);
            String audioText = AppUtils.getAudioInfo(player);
            txtAudioInfo.setText(audioText);
        } else {
            playerView.setPadding(0, 0, 0, 0);
            infoOverlayShown = false;
            findViewById(2131428600).setVisibility(View.GONE);
            findViewById(2131427995).setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in onCreate and hidden by playCurrentChannel for playlist logins.
     */
    public LinearLayout progressContainer;

    /**
     * Disables the controller, then makes the side panel visible: touch devices get it at once, TV
     * devices through the slide-out animation, whose end handling lives in ShowLayoutListener.
     */
    public final void hideCategoryPanel() {
        playerView.setUseController(false);

        LinearLayout panel = (LinearLayout) findViewById(2131427982);

        if (!AppUtils.isTvDevice(this)) {
            panel.setVisibility(View.VISIBLE);
            return;
        }

        Animation slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        slideOut.setAnimationListener(new ShowLayoutListener(this, panel));
        panel.startAnimation(slideOut);

    }

}
