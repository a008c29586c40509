/*
 * Fragment that lists live categories and their channels, plays a chosen channel through an
 * ExoPlayer held in a ScreenHolder view model, and shows a short programme listing. onViewCreated
 * binds the views and queues a startup task on a single-thread executor, and category data later
 * comes back through LiveCallbacks. Choosing a category runs selectChannel, which cancels running
 * loaders, clears the channel items and posts an ActionRunnable. loadStreams picks a loader by
 * content mode, setupStreamList builds or refills the channel adapter, and playStream builds a
 * stream URL from the stored settings and gives the player a matching media source. All state
 * lives in public fields that the listener and runnable classes of this package read and change.
 */
package app.live;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.EPGTwoActivity;
import br.com.zalvinix.lite.executor.CategoryLoadTask;
import br.com.zalvinix.lite.executor.StreamLoader;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.BaseHelper;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.adapters.SectionAdapter;
import app.adapters.ChannelListAdapter;
import app.adapters.ItemListAdapter2;

import model.CategoryItem;
import model.Channel;
import model.EpgEntry;
import model.SectionData;

import app.viewmodel.ScreenHolder;
import app.viewmodel.ScreenHolderFactory;

import app.delegate.CompositeDelegate;

import app.dispatch.TaskDispatcher;

import app.iptv.IptvLoader;
import app.iptv.IptvStore;

import base.BaseActivity;

import prefs.AppPreferences;

public class LiveStreamFragment extends Fragment {
    /**
     * Static, so every instance and every HTTP factory built here share one cookie jar; the static
     * block limits it to cookies whose domain matches the server that set them.
     */
    public static final CookieManager cookies = new CookieManager();
    /**
     * Channels of the selected category in display order; playStream and setupStreamList read from
     * it, and selectChannel empties it.
     */
    public ArrayList items;
    public ChannelListAdapter channelAdapter;
    public ItemListAdapter2 streamAdapter;
    public ProgressBar loadingBar;
    public TextView titleText;
    public TextView subtitleText;
    public PlayerView playerView;
    public FrameLayout emptyContainer;
    public LinearLayout searchBar;
    public EditText searchInput;
    public EditText searchInputVod;
    public ExoPlayer player;
    public DefaultBandwidthMeter dataCache;
    public IptvStore dataSourceFactory;
    public AppPreferences settings;
    public DataSource.Factory httpFactory;
    public IptvLoader mediaLoader;
    public String autoPlayValue;
    public ExecutorService executor;
    public ProgressDialog progressDialog;
    public StreamLoader streamLoader;
    public CategoryLoadTask playlistLoader;
    public ScreenHolder viewModel;
    public PlayerListener playerListener;
    public CompositeDelegate networkHelper;
    public View rootView;
    public String extraValue;
    public RecyclerView categoryList;
    public RecyclerView channelList;
    /**
     * Category rows as built by LiveCallbacks.onEnd; selectChannel checks its index against this
     * list.
     */
    public ArrayList categories;
    /**
     * Reused by showChannels, which clears and refills it on each call, so the listing adapter
     * always receives exactly one section.
     */
    public final ArrayList rows = new ArrayList<>();
    public int errorCount = 0;
    public int retryAttempts = 0;
    public int selectedIndex = 1;
    public int visibleState = 0;
    public int playlistPage = 1;
    /**
     * 0 for categories from the server, 1 to 4 for the fixed "01" to "04" entries; it is passed to
     * StreamLoader and checked in onStart.
     */
    public int categoryType = 0;
    public boolean retryPending = false;
    public boolean resumed = false;
    public boolean submitEnabled = false;
    public boolean searchClicked = false;
    public boolean firstLoad = true;
    public boolean switchingChannel = false;
    public boolean autoPlay = false;
    /**
     * Guards for the two DeferredAction observers: set when their action is posted, cleared in
     * onStart so the next adapter refresh posts it again.
     */
    public boolean categoryLoaded = false;
    public boolean vodLoaded = false;
    public boolean isFav = false;
    public boolean fromCatalog = false;
    public boolean showDefault = false;
    /**
     * Category key sent to the loaders: the id in online mode, the name in playlist mode.
     * onViewCreated overwrites it with the cat_id intent extra, which may be null.
     */
    public String selectedCategoryId = "0";
    /**
     * Either "online" or "playlist"; onViewCreated resets it to "online".
     */
    public String contentMode = "online";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held in a field so onDestroyView can remove it from mainHandler's queue.
     */
    public final RatingClickListener pendingRunnable = new RatingClickListener(0, this);
    public final ActivityResultLauncher<Intent> activityLauncher;
    public boolean inPictureInPicture;

    static  {
        cookies.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public LiveStreamFragment() {
        new Handler(Looper.getMainLooper());
        LiveTvListener callback = new LiveTvListener(this);
        // Result launchers can only be registered before the fragment is created
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
        this.inPictureInPicture = false;
    }

    public final void selectChannel(int categoryIndex) {
        LiveStreamFragment fragment = this;
        // Out-of-range indexes are ignored, and so is every index while categories is empty.
        if (categoryIndex < 0 || categoryIndex >= fragment.categories.size()) {
            return;
        }

        fragment.selectedIndex = categoryIndex;
        if (fragment.contentMode.equals("playlist")) {
            fragment.selectedCategoryId = ((CategoryItem) fragment.categories.get(categoryIndex)).name;
        } else {
            fragment.selectedCategoryId = ((CategoryItem) fragment.categories.get(categoryIndex)).id;
        }
        fragment.channelAdapter.setSelected(categoryIndex);

        // Both loaders are cancelled so that a response for the previous category cannot refill
        // items after the switch.
        BaseHelper playlistTask = fragment.playlistLoader;
        if (playlistTask != null) {
            playlistTask.cancel();
        }

        BaseHelper streamTask = fragment.streamLoader;
        if (streamTask != null) {
            streamTask.cancel();
        }

        fragment.switchingChannel = true;

        if (!fragment.items.isEmpty()) {
            fragment.items.clear();
        }

        // The adapter keeps its own copies of the shown and the unfiltered rows, so clearing items
        // alone would leave the old channels on screen.
        ItemListAdapter2 adapter = fragment.streamAdapter;
        if (adapter != null) {
            adapter.items.clear();
            adapter.originalItems.clear();
            adapter.notifyDataSetChanged();
        }

        // Only online mode updates categoryType, and playlist mode keeps the previous value. For
        // example, selecting the fixed "03" row gives 3, and any server category gives 0.
        if (!fragment.contentMode.equals("playlist")) {
            String categoryId = ((CategoryItem) fragment.categories.get(categoryIndex)).id;
            switch (categoryId) {
                case "01":
                    fragment.categoryType = 1;
                    break;
                case "02":
                    fragment.categoryType = 2;
                    break;
                case "03":
                    fragment.categoryType = 3;
                    break;
                case "04":
                    fragment.categoryType = 4;
                    break;
                default:
                    fragment.categoryType = 0;
                    break;
            }
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // A zero delay still runs the ActionRunnable after the current main-thread message, once
        // the clears above have taken effect.
        handler.postDelayed(new ActionRunnable(fragment, 8), 0L);
    }

    public final void loadStreams() {
        // The loader is kept in a field so that selectChannel can cancel it. Playlist mode pages
        // through playlistPage, while online mode passes categoryType.
        if (this.contentMode.equals("playlist")) {
            this.playlistLoader = new CategoryLoadTask(this.playlistPage, new ChannelCallbacks(this, 2), (BaseActivity) this.getActivity(), this.selectedCategoryId);
            this.playlistLoader.execute();
        } else {
            this.streamLoader = new StreamLoader(this.categoryType, new ChannelCallbacks(this, 1), this.getActivity(), this.selectedCategoryId);
            this.streamLoader.execute();
        }
    }

    public final void loadCategories() {
        // Playlist mode requests task type 4, otherwise 1. The result comes back through
        // LiveCallbacks in mode 2.
        new CategoryLoadTask(this.requireContext(), this.contentMode.equals("playlist") ? 4 : 1, new LiveCallbacks(this, 2)).execute();
    }

    /**
     * True only when a view model exists and the player is buffering (2) or ready (3); idle and
     * ended players count as inactive.
     */
    public final boolean isPlayerActive() {
        if (this.viewModel != null && this.player != null) {
            int state = this.player.getPlaybackState();
            return state == 3 || state == 2;
        }
        return false;
    }

    public final void setupStreamList() {
        ItemListAdapter2 adapter = this.streamAdapter;
        // The first call builds the adapter and wires its click and deferred actions. Later calls
        // only copy items into the adapter's lists (shown and searched) and notify it.
        if (adapter == null) {
            this.streamAdapter = new ItemListAdapter2(this.getActivity(), this.items, new LiveTvListener(this), new TaskDispatcher(29));
            this.channelList.setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
            this.channelList.setAdapter(this.streamAdapter);
            this.rootView.findViewById(2131428611).setOnClickListener(new ClickListener(this, 3));
            // Registered before the first notify, so the mode-0 observer sees that change and
            // posts its action to channelList.
            this.streamAdapter.registerAdapterDataObserver(new DeferredAction(this, 0));
            this.streamAdapter.notifyDataSetChanged();
        } else {
            ArrayList list = this.items;
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.originalItems.clear();
            adapter.originalItems.addAll(list);
            adapter.notifyDataSetChanged();
        }
        this.searchInputVod.setOnEditorActionListener(new EditorActionListener(this, 0));
        this.searchInputVod.addTextChangedListener(new FilterWatcher(this, 1));
    }

    public final void playStream(int position) {
        // onHiddenChanged clears the view model store and nulls viewModel, so in that case this
        // call obtains a new ScreenHolder from the factory.
        if (this.viewModel == null) {
            Application application = this.getActivity().getApplication();
            ScreenHolderFactory factory = new ScreenHolderFactory(application);
            this.viewModel = (ScreenHolder) new ViewModelProvider(this, factory).get(ScreenHolder.class);
        }

        // The player is owned by the view model's state, and the fragment only holds a reference;
        // the listener is attached to whatever player that state currently holds.
        ExoPlayer current = this.viewModel.state.value;
        this.player = current;
        PlayerListener listener = this.playerListener;
        if (listener != null && current != null) {
            current.addListener(listener);
        }

        // Mode 1 scales the video to fit the view.
        this.player.setVideoScalingMode(1);

        this.rootView.findViewById(2131428457).setVisibility(8);
        // URL layout: server + "live/" + user + "/" + password + "/" + stream id + extension. For
        // example, stream id 42 with extension ".m3u8" ends in live/user/password/42.m3u8.
        String uriString = this.settings.getServerUrl("") + "live/" + this.settings.getUsername() + "/" + this.settings.getPassword() + "/" + ((Channel) this.items.get(position)).getStreamId() + this.settings.getLiveExtension();
        Uri uri = Uri.parse(uriString);
        int contentType = Util.inferContentType(uri);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        MediaSource mediaSource;
        // Util.inferContentType judges the URI's scheme and extension: 0 is DASH, 1
        // SmoothStreaming, 2 HLS, 3 RTSP, and anything else is progressive. For example, ".m3u8"
        // selects HLS and ".ts" falls to the progressive branch.
        switch (contentType) {
            case 0: {
                DataSource.Factory factory = this.httpFactory;
                // DASH and SmoothStreaming load segments through httpFactory but their manifests
                // through a new factory that has no bandwidth transfer listener.
                DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(factory);
                DataSource.Factory manifestFactory = this.createHttpFactory(false);
                mediaSource = new DashMediaSource.Factory(chunkSourceFactory, manifestFactory).createMediaSource(mediaItem);
                break;
            }
            case 1: {
                DataSource.Factory factory = this.httpFactory;
                DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(factory);
                DataSource.Factory manifestFactory = this.createHttpFactory(false);
                mediaSource = new SsMediaSource.Factory(chunkSourceFactory, manifestFactory).createMediaSource(mediaItem);
                break;
            }
            case 2: {
                DataSource.Factory factory = this.httpFactory;
                mediaSource = new HlsMediaSource.Factory(factory).createMediaSource(mediaItem);
                break;
            }
            case 3:
                mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                break;
            case 4:
            default: {
                // Progressive source; the DRM session manager comes from the item's DRM configuration
                DataSource.Factory factory = this.httpFactory;
                mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem);
                break;
            }
        }

        // prepare starts loading; playback starts only if the player's playWhenReady is set.
        this.player.setMediaSource(mediaSource);
        this.player.prepare();
        Log.e("loChannelUi", "stream " + ((Channel) this.items.get(position)).getStreamId());
    }

    public final DefaultDataSource.Factory createHttpFactory(boolean useCache) {
        // With useCache false the transfer listener is null, so those requests are not reported to
        // the bandwidth meter.
        DefaultBandwidthMeter cache = useCache ? this.dataCache : null;
        Context activity = this.getActivity();
        // The shared static store is installed as the process-wide default CookieHandler, so
        // cookies collected earlier are carried into later requests.
        if (CookieHandler.getDefault() != cookies) {
            CookieHandler.setDefault(cookies);
        }
        DefaultHttpDataSource.Factory requestFactory = new DefaultHttpDataSource.Factory();
        // An empty stored user agent falls back to the media library's default string built for
        // this context.
        requestFactory.setUserAgent(this.settings.getUserAgent().isEmpty() ? Util.getUserAgent(this.getActivity(), "ExoPlayer") : this.settings.getUserAgent());
        requestFactory.setTransferListener(cache);
        // Redirects may switch between http and https, and 302 redirects keep POST instead of
        // turning into GET.
        requestFactory.setAllowCrossProtocolRedirects(true);
        requestFactory.setKeepPostFor302Redirects(true);
        return new DefaultDataSource.Factory(activity, requestFactory);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("LogDes", "ok 1");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.e("LogDes", "ok 2");
        // The listener is removed because the player belongs to the view model and can outlive
        // this view.
        if (this.player != null && this.playerListener != null) {
            this.player.removeListener(this.playerListener);
        }
        if (this.mainHandler != null && this.pendingRunnable != null) {
            this.mainHandler.removeCallbacks(this.pendingRunnable);
        }
        if (this.playerView != null) {
            // The posted ActionRunnable runs 300 ms later through the player view's message queue.
            this.playerView.postDelayed(new ActionRunnable(this, 6), 300L);
        }
        // The view model is released only when the host is EPGTwoActivity and its d0 field is
        // false; in any other host it is left alone.
        if (this.getActivity() != null && this.getActivity() instanceof EPGTwoActivity && !((EPGTwoActivity) this.getActivity()).d0 && this.viewModel != null) {
            ScreenHolder viewModel = this.viewModel;
            viewModel.release();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(2131624081, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.rootView = view;

        this.inPictureInPicture = this.requireActivity().isInPictureInPictureMode();
        Log.e("logPicture", this.inPictureInPicture + "");
        if (this.inPictureInPicture) {
            this.rootView.findViewById(2131428457).setVisibility(8);
        }

        Application app = this.getActivity().getApplication();
        ScreenHolderFactory factory = new ScreenHolderFactory(app);
        // Within this fragment's store the provider returns the existing ScreenHolder, so a
        // recreated view picks up the same player.
        this.viewModel = (ScreenHolder) new ViewModelProvider(this, factory).get(ScreenHolder.class);
        this.networkHelper = new CompositeDelegate(this.getActivity().getSharedPreferences("prefs", 0));
        this.player = this.viewModel.state.value;

        if (this.isPlayerActive()) {
            this.rootView.findViewById(2131428457).setVisibility(8);
        }

        this.getActivity().sendBroadcast(new Intent("br.com.zalvinix.lite.ACTION_CLOSE_PIP"));
        this.contentMode = "online";
        this.playerListener = new PlayerListener(this);
        this.progressDialog = new ProgressDialog(this.requireContext(), true);
        this.playerView = (PlayerView) this.rootView.findViewById(R.id.videoView);
        this.searchBar = (LinearLayout) this.rootView.findViewById(2131427970);
        this.searchInput = (EditText) this.rootView.findViewById(2131427619);
        this.searchInputVod = (EditText) this.rootView.findViewById(2131427620);
        this.rootView.findViewById(2131428339).setOnClickListener(new ClickListener(this, 2));
        this.rootView.findViewById(2131427826).setOnClickListener(new ClickListener(this, 4));
        if (AppUtils.isTvDevice(this.requireContext())) {
            this.rootView.findViewById(2131427826).setVisibility(View.GONE);
        }

        this.rootView.findViewById(2131428190).setVisibility(View.GONE);
        // Either extra may be absent; autoPlay becomes true only for the exact string "TRUE".
        this.selectedCategoryId = this.getActivity().getIntent().getStringExtra("cat_id");
        this.autoPlayValue = this.getActivity().getIntent().getStringExtra("autoPlay");
        if (this.autoPlayValue != null && this.autoPlayValue.equals("TRUE")) {
            this.autoPlay = true;
        }

        this.items = new ArrayList();
        this.titleText = (TextView) this.rootView.findViewById(2131428548);
        this.subtitleText = (TextView) this.rootView.findViewById(2131428547);
        this.emptyContainer = (FrameLayout) this.rootView.findViewById(2131427727);
        this.categoryList = (RecyclerView) this.rootView.findViewById(2131428299);
        // Orientation 1 is vertical and false means not reversed; the channel list below uses the
        // same layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), 1, false);
        this.categoryList.setLayoutManager(layoutManager);
        this.categoryList.setItemAnimator(new DefaultItemAnimator());
        this.categories = new ArrayList();
        this.loadingBar = (ProgressBar) this.rootView.findViewById(2131428177);
        this.channelList = (RecyclerView) this.rootView.findViewById(2131428306);
        this.channelList.setHasFixedSize(true);
        LinearLayoutManager channelLayoutManager = new LinearLayoutManager(this.getActivity(), 1, false);
        this.channelList.setLayoutManager(channelLayoutManager);
        this.channelList.setItemAnimator(new DefaultItemAnimator());
        // The startup task runs on a single background thread and receives a main-looper handler.
        // The progress dialog is shown before the task is queued.
        this.executor = Executors.newSingleThreadExecutor();
        final Handler handlerPri = new Handler(Looper.getMainLooper());
        this.progressDialog.show();
        this.executor.execute(new m0.d_2(24, this, handlerPri));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing resumed stops retryLoad from scheduling retries until onStart sets it again.
        this.resumed = false;
        if (this.viewModel != null) {
            ExoPlayer current = this.player;
            // The player is only paused and not released, so onResume can continue it.
            if (current != null && current.isPlaying()) {
                this.player.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ExoPlayer current = this.viewModel != null ? this.viewModel.state.value : null;
        this.player = current;
        // Only a player that is ready (state 3) but paused is restarted, so a buffering or idle
        // player is not forced to play.
        if (current != null && !current.getPlayWhenReady() && this.player.getPlaybackState() == 3) {
            this.player.play();
        }
        ExoPlayer state = this.viewModel != null ? this.viewModel.state.value : null;
        // The player counts as "main" only when it is ready and set to play. Otherwise one view is
        // hidden and another shown, and then isPlayerActive may hide the first view again during
        // buffering.
        if (!(state != null && state.getPlaybackState() == 3 && state.getPlayWhenReady() ? "main" : "none").equals("main")) {
            this.rootView.findViewById(2131428190).setVisibility(8);
            this.rootView.findViewById(2131428457).setVisibility(0);
        }
        if (this.isPlayerActive()) {
            this.rootView.findViewById(2131428190).setVisibility(8);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.e("logFragment", "start");
        this.resumed = true;
        this.player = this.viewModel != null ? this.viewModel.state.value : null;
        if (this.playerView != null) {
            if (this.player != null) {
                this.playerView.setPlayer(this.player);
            }
            if (this.playerListener != null && this.player != null) {
                this.player.addListener(this.playerListener);
            }

            // Clearing the loaded flags before notifying lets each DeferredAction post its action
            // once more.
            if (this.settings != null) {
                if (this.channelAdapter != null) {
                    this.categoryLoaded = false;
                    this.channelAdapter.notifyDataSetChanged();
                }

                if (this.streamAdapter != null) {
                    this.vodLoaded = false;
                    this.streamAdapter.notifyDataSetChanged();
                }
            }

            // Index 0 is reselected, which in online mode is the fixed "01" row; this clears and
            // reloads that row's channels.
            if (this.streamAdapter != null && this.categoryType == 1) {
                this.selectChannel(0);
            }
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // On TV devices the view always drops the player and the listener is removed. In
        // EPGTwoActivity the view drops the player only when d0 is false, and a missing view model
        // or view returns before the listener is removed. Other hosts keep everything attached.
        if (AppUtils.isTvDevice(this.requireContext())) {
            if (this.viewModel != null && this.playerView != null) {
                this.playerView.setPlayer(null);
                if (this.player != null && this.playerListener != null) {
                    this.player.removeListener(this.playerListener);
                }

            }
        } else if (this.getActivity() != null && this.getActivity() instanceof EPGTwoActivity) {
            if (!((EPGTwoActivity) this.getActivity()).d0) {
                if (this.viewModel == null) {
                    return;
                }

                if (this.playerView == null) {
                    return;
                }

                this.playerView.setPlayer(null);
            }

            if (this.player != null && this.playerListener != null) {
                this.player.removeListener(this.playerListener);
            }

        }
    }

    @Override
    public final void onHiddenChanged(boolean isHidden) {
        LiveStreamFragment fragment;

        fragment = this;

        // Only hiding does work here; showing the fragment again changes nothing in this method.
        if (isHidden) {
            fragment.rootView.findViewById(2131428190).setVisibility(View.GONE);
            fragment.errorCount = 0;

            if (fragment.getActivity() != null) {
                if (fragment.getActivity() instanceof EPGTwoActivity) {
                    if (!((EPGTwoActivity) fragment.getActivity()).d0) {
                        if (fragment.viewModel != null) {
                            ScreenHolder viewModel = fragment.viewModel;
                            viewModel.release();
                        }
                        if (fragment.player != null) {
                            ExoPlayer player = fragment.player;
                            player.release();
                            fragment.player = null;
                        }
                    }
                }
            }

            if (fragment.playerView != null) {
                fragment.playerView.setPlayer(null);
            }

            // Clearing the store clears the ScreenHolder, so the next playStream creates a new
            // one; viewModel is nulled to match.
            getViewModelStore().clear();

            if (fragment.viewModel != null) {
                fragment.viewModel = null;
            }
        }
    }


    public static void retryLoad(LiveStreamFragment fragment) {
        // Ignored while the fragment is not started, so no retry is scheduled after onPause.
        if (!fragment.resumed) {
            return;
        }

        fragment.rootView.findViewById(2131428190).setVisibility(0);
        fragment.retryPending = true;

        // At most five retries, each 3 s apart. While retryAttempts is 0 to 4 an ActionRunnable
        // with code 1 is scheduled and the count goes up; the call after the fifth retry resets
        // the count to 0, stops the player and shows a failure toast.
        if (fragment.retryAttempts < 5) {
            fragment.retryAttempts++;
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(fragment, 1), 3000L);
        } else {
            fragment.retryAttempts = 0;
            fragment.player.stop();
            fragment.loadingBar.setVisibility(8);

            Toast.makeText(fragment.requireActivity(), "Falhou após várias tentativas.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void toggleEmptyView(LiveStreamFragment fragment) {
        if (!fragment.items.isEmpty()) {
            fragment.channelList.setVisibility(0);
            fragment.emptyContainer.setVisibility(8);
            return;
        }
        fragment.channelList.setVisibility(8);
        fragment.emptyContainer.setVisibility(0);
        // Old empty views are removed first so that repeated calls do not stack copies.
        fragment.emptyContainer.removeAllViews();
        View emptyView = ((LayoutInflater) fragment.getActivity().getSystemService("layout_inflater")).inflate(2131624241, null);
        fragment.emptyContainer.addView(emptyView);
    }

    public static void showChannels(LiveStreamFragment fragment, ArrayList programmeList) {
        SectionData section = new SectionData("listings");

        // With no entries a single placeholder row is built, whose message is stored
        // Base64-encoded with flag 0, the default encoding.
        if (programmeList == null || programmeList.isEmpty()) {
            ArrayList list = new ArrayList();
            String s = new String(Base64.encode("Nenhum dado encontrado".getBytes(), 0));
            list.add(new EpgEntry(s, "", "", ""));
            section.entries = list;

            fragment.titleText.setText(2131951777);
            fragment.subtitleText.setText("-");
        } else {
            // Longer lists are trimmed in place to their first 10 entries, so 14 entries become
            // entries 0 to 9, and the caller's list shrinks too.
            if (programmeList.size() > 10) {
                programmeList.subList(10, programmeList.size()).clear();
            }
            section.entries = programmeList;
        }

        ArrayList sectionList = fragment.rows;
        sectionList.clear();
        sectionList.add(section);

        RecyclerView list2 = (RecyclerView) fragment.rootView.findViewById(2131428302);
        // The layout manager, animator and adapter are replaced on every call rather than reused.
        list2.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), 1, false));
        list2.setItemAnimator(new DefaultItemAnimator());

        BaseActivity activity = (BaseActivity) fragment.getActivity();
        Boolean setting = fragment.settings.isUse24HourFormat();

        list2.setAdapter(new SectionAdapter(activity, setting, sectionList));
        // sectionList always holds one section, so this scrolls to position 0.
        list2.scrollToPosition(sectionList.size() - 1);
    }
}
