package app.live;

import C1.A_2;

import E1.I_2;

import K0.X_2;

import Q1.J_2;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.G_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.p_2;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.activity.EPGTwoActivity;
import br.com.zalvinix.lite.executor.ContentLoader;
import br.com.zalvinix.lite.executor.StreamLoader;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.BackgroundTask;

import com.google.android.gms.internal.measurement.D1_2;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import l0.B_2;
import l0.F_2;
import l0.y_2;

import o0.z_2;

import q0.n_2;

import app.core.PlayerHolder;

import app.adapters.SectionAdapter;
import app.adapters.ChannelListAdapter;
import app.adapters.ItemListAdapter2;

import app.model.CategoryItem;
import app.model.Channel;
import app.model.EpgEntry;
import app.model.SectionData;

import app.viewmodel.ScreenHolder;
import app.viewmodel.ScreenHolderFactory;

import app.delegate.CompositeDelegate;

import app.iptv.IptvClient;
import app.iptv.IptvStore;

import app.prefs.AppPreferences;

public class LiveStreamFragment extends Fragment {
    /**
     * Static, so one cookie store is shared by every instance in the process. The policy set below
     * accepts cookies only from the server that was contacted.
     */
    public static final CookieManager cookies = new CookieManager();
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
    public PlayerHolder player;
    public O0.g dataCache;
    public IptvStore dataSourceFactory;
    public AppPreferences settings;
    public IptvStore httpFactory;
    public IptvClient iptvClient;
    public String autoPlayValue;
    public ExecutorService executor;
    public ProgressDialog progressDialog;
    public StreamLoader streamLoader;
    public ContentLoader playlistLoader;
    public ScreenHolder viewModel;
    public PlayerListener playerListener;
    public CompositeDelegate networkHelper;
    public View rootView;
    public String extraValue;
    public RecyclerView categoryList;
    public RecyclerView channelList;
    public ArrayList categories;
    public final ArrayList rows = new ArrayList<>();
    public int errorCount = 0;
    public int retryAttempts = 0;
    public int currentChannelIndex = 1;
    public int playlistIndex = 1;
    public int categoryType = 0;
    public boolean retryPending = false;
    public boolean resumed = false;
    public boolean submitEnabled = false;
    public boolean searchClicked = false;
    public boolean firstLoad = true;
    public boolean switchingChannel = false;
    public boolean autoPlay = false;
    public boolean categoryLoaded = false;
    public boolean vodLoaded = false;
    public String selectedCategoryId = "0";
    public String contentMode = "online";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RatingClickListener pendingRunnable = new RatingClickListener(0, this);
    public final androidx.fragment.app.l_2 launcher;
    public boolean inPictureInPicture;

    static  {
        cookies.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public LiveStreamFragment() {
        new Handler(Looper.getMainLooper());
        // The result launcher must be registered during construction. The state check below throws
        // once the fragment is past that point.
        G_2 contract = new G_2(3);
        LiveTvListener callback = new LiveTvListener(this);
        o_2 registry = new o_2(this, 0);
        // Result launchers can only be registered before the fragment is created
        if (C > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference reference = new AtomicReference<>();
        p_2 registration = new p_2(this, registry, reference, contract, callback);
        if (C >= 0) {
            registration.a();
        } else {
            u0.add(registration);
        }
        this.launcher = new androidx.fragment.app.l_2(reference);
        this.inPictureInPicture = false;
    }

    public final void selectChannel(int categoryIndex) {
        LiveStreamFragment fragment = this;
        // An out-of-range index, including any index when categories is empty, is ignored without
        // changing the selection.
        if (categoryIndex < 0 || categoryIndex >= fragment.categories.size()) {
            return;
        }

        fragment.currentChannelIndex = categoryIndex;
        // This uses the same D or C rule as onChannels, so the selected id matches how the list
        // was filled.
        if (fragment.contentMode.equals("playlist")) {
            fragment.selectedCategoryId = ((CategoryItem) fragment.categories.get(categoryIndex)).D;
        } else {
            fragment.selectedCategoryId = ((CategoryItem) fragment.categories.get(categoryIndex)).C;
        }
        fragment.channelAdapter.l(categoryIndex);

        // Both loaders get q() before the item list is cleared, so the previous category's loaders
        // are dealt with before the new load starts.
        BackgroundTask playlistTask = fragment.playlistLoader;
        if (playlistTask != null) {
            playlistTask.q();
        }

        BackgroundTask streamTask = fragment.streamLoader;
        if (streamTask != null) {
            streamTask.q();
        }

        fragment.switchingChannel = true;

        // Items are cleared and the adapter notified before reloading, so the old category's rows
        // are not shown under the new selection.
        if (!fragment.items.isEmpty()) {
            fragment.items.clear();
        }

        J_2 adapter = fragment.streamAdapter;
        if (adapter != null) {
            adapter.d();
        }

        // The fixed ids map "01" to 1 through "04" to 4, and every server category maps to 0. In
        // playlist mode categoryType keeps its previous value.
        if (!fragment.contentMode.equals("playlist")) {
            String categoryId = ((CategoryItem) fragment.categories.get(categoryIndex)).C;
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
        // A zero delay still defers the work to a later main-loop pass, after this method and the
        // adapter update return.
        handler.postDelayed(new ActionRunnable(fragment, 8), 0L);
    }

    public final void loadStreams() {
        if (this.contentMode.equals("playlist")) {
            // The loader is kept in a field so a later selectChannel can reach it. Playlist mode
            // passes playlistIndex and other modes pass categoryType, both with
            // selectedCategoryId.
            this.playlistLoader = new ContentLoader(this.playlistIndex, new o_2(this, 2), this.e(), this.selectedCategoryId);
            this.playlistLoader.g();
        } else {
            this.streamLoader = new StreamLoader(this.categoryType, new o_2(this, 1), this.e(), this.selectedCategoryId);
            this.streamLoader.g();
        }
    }

    public final void loadCategories() {
        // The loader kind is 4 for playlists and 1 otherwise. Results come back to LiveCallbacks
        // mode 2, which takes showProgress' default branch.
        new ContentLoader(this.L(), this.contentMode.equals("playlist") ? 4 : 1, new LiveCallbacks(this, 2)).g();
    }

    public final boolean isPlayerActive() {
        if (this.viewModel != null && this.player != null) {
            int state = this.player.S();
            // Both 2 and 3 count as active. The method returns false whenever viewModel or player
            // is missing.
            return state == 3 || state == 2;
        }
        return false;
    }

    public final void setupStreamList() {
        ItemListAdapter2 adapter = this.streamAdapter;
        // The first call builds the adapter and wires its click and deferred actions. Later calls
        // only copy items into the adapter's list f and notify it.
        if (adapter == null) {
            this.streamAdapter = new ItemListAdapter2(this.e(), this.items, new LiveTvListener(this), new v0.e_2(22));
            this.channelList.setLayoutManager(new LinearLayoutManager(1));
            this.channelList.setAdapter(this.streamAdapter);
            this.rootView.findViewById(2131428611).setOnClickListener(new ClickListener(this, 3));
            this.streamAdapter.h(new DeferredAction(this, 0));
            this.streamAdapter.d();
        } else {
            ArrayList list = this.items;
            adapter.f.clear();
            adapter.f.addAll(list);
            adapter.d();
        }
        // These listeners are added on every call, in both branches.
        this.searchInputVod.setOnEditorActionListener(new EditorActionListener(this, 0));
        this.searchInputVod.addTextChangedListener(new FilterWatcher(this, 1));
    }

    public final void playChannel(int position) {
        // The view model is created lazily because B(true) sets it to null.
        if (this.viewModel == null) {
            Application application = this.e().getApplication();
            ScreenHolderFactory factory = new ScreenHolderFactory(application);
            this.viewModel = (ScreenHolder) new AppPreferences(this, factory).z(ScreenHolder.class);
        }

        PlayerHolder current = (PlayerHolder) this.viewModel.d.D;
        this.player = current;
        PlayerListener listener = this.playerListener;
        // The listener is re-added on each call, since y(), G() and B() remove it.
        if (listener != null && current != null) {
            current.O.a(listener);
        }

        this.player.g1(1);

        this.rootView.findViewById(2131428457).setVisibility(8);
        // The URL takes the form base + "live/" + R() + "/" + O() + "/" + channel d() + ".ts". For
        // example, parts "u", "p" and id 42 give "<base>live/u/p/42.ts".
        String uriString = this.settings.v("") + "live/" + this.settings.R() + "/" + this.settings.O() + "/" + ((Channel) this.items.get(position)).d() + ".ts";
        Uri uri = Uri.parse(uriString);
        int contentType = z_2.I(uri);
        F_2 mediaItem = F_2.b(uri);
        K0.a_2 mediaSource;
        // Case values 0 to 3 pick the DASH, SmoothStreaming, HLS and RTSP sources. 4 and any other
        // value build a progressive source.
        switch (contentType) {
            case 0: {
                IptvStore factory = this.dataSourceFactory;
                B8.a_2 chunkSourceFactory = new B8.a_2(factory);
                // Manifests use a factory without the cache (useCache false), while chunks use
                // dataSourceFactory.
                IptvStore manifestFactory = this.createDataSourceFactory(false);
                mediaSource = new DashMediaSource.Factory(chunkSourceFactory, manifestFactory).d(mediaItem);
                break;
            }
            case 1: {
                IptvStore factory = this.dataSourceFactory;
                D1_2 chunkSourceFactory = new D1_2(factory);
                IptvStore manifestFactory = this.createDataSourceFactory(false);
                mediaSource = new SsMediaSource.Factory(chunkSourceFactory, manifestFactory).d(mediaItem);
                break;
            }
            case 2: {
                IptvStore factory = this.dataSourceFactory;
                mediaSource = new HlsMediaSource.Factory(factory).d(mediaItem);
                break;
            }
            case 3:
                mediaSource = new RtspMediaSource.Factory().d(mediaItem);
                break;
            case 4:
            default: {
                // Progressive source; the DRM session manager comes from the item's DRM configuration
                B_2 localConfiguration = mediaItem.b;
                z0.f_2 drmManager = null;
                IptvStore factory = this.dataSourceFactory;
                S0.n_2 extractors = new S0.n_2();
                A_2 extractorsFactory = new A_2(10, extractors);
                Object lock = new Object();
                E5.f_2 loadErrorPolicy = new E5.f_2(11);
                Objects.requireNonNull(localConfiguration);
                Objects.requireNonNull(mediaItem.b);
                y_2 drmConfiguration = mediaItem.b.c;
                z0.o_2 drmSessionManager;
                // Without a DRM configuration the default manager z0.o_2.a is used. With one, a
                // manager built from the configuration must be non-null or requireNonNull throws.
                if (drmConfiguration == null) {
                    drmSessionManager = z0.o_2.a;
                } else {
                    synchronized (lock) {
                        if (!drmConfiguration.equals(null)) {
                            drmManager = AppPreferences.w(drmConfiguration);
                        }
                        Objects.requireNonNull(drmManager);
                        drmSessionManager = drmManager;
                    }
                }
                // 1048576 is 1024 × 1024 bytes.
                mediaSource = new X_2(mediaItem, factory, extractorsFactory, drmSessionManager, loadErrorPolicy, 1048576, null);
                break;
            }
        }

        // The source is set on the player before E() is called.
        this.player.b1(mediaSource);
        this.player.E();
        Log.e("loChannelUi", uriString);
    }

    public final IptvStore createDataSourceFactory(boolean useCache) {
        O0.g cache = useCache ? this.dataCache : null;
        i.h_2 activity = this.e();
        // Each call installs a new process-wide default CookieHandler. Cookies collected under an
        // earlier default are not carried into later requests.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookieManager);
        n_2 requestFactory = new n_2();
        // An empty settings value falls back to z_2.G(activity). The cache is attached only when
        // useCache is true.
        requestFactory.E = this.settings.D().isEmpty() ? z_2.G(this.e()) : this.settings.D();
        requestFactory.D = cache;
        requestFactory.H = true;
        requestFactory.I = true;
        return new IptvStore(activity, requestFactory);
    }

    @Override
    public final void x() {
        super.x();
        Log.e("LogDes", "ok 1");
    }

    @Override
    public final void y() {
        super.y();
        Log.e("LogDes", "ok 2");
        if (this.player != null && this.playerListener != null) {
            this.player.f(this.playerListener);
        }
        // Queued pendingRunnable callbacks are dropped so they cannot fire after this point.
        if (this.mainHandler != null && this.pendingRunnable != null) {
            this.mainHandler.removeCallbacks(this.pendingRunnable);
        }
        if (this.playerView != null) {
            this.playerView.postDelayed(new ActionRunnable(this, 6), 300L);
        }
        // The view model is cleared only when hosted in EPGTwoActivity with d0 false.
        if (this.e() != null && this.e() instanceof EPGTwoActivity && !((EPGTwoActivity) this.e()).d0 && this.viewModel != null) {
            ScreenHolder viewModel = this.viewModel;
            viewModel.c();
        }
    }

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because the fragment container adds the returned view itself.
        return layoutInflater.inflate(2131624081, viewGroup, false);
    }

    @Override
    public final void H(View view) {
        this.rootView = view;

        // Creation order matters: rootView must be set before any findViewById, and the view model
        // before player is read from it.
        this.inPictureInPicture = this.K().isInPictureInPictureMode();
        Log.e("logPicture", this.inPictureInPicture + "");
        if (this.inPictureInPicture) {
            this.rootView.findViewById(2131428457).setVisibility(8);
        }

        Application app = this.e().getApplication();
        ScreenHolderFactory factory = new ScreenHolderFactory(app);
        this.viewModel = (ScreenHolder) new AppPreferences(this, factory).z(ScreenHolder.class);
        this.networkHelper = new CompositeDelegate(this.e());
        this.player = (PlayerHolder) this.viewModel.d.D;

        if (this.isPlayerActive()) {
            this.rootView.findViewById(2131428457).setVisibility(8);
        }

        this.e().sendBroadcast(new Intent("br.com.zalvinix.lite.ACTION_CLOSE_PIP"));
        this.contentMode = "online";
        this.playerListener = new PlayerListener(this);
        this.progressDialog = new ProgressDialog(this.L(), true);
        this.playerView = (PlayerView) this.rootView.findViewById(2131427646);
        this.searchBar = (LinearLayout) this.rootView.findViewById(2131427970);
        this.searchInput = (EditText) this.rootView.findViewById(2131427619);
        this.searchInputVod = (EditText) this.rootView.findViewById(2131427620);
        this.rootView.findViewById(2131428339).setOnClickListener(new ClickListener(this, 2));
        this.rootView.findViewById(2131427826).setOnClickListener(new ClickListener(this, 4));
        if (AppUtils.s(this.L())) {
            this.rootView.findViewById(2131427826).setVisibility(View.GONE);
        }

        this.rootView.findViewById(2131428190).setVisibility(View.GONE);
        // The "cat_id" extra replaces the default "0" and is null when the intent lacks it.
        this.selectedCategoryId = this.e().getIntent().getStringExtra("cat_id");
        this.autoPlayValue = this.e().getIntent().getStringExtra("autoPlay");
        if (this.autoPlayValue != null && this.autoPlayValue.equals("TRUE")) {
            this.autoPlay = true;
        }

        // items and categories are created here, so callbacks that arrive before H() runs would
        // see null lists.
        this.items = new ArrayList();
        this.titleText = (TextView) this.rootView.findViewById(2131428548);
        this.subtitleText = (TextView) this.rootView.findViewById(2131428547);
        this.emptyContainer = (FrameLayout) this.rootView.findViewById(2131427727);
        this.categoryList = (RecyclerView) this.rootView.findViewById(2131428299);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        this.categoryList.setLayoutManager(layoutManager);
        this.categoryList.setItemAnimator(new Q1.i_2());
        this.categories = new ArrayList();
        this.loadingBar = (ProgressBar) this.rootView.findViewById(2131428177);
        this.channelList = (RecyclerView) this.rootView.findViewById(2131428306);
        this.channelList.setHasFixedSize(true);
        LinearLayoutManager channelLayoutManager = new LinearLayoutManager(1);
        this.channelList.setLayoutManager(channelLayoutManager);
        this.channelList.setItemAnimator(new Q1.i_2());
        // One background thread runs the initial load, and handlerPri gives it a way back to the
        // main thread. The dialog is shown before the task is submitted.
        this.executor = Executors.newSingleThreadExecutor();
        final Handler handlerPri = new Handler(Looper.getMainLooper());
        this.progressDialog.show();
        this.executor.execute(new m0.d_2(24, this, handlerPri));
    }

    @Override
    public final void C() {
        super.C();
        // Clearing resumed stops retryLoad from scheduling further retries while paused.
        this.resumed = false;
        if (this.viewModel != null) {
            N3.o_2 current = this.player;
            if (current != null && current.a()) {
                this.player.G();
            }
        }
    }

    @Override
    public final void D() {
        super.D();
        PlayerHolder current = (PlayerHolder) this.viewModel.d.D;
        this.player = current;
        // Y() is called only when a player exists, h() is false and S() is 3.
        if (current != null && !current.h() && this.player.S() == 3) {
            this.player.Y();
        }
        PlayerHolder state = (PlayerHolder) this.viewModel.d.D;
        // Unless the player is at state 3 with h() true, the first view is hidden and the second
        // shown.
        if (!(state != null && state.S() == 3 && state.h() ? "main" : "none").equals("main")) {
            this.rootView.findViewById(2131428190).setVisibility(8);
            this.rootView.findViewById(2131428457).setVisibility(0);
        }
        if (this.isPlayerActive()) {
            this.rootView.findViewById(2131428190).setVisibility(8);
        }
    }

    @Override
    public final void F() {
        super.F();
        Log.e("logFragment", "start");
        // resumed must be true before any retryLoad call can act.
        this.resumed = true;
        this.player = (PlayerHolder) this.viewModel.d.D;
        if (this.playerView != null) {
            if (this.player != null) {
                this.playerView.setPlayer(this.player);
            }
            this.playerView.postDelayed(new I_2(3), 300L);
            if (this.playerListener != null && this.player != null) {
                this.player.O.a(this.playerListener);
            }

            if (this.settings != null) {
                if (this.channelAdapter != null) {
                    // The flags are cleared so each adapter's DeferredAction posts again after
                    // this refresh.
                    this.categoryLoaded = false;
                    this.channelAdapter.n();
                }

                if (this.streamAdapter != null) {
                    this.vodLoaded = false;
                    this.streamAdapter.d();
                }
            }

            // Index 0 is the fixed "01" entry outside playlist mode, which maps to categoryType 1,
            // so the selection is reloaded.
            if (this.streamAdapter != null && this.categoryType == 1) {
                this.selectChannel(0);
            }
        }

    }

    @Override
    public final void G() {
        super.G();
        // When AppUtils.s is true, the view always releases the player. In EPGTwoActivity with d0
        // set, only the listener is removed and the view keeps its player.
        if (AppUtils.s(this.L())) {
            if (this.viewModel != null && this.playerView != null) {
                this.playerView.setPlayer(null);
                if (this.player != null && this.playerListener != null) {
                    this.player.f(this.playerListener);
                }

            }
        } else if (this.e() != null && this.e() instanceof EPGTwoActivity) {
            if (!((EPGTwoActivity) this.e()).d0) {
                if (this.viewModel == null) {
                    return;
                }

                if (this.playerView == null) {
                    return;
                }

                this.playerView.setPlayer(null);
            }

            if (this.player != null && this.playerListener != null) {
                this.player.f(this.playerListener);
            }

        }
    }

    @Override
    public final void B(boolean isHidden) {
        LiveStreamFragment fragment;

        fragment = this;

        // Hiding resets errorCount. Only in EPGTwoActivity with d0 false is the player released
        // and dropped.
        if (isHidden) {
            fragment.rootView.findViewById(2131428190).setVisibility(View.GONE);
            fragment.errorCount = 0;

            if (fragment.e() != null) {
                if (fragment.e() instanceof EPGTwoActivity) {
                    if (!((EPGTwoActivity) fragment.e()).d0) {
                        if (fragment.viewModel != null) {
                            ScreenHolder viewModel = fragment.viewModel;
                            viewModel.c();
                        }
                        if (fragment.player != null) {
                            PlayerHolder player = fragment.player;
                            player.S0();
                            fragment.player = null;
                        }
                    }
                }
            }

            if (fragment.playerView != null) {
                fragment.playerView.setPlayer(null);
            }

            i().a();

            // viewModel is set to null, so playChannel must rebuild it before the next playback.
            if (fragment.viewModel != null) {
                fragment.viewModel = null;
            }
        }
    }


    /**
     * Retries run only while resumed, up to 5 attempts 3000 ms apart. The sixth call resets the
     * count to 0 and gives up, so a later failure starts a new series of five.
     */
    public static void retryLoad(LiveStreamFragment fragment) {
        if (!fragment.resumed) {
            return;
        }

        fragment.rootView.findViewById(2131428190).setVisibility(0);
        fragment.retryPending = true;

        if (fragment.retryAttempts < 5) {
            fragment.retryAttempts++;
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(fragment, 1), 3000L);
        } else {
            fragment.retryAttempts = 0;
            fragment.player.i1();
            fragment.loadingBar.setVisibility(8);

            Toast.makeText(fragment.K(), "Falhou após várias tentativas.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Old children are removed before the empty layout is added, so repeated calls keep a single
     * empty view.
     */
    public static void toggleEmptyView(LiveStreamFragment fragment) {
        if (!fragment.items.isEmpty()) {
            fragment.channelList.setVisibility(0);
            fragment.emptyContainer.setVisibility(8);
            return;
        }
        fragment.channelList.setVisibility(8);
        fragment.emptyContainer.setVisibility(0);
        fragment.emptyContainer.removeAllViews();
        View emptyView = ((LayoutInflater) fragment.e().getSystemService("layout_inflater")).inflate(2131624241, null);
        fragment.emptyContainer.addView(emptyView);
    }

    public static void showChannels(LiveStreamFragment fragment, ArrayList programmeList) {
        SectionData section = new SectionData("listings");

        if (programmeList == null || programmeList.isEmpty()) {
            ArrayList list = new ArrayList();
            Random random = AppUtils.a;
            // The placeholder text is stored Base64 encoded. Flag 0 is Base64.DEFAULT, which ends
            // the output with a newline.
            String s = new String(Base64.encode("Nenhum dado encontrado".getBytes(), 0));
            list.add(new EpgEntry(s, "", "", ""));
            section.E = list;

            fragment.titleText.setText(2131951777);
            fragment.subtitleText.setText("-");
        } else {
            // Only the first 10 entries are kept, and the caller's list is trimmed in place. For
            // example, 14 entries leave 10, with entries 10 to 13 removed.
            if (programmeList.size() > 10) {
                programmeList.subList(10, programmeList.size()).clear();
            }
            section.E = programmeList;
        }

        // rows always ends up holding exactly one section, so the scroll target below is index 0.
        ArrayList sectionList = fragment.rows;
        sectionList.clear();
        sectionList.add(section);

        RecyclerView list2 = (RecyclerView) fragment.rootView.findViewById(2131428302);
        list2.setLayoutManager(new LinearLayoutManager(1));
        list2.setItemAnimator(new Q1.i_2());

        i.h_2 activity = fragment.e();
        Boolean setting = fragment.settings.I();

        list2.setAdapter(new SectionAdapter(activity, setting, sectionList));
        list2.h0(sectionList.size() - 1);
    }
}
