/*
 * Builds one process-wide bundle of shared helpers, executors and stores, reached through the
 * static INSTANCE. Each field is created in declaration order when the instance is constructed.
 * Only after that does the constructor body overwrite a few of them with starting values, so any
 * reader of INSTANCE already sees those values. INSTANCE is created during class initialization,
 * so the first access to AppComponents builds every field at once.
 */
package app.bridge;

import app.io.Closer;

import app.common.ExecutorApi26;
import app.common.ExecutorApi28;
import app.common.ExecutorApi30;
import app.common.HeaderStore;
import app.common.NetworkClient;
import app.common.SessionLog;
import app.common.Settings;
import app.common.UriResolver;

import app.executor.ThreadPool;

import app.media.MediaCache;

import app.dispatch.Dispatcher;

import android.os.Build;

import app.image.ImageLoader;

import com.bumptech.glide.manager.p_2;
import com.google.android.gms.internal.ads.A7_2;
import com.google.android.gms.internal.ads.Qc;
import com.google.android.gms.internal.ads.Ud;
import com.google.android.gms.internal.ads.W5_2;
import com.google.android.gms.internal.ads.Ws;
import com.google.android.gms.internal.ads.Y9_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.qi;

import app.time.Clock;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppComponents {

    public final ThreadPool ioExecutor = new ThreadPool(6);
    public final ThreadPool computeExecutor = new ThreadPool(7);
    public final UriResolver uriResolver = new UriResolver();
    public final Y9_2 cacheStore = new Y9_2(21);
    /**
     * Picks the newest executor subclass the running platform supports, each given the same
     * argument 10. For example, SDK 29 fails the 30 check, passes the 28 check and gets
     * ExecutorApi28, while anything below 26 gets a plain ThreadPool.
     */
    public final ThreadPool backgroundExecutor = Build.VERSION.SDK_INT >= 30 ?
            new ExecutorApi30(10) : (Build.VERSION.SDK_INT >= 28 ?
            new ExecutorApi28(10) : (Build.VERSION.SDK_INT >= 26 ?
            new ExecutorApi26(10) : new ThreadPool(10)));
    public final p_2 requestManager = new p_2(8);
    public final id sessionStore = new id();
    public final Settings settings = new Settings();
    public final W5_2 logger = new W5_2(0);
    public final Clock clock = Clock.SYSTEM;
    public final ImmersiveMode config = new ImmersiveMode(0);
    public final i1_2 adLoader = new i1_2(27);
    public final A7_2 signalCollector = new A7_2();
    public final NetworkClient networkClient = new NetworkClient();
    public final Ws eventBus = new Ws(11);
    public final Y9_2 storage = new Y9_2(14);
    public final Dispatcher tokenProvider = new Dispatcher(5);
    public final Closer prefs = new Closer();
    public final ImageLoader imageLoader = new ImageLoader(4);
    public final MediaCache mediaCache = new MediaCache(6);
    public final Y9_2 scheduler = new Y9_2(6);
    public final HeaderStore headerStore = new HeaderStore();
    public final qi trackerHolder = new qi(13, (byte) 0);
    public final Qc analytics = new Qc();
    public final SessionLog sessionLog = new SessionLog();
    public final Ud pixelTracker = new Ud();
    public final Y9_2 reporter = new Y9_2(16);

    /**
     * Resets mutable state on the objects created above. Settings start disabled at scale 1.0, the
     * config timestamp starts at zero, and every reference on prefs is cleared with closed set to
     * false.
     */
    public AppComponents() {
        settings.enabled = false;
        settings.scale = 1.0F;
        config.timestamp = 0L;
        prefs.target = null;
        prefs.closed = false;
        prefs.source = null;
        prefs.callback = null;
        prefs.listener = null;
        // A ConcurrentHashMap lets several threads read and write the headers without external
        // locking.
        headerStore.headers = new ConcurrentHashMap<>();
        new AtomicInteger(0);
    }
    
    /**
     * The single shared instance is created while the class initializes, so construction happens
     * once per class loader. The JVM's class-initialization locking keeps other threads from
     * seeing it half-built.
     */
    public static final AppComponents INSTANCE = new AppComponents();
}
