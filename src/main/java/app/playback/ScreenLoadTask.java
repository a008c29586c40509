/*
 * Runs one of eighteen numbered jobs, or a fallback, chosen by taskType; the four Object fields
 * carry that job's inputs and are cast back to concrete types in run(). Types 9 to 16 wire a
 * themed home screen, from injecting preferences, database and store through menu binding, server
 * and ad loads and a sync check to dismissing the progress dialog. Types 0 to 4 serve a media
 * session; 5 to 7 and the fallback set up detail, grid and live screens; 8 fetches a file over
 * HTTP; 17 releases an audio track. Each branch's casts fail unless the constructor put every
 * input where that branch reads it.
 */
package app.playback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.zalvinix.lite.activity.BackPressCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ContentAdapter;
import app.adcallback.AdLoadListener;
import app.adcallback.NpaAdLoadListener;
import app.adloader.AdLoader;
import app.adrequest.AdRequestBuilder;
import audio.AudioSessionManager;
import audio.ReleaseCallback;
import base.BaseActivity;
import app.ui.callbacks.ActivityCallback;
import app.ui.callbacks.ChristmasLoadHandler;
import app.ui.callbacks.ChristmasRunnable;
import app.ui.callbacks.DateLongClickListener;
import app.ui.callbacks.FocusScaleListener;
import app.ui.callbacks.GlossyClickListener;
import app.ui.callbacks.GlossyLoadCallback;
import app.ui.callbacks.GlossyLongClickListener;
import app.ui.callbacks.HalloweenClickListener;
import app.ui.callbacks.HalloweenLongClickListener;
import app.ui.callbacks.HomeLongClickListener;
import app.ui.callbacks.HomeMenuListener;
import app.ui.callbacks.LongClickHandler;
import app.ui.callbacks.MenuClickListener;
import app.ui.callbacks.MenuClickListener2;
import app.ui.callbacks.MenuLongClickListener;
import app.ui.callbacks.LoginCallback;
import app.ui.callbacks.LoginResultHandler;
import app.ui.callbacks.NavigationClickListener;
import app.ui.callbacks.ProgressTicker2;
import app.ui.callbacks.ProgressTicker3;
import app.ui.callbacks.ProgressTicker4;
import app.ui.callbacks.ProgressTicker5;
import app.ui.callbacks.HalloweenProgressTicker;
import app.ui.callbacks.RamadanLoadCallback;
import app.ui.callbacks.RamadanLongClickListener;
import app.ui.callbacks.RamadanProgressRunnable;
import app.ui.callbacks.RamadanResultCallback;
import app.ui.callbacks.SportsClickListener;
import app.ui.callbacks.SportsLoadCallback;
import app.ui.callbacks.SportsLongClickListener;
import app.ui.callbacks.SportsProgressTicker;
import app.ui.callbacks.SportsSyncCallback;
import app.ui.callbacks.VUIClickListener;
import app.ui.callbacks.VuiProgressHandler;
import app.ui.callbacks.VuiProgressTicker;
import collect.ControllerId;
import collect.ItemSet;
import common.Checks;
import common.DelayedTask;
import compat.MetadataKeys;
import compat.SessionBackend;
import config.AppConfig;
import consent.ConsentCallback;
import consent.ConsentManager;
import app.database.StreamDatabase;
import app.dispatch.Dispatcher;
import app.iptv.IptvLoader;
import app.log.LogUtil;
import app.util.DateFlagReader;
import app.iptv.IptvStore;
import app.network.ApiRequestFactory;
import app.live.ClickListener;
import app.live.LiveCallbacks;
import app.live.LiveStreamFragment;
import prefs.AppPreferences;
import app.dispatch2.ActionDispatcher;
import tasks.ReleaseRunnable;
import track.ReleaseTask;
import viewmodel.MovieViewModel;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.BundleFactory;
import br.com.zalvinix.lite.activity.DetailsMovieActivity;
import br.com.zalvinix.lite.activity.DetailsMovieClickListener;
import br.com.zalvinix.lite.activity.DetailsSeriesActivity;
import br.com.zalvinix.lite.activity.DetailsSeriesClickListener;
import br.com.zalvinix.lite.activity.EpisodeSelectListener;
import br.com.zalvinix.lite.activity.LoadDataTask;
import br.com.zalvinix.lite.activity.MovieActivity;
import br.com.zalvinix.lite.activity.MovieActivityCallbacks;
import br.com.zalvinix.lite.activity.MovieActivityPlayerListener;
import br.com.zalvinix.lite.activity.MovieActivityTask;
import br.com.zalvinix.lite.activity.MovieClickListener;
import br.com.zalvinix.lite.activity.OpenVPNActivity;
import br.com.zalvinix.lite.activity.ui.BlackPantherActivity;
import br.com.zalvinix.lite.activity.ui.ChristmasActivity;
import br.com.zalvinix.lite.activity.ui.GlossyActivity;
import br.com.zalvinix.lite.activity.ui.HalloweenActivity;
import br.com.zalvinix.lite.activity.ui.OneUIActivity;
import br.com.zalvinix.lite.activity.ui.RamadanActivity;
import br.com.zalvinix.lite.activity.ui.SportsActivity;
import br.com.zalvinix.lite.activity.ui.VUIActivity;
import br.com.zalvinix.lite.executor.DataSyncTask;
import br.com.zalvinix.lite.executor.TaskExecutor;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import com.google.android.gms.internal.ads.zc;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Every field is final and set once in a constructor, so an instance is bound to one branch and
 * one set of inputs for its whole life; the work happens only when run() is called, on whatever
 * thread the caller uses.
 */
public final class ScreenLoadTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 17 each have their own case, and any other value
     * reaches the default branch, which sets up the live stream fragment.
     */
    public final int taskType;
    /**
     * The object the branch acts on. Depending on taskType it is a dispatcher, a session or
     * session stub, an activity or fragment, or an audio track.
     */
    public final Object target;
    /**
     * The meanings of first, second and third depend on taskType. For the home screens (9 to 16)
     * first holds the preferences, second the database and third the store.
     */
    public final Object first;
    /**
     * Declared before second but filled independently; each constructor assigns these fields by
     * name, so the argument order of a constructor does not have to match the declaration order.
     */
    public final Object third;
    public final Object second;

    /**
     * Layout read by case 0: the dispatcher to submit to, a cancellation flag, the task to submit,
     * and a flag that case 0 sets when cancellation made it skip the submission. taskType is fixed
     * at 0.
     */
    public ScreenLoadTask(Dispatcher dispatcher, AtomicBoolean cancelled, PendingTask pendingTask, AtomicBoolean done) {
        taskType = 0;
        target = dispatcher;
        first = cancelled;
        third = pendingTask;
        second = done;
    }

    /**
     * Fixed to type 7 for the movie grid. The database goes into first, the store into second and
     * the request factory into third, which is the order case 7 casts them back in.
     */
    public ScreenLoadTask(MovieActivity activity, AppPreferences prefs, StreamDatabase database, IptvStore iptv, ApiRequestFactory requestManager) {
        taskType = 7;
        target = activity;
        first = database;
        second = iptv;
        third = requestManager;
    }

    /**
     * Puts the preferences in first, the database in second and the request factory in third.
     * Cases 5 and 6, the movie and series details screens, read the fields back in exactly this
     * layout. The caller supplies taskType.
     */
    public ScreenLoadTask(BaseActivity host, AppPreferences prefs, StreamDatabase database, IptvStore iptv, ApiRequestFactory requestManager, int taskType) {
        this.taskType = taskType;
        target = host;
        first = prefs;
        second = database;
        third = requestManager;
    }

    /**
     * General form in which the caller picks both the layout and taskType. Branches 9 to 16 expect
     * the activity of the matching theme as target, then preferences, database and store; case 17
     * expects an audio track, a release callback, a handler and a release task, in that order.
     */
    public ScreenLoadTask(Object target, Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Type 9, home screen of BlackPantherActivity. It changes views, posts to the main looper and
     * dismisses a dialog, so it has to run on the main thread. Injection comes first because
     * nearly every later step reads activity.preferences or activity.requestClient; the progress
     * dialog is dismissed only once the whole sequence has finished.
     */
    private void setupBlackPanther() {
        BlackPantherActivity activity = (BlackPantherActivity) target;
        activity.preferences = (AppPreferences) first;
        activity.dataSource = (StreamDatabase) second;
        activity.requestClient = (IptvStore) third;

        // A view set to GONE takes no space and gets no clicks, so the listener bound to it below
        // does nothing until the view is shown again.
        if (!activity.preferences.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);
        }
        // Comparing through Boolean.FALSE.equals hides the entry only on an explicit false. A null
        // result does not throw and leaves the entry visible.
        if (Boolean.FALSE.equals(activity.preferences.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        // Each listener instance carries a number, and HomeMenuListener branches on that number to
        // choose the action. The pairing of view and number is what decides what a tap does. Other
        // themes pair the same views with different numbers in their own listener classes, so a
        // pairing cannot be copied from one setup to another.
        activity.findViewById(R.id.clientlayout).setOnClickListener(new HomeMenuListener(activity, 9));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new HomeMenuListener(activity, 12));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new HomeMenuListener(activity, 13));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new HomeMenuListener(activity, 14));
        activity.findViewById(R.id.cardContainer).setOnClickListener(new HomeMenuListener(activity, 0));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new HomeMenuListener(activity, 1));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new HomeMenuListener(activity, 2));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new HomeMenuListener(activity, 3));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new HomeMenuListener(activity, 4));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new HomeMenuListener(activity, 5));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new HomeMenuListener(activity, 10));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new HomeMenuListener(activity, 11));
        activity.findViewById(R.id.settingsLayout).setOnClickListener(new HomeMenuListener(activity, 6));
        activity.findViewById(R.id.exitLayout).setOnClickListener(new HomeMenuListener(activity, 7));
        activity.findViewById(R.id.exitLayout2).setOnClickListener(new HomeMenuListener(activity, 8));
        // Only the first three content tiles get a long-click handler, numbered 0 to 2 in the same
        // order as their click numbers 1 to 3.
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new HomeLongClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new HomeLongClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new HomeLongClickListener(activity, 2));

        // Each label is refreshed from a boolean flag plus its preference key. For live TV the
        // flag comes from DateFlagReader; for movies and series it is whether the stored date
        // string is empty. The key is passed along so the activity knows which label to update.
        activity.updateDateLabel(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateLabel(activity.preferences.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateLabel(activity.preferences.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);

        // The profile image reflects the connection type. Cellular is checked first, then Wi-Fi,
        // then Ethernet. A connection that matches none of the three leaves the image unchanged,
        // and having no connection at all selects a separate image.
        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);

        if (AppUtils2.isInternetConnected(activity)) {
            if (AppUtils2.isCellularConnected(activity)) {
                pLogo.setImageResource(R.drawable.ic_launcher);
            } else if (AppUtils2.isWifiConnected(activity)) {
                pLogo.setImageResource(R.drawable.vstreamliteb);
            } else if (AppUtils2.isEthernetConnected(activity)) {
                pLogo.setImageResource(R.drawable.vstrim);
            }
        } else {
            pLogo.setImageResource(R.drawable.m_vstrem);
        }
        TextView date = (TextView) activity.findViewById(R.id.fulldateTextView);
        // The pattern gives an abbreviated weekday, the day number, an abbreviated month and a
        // four-digit year, in the device's default locale. Any exception, such as a missing view,
        // is swallowed, and the label is then left as the layout defines it.
        try {
            String dateToStr = new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime());
            date.setText(dateToStr);
        } catch (Exception e) {
        }
        // Starts only when a connection exists. The executor gets the server URL (with an empty
        // default), credentials built from the stored username and password, and an
        // ActivityCallback of kind 2 that receives the result. execute() returns at once, so the
        // rest of setup does not wait for the server.
        if (AppUtils2.isInternetConnected(activity)) {
            new TaskExecutor(new ActivityCallback(activity, 2), activity.preferences.getServerUrl(""),
                    AppUtils.buildCredentials(activity.preferences.getUsername(), activity.preferences.getPassword())).execute();
        }

        // the three loading blocks below never run
        Boolean tvLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.tvProgress.setVisibility(View.VISIBLE);
                activity.tvCounter = 0;
                activity.tvProgress.setProgress(0);
                activity.findViewById(R.id.tvTopLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvSectionLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvFrame).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvPosterimg).setVisibility(View.VISIBLE);
                activity.tvHandler.postDelayed(new ProgressTicker3(activity, 4), 10);
            } catch (Exception e) {
            }
        }

        Boolean moviesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.moviesProgress.setVisibility(View.VISIBLE);
                activity.moviesCounter = 0;
                activity.moviesProgress.setProgress(0);
                activity.findViewById(R.id.moviePosterimg).setVisibility(View.VISIBLE);
                activity.moviesHandler.postDelayed(new ProgressTicker3(activity, 5), 10);
            } catch (Exception e) {
            }
        }

        Boolean seriesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.seriesProgress.setVisibility(View.VISIBLE);
                activity.seriesCounter = 0;
                activity.seriesProgress.setProgress(0);
                activity.findViewById(R.id.seriesPosterimg).setVisibility(View.VISIBLE);
                activity.seriesHandler.postDelayed(new ProgressTicker3(activity, 6), 10);
            } catch (Exception e) {
            }
        }

        // Posted to the main looper with a 600 ms delay, so kind 4 of DelayedTask runs well after
        // this method has returned and the first layout pass is done.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(4, activity), 600);

        // Phones and tablets only. TV devices skip the loader and both ad preloads.
        if (!AppUtils.isTvDevice(activity)) {
            new IptvLoader((Activity) activity).start();
            if (Boolean.TRUE.equals(AppConfig.interstitialLive || AppConfig.interstitialMovies || AppConfig.interstitialSeries
                    || AppConfig.interstitialDetails || AppConfig.interstitialPlayer)) {
                Context applicationContext = activity.getApplicationContext();
                ActionDispatcher request = new ActionDispatcher(9);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                // The interstitial is preloaded when any one of the five interstitial flags is
                // set. The request wraps an ActionDispatcher of kind 9, and the result goes to a
                // fresh AdLoadListener.
                zc.a(applicationContext, AppConfig.interstitialUnitId, holder, new AdLoadListener());
            }
            // The secondary request differs from the interstitial one only by the extras bundle,
            // holding "npa" set to "1", which is stored on the dispatcher before the builder wraps
            // it.
            if (Boolean.TRUE.equals(AppConfig.secondaryAdsEnabled)) {
                Context applicationContext = activity.getApplicationContext();
                Bundle bundle = BundleFactory.create("npa", "1");
                ActionDispatcher request = new ActionDispatcher(9);
                request.storeAdExtras(bundle);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                AdLoader.load(applicationContext, AppConfig.secondaryUnitId, holder, new NpaAdLoadListener());
            }
        }

        // The name line is the label from AppUtils followed by a space and the stored username.
        // Both views are filled only for a logged-in user; otherwise they keep their layout text.
        if (activity.preferences.isLoggedIn()) {
            TextView jUsername = activity.findViewById(R.id.usernamExpView);
            jUsername.setText(AppUtils.getUserLabel(activity) + " " + activity.preferences.getUsername());

            // The expiry is read straight from the underlying SharedPreferences under "exp_date",
            // with "0" when nothing is stored, and passed to AppUtils2.formatDate before being
            // appended to the localized prefix.
            String expDate = activity.getString(R.string.expire_date) + " "
                    + AppUtils2.formatDate(activity.preferences.preferences.getString("exp_date", "0"));
            ((TextView) activity.findViewById(R.id.usernamExpDate)).setText(expDate);
        }

        // Registering the back callback with the activity as lifecycle owner means the dispatcher
        // enables it only while the activity is started and removes it when the activity is
        // destroyed. Kind 18 selects this theme's back behaviour.
        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
        BackPressCallback c_ = new BackPressCallback(activity, 18);
        activity.getOnBackPressedDispatcher().addCallback(activity, c_);

        // On TV, focus is placed on the first content tile, so that D-pad navigation has a
        // starting point.
        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // If no sync time is stored, the current one is recorded and shouldSync stays true, so the
        // first start always syncs. Otherwise AppUtils.isExpired compares the stored time with the
        // configured interval; because of Boolean.TRUE.equals, a null answer counts as not expired
        // and skips the sync.
        if (activity.requestClient.getLastSync().isEmpty()) {
            activity.requestClient.updateLastSync();
        } else {
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.requestClient.getLastSync(), activity.preferences.getUpdateInterval()));
        }
        if (shouldSync) {
            // The timestamp is written before syncData starts, so the next start measures its
            // interval from this attempt whether or not the sync succeeds.
            activity.requestClient.updateLastSync();
            activity.syncData();
        }
        // Dismissed last. If any earlier step throws, the exception leaves this method and the
        // dialog stays on screen.
        activity.progressDialog.dismiss();
    }

    /**
     * Type 10, home screen of ChristmasActivity. The sequence matches setupBlackPanther, with
     * these differences: the connection image and date are set before the menu entries are hidden;
     * the server result goes to ChristmasLoadHandler; no logged-in user details are shown; and two
     * ChristmasRunnable steps are posted in place of one DelayedTask.
     */
    private void setupChristmas() {
        ChristmasActivity activity = (ChristmasActivity) target;
        activity.preferences = (AppPreferences) first;
        activity.dataSource = (StreamDatabase) second;
        activity.requestClient = (IptvStore) third;
        // Nested checks: with a connection, cellular, Wi-Fi and Ethernet are tried in turn; with
        // none, the offline image is used.
        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);
        if (AppUtils2.isInternetConnected(activity)) {
            if (AppUtils2.isCellularConnected(activity)) {
                pLogo.setImageResource(R.drawable.ic_launcher);
            } else if (AppUtils2.isWifiConnected(activity)) {
                pLogo.setImageResource(R.drawable.vstreamliteb);
            } else if (AppUtils2.isEthernetConnected(activity)) {
                pLogo.setImageResource(R.drawable.vstrim);
            }
        } else {
            pLogo.setImageResource(R.drawable.m_vstrem);
        }

        TextView date = (TextView) activity.findViewById(R.id.fulldateTextView);

        try {
            String dateToStr = new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime());
            date.setText(dateToStr);
        } catch (Exception e) {
        }

        // Hiding happens after the date is set but before the listeners are bound. The order does
        // not change the outcome, because a hidden view keeps whatever listener is later set on
        // it.
        if (!activity.preferences.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);

        }
        if (Boolean.FALSE.equals(activity.preferences.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        // MenuClickListener2 uses the same view-to-number pairing as setupBlackPanther; for
        // example the client entry is 9 and the exit entries are 7 and 8. The numbers only carry
        // meaning inside this listener class.
        activity.findViewById(R.id.clientlayout).setOnClickListener(new MenuClickListener2(activity, 9));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new MenuClickListener2(activity, 12));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new MenuClickListener2(activity, 13));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new MenuClickListener2(activity, 14));
        activity.findViewById(R.id.cardContainer).setOnClickListener(new MenuClickListener2(activity, 0));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new MenuClickListener2(activity, 1));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new MenuClickListener2(activity, 2));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new MenuClickListener2(activity, 3));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new MenuClickListener2(activity, 4));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new MenuClickListener2(activity, 5));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new MenuClickListener2(activity, 10));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new MenuClickListener2(activity, 11));
        activity.findViewById(R.id.settingsLayout).setOnClickListener(new MenuClickListener2(activity, 6));
        activity.findViewById(R.id.exitLayout).setOnClickListener(new MenuClickListener2(activity, 7));
        activity.findViewById(R.id.exitLayout2).setOnClickListener(new MenuClickListener2(activity, 8));
        // Long clicks on the first three tiles go to DateLongClickListener with indices 0 to 2.
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new DateLongClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new DateLongClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new DateLongClickListener(activity, 2));

        // Same flags and keys as the other themes: DateFlagReader decides for live TV, and an
        // empty stored date decides for movies and series.
        activity.updateDateLabel(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateLabel(activity.preferences.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateLabel(activity.preferences.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);

        // The server result for this theme is handled by ChristmasLoadHandler of kind 2, and the
        // call is skipped when offline.
        if (AppUtils2.isInternetConnected(activity)) {
            new TaskExecutor(new ChristmasLoadHandler(activity, 2), activity.preferences.getServerUrl(""),
                    AppUtils.buildCredentials(activity.preferences.getUsername(), activity.preferences.getPassword())).execute();
        }

        // the three loading blocks below never run
        Boolean tvLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.tvProgress.setVisibility(View.VISIBLE);
                activity.tvCounter = 0;
                activity.tvProgress.setProgress(0);
                activity.findViewById(R.id.tvTopLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvSectionLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvFrame).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvPosterimg).setVisibility(View.VISIBLE);
                activity.tvHandler.postDelayed(new ProgressTicker4(activity, 5), 10);
            } catch (Exception e) {
            }
        }

        Boolean moviesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.moviesProgress.setVisibility(View.VISIBLE);
                activity.moviesCounter = 0;
                activity.moviesProgress.setProgress(0);
                activity.findViewById(R.id.moviePosterimg).setVisibility(View.VISIBLE);
                activity.moviesHandler.postDelayed(new ProgressTicker4(activity, 6), 10);
            } catch (Exception e) {
            }
        }

        Boolean seriesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.seriesProgress.setVisibility(View.VISIBLE);
                activity.seriesCounter = 0;
                activity.seriesProgress.setProgress(0);
                activity.findViewById(R.id.seriesPosterimg).setVisibility(View.VISIBLE);
                activity.seriesHandler.postDelayed(new ProgressTicker4(activity, 7), 10);
            } catch (Exception e) {
            }
        }

        // Two main-looper posts, kinds 0 and 1, due at 500 and 600 ms. Messages due earlier run
        // first, so kind 0 always runs before kind 1.
        new Handler(Looper.getMainLooper()).postDelayed(new ChristmasRunnable(activity, 0), 500);
        new Handler(Looper.getMainLooper()).postDelayed(new ChristmasRunnable(activity, 1), 600);

        // Same non-TV block as the other themes: the loader starts, and the two ad preloads depend
        // on their configuration flags.
        if (!AppUtils.isTvDevice(activity)) {
            new IptvLoader((Activity) activity).start();
            if (Boolean.TRUE.equals(AppConfig.interstitialLive || AppConfig.interstitialMovies || AppConfig.interstitialSeries
                    || AppConfig.interstitialDetails || AppConfig.interstitialPlayer)) {
                Context applicationContext = activity.getApplicationContext();
                ActionDispatcher request = new ActionDispatcher(9);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                zc.a(applicationContext, AppConfig.interstitialUnitId, holder, new AdLoadListener());
            }
            if (Boolean.TRUE.equals(AppConfig.secondaryAdsEnabled)) {
                Context applicationContext = activity.getApplicationContext();
                Bundle bundle = BundleFactory.create("npa", "1");
                ActionDispatcher request = new ActionDispatcher(9);
                request.storeAdExtras(bundle);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                AdLoader.load(applicationContext, AppConfig.secondaryUnitId, holder, new NpaAdLoadListener());
            }
        }

        // Back kind 19 belongs to this theme; the callback is tied to the activity's lifecycle as
        // in the other setups.
        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
        BackPressCallback c_ = new BackPressCallback(activity, 19);
        activity.getOnBackPressedDispatcher().addCallback(activity, c_);

        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // Same sync rule as setupBlackPanther: an empty stored time triggers a sync, and otherwise
        // the interval check decides; the sync time is recorded before syncData starts.
        if (activity.requestClient.getLastSync().isEmpty()) {
            activity.requestClient.updateLastSync();
        } else {
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.requestClient.getLastSync(), activity.preferences.getUpdateInterval()));
        }
        if (shouldSync) {
            activity.requestClient.updateLastSync();
            activity.syncData();
        }
        // The dialog is closed only after everything above has returned without an exception.
        activity.progressDialog.dismiss();
    }

    /**
     * Type 11, home screen of GlossyActivity. The flow follows setupBlackPanther, including the
     * logged-in user details, with its own listener classes and numbers, GlossyLoadCallback for
     * the server result, DelayedTask kind 5 and back kind 20.
     */
    private void setupGlossy() {
        GlossyActivity activity = (GlossyActivity) target;
        activity.preferences = (AppPreferences) first;
        activity.dataSource = (StreamDatabase) second;
        activity.requestClient = (IptvStore) third;

        if (!activity.preferences.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(activity.preferences.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        // GlossyClickListener has its own numbering: the client entry is 7, the two server-list
        // entries are 11 and 12, the card is 13 and the first tile is 14, while 0 to 3 cover the
        // other tiles. Changing a number here changes what the tap does.
        activity.findViewById(R.id.clientlayout).setOnClickListener(new GlossyClickListener(activity, 7));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new GlossyClickListener(activity, 10));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new GlossyClickListener(activity, 11));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new GlossyClickListener(activity, 12));
        activity.findViewById(R.id.cardContainer).setOnClickListener(new GlossyClickListener(activity, 13));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new GlossyClickListener(activity, 14));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new GlossyClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new GlossyClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new GlossyClickListener(activity, 2));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new GlossyClickListener(activity, 3));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new GlossyClickListener(activity, 8));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new GlossyClickListener(activity, 9));
        activity.findViewById(R.id.settingsLayout).setOnClickListener(new GlossyClickListener(activity, 4));
        activity.findViewById(R.id.exitLayout).setOnClickListener(new GlossyClickListener(activity, 5));
        activity.findViewById(R.id.exitLayout2).setOnClickListener(new GlossyClickListener(activity, 6));
        // GlossyLongClickListener receives tiles 0 to 2, as the long-click handlers of the other
        // themes do.
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new GlossyLongClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new GlossyLongClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new GlossyLongClickListener(activity, 2));

        // The method name differs from the other themes (updateDateLabels); it receives the same
        // flag and key arguments.
        activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateLabels(activity.preferences.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateLabels(activity.preferences.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);

        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);

        // Written as a flat chain with the offline case first; for each connection state the image
        // chosen is the same as in the nested form of the other themes.
        if (!AppUtils2.isInternetConnected(activity)) {
            pLogo.setImageResource(R.drawable.m_vstrem);
        } else if (AppUtils2.isCellularConnected(activity)) {
            pLogo.setImageResource(R.drawable.ic_launcher);
        } else if (AppUtils2.isWifiConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstreamliteb);
        } else if (AppUtils2.isEthernetConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstrim);
        }

        TextView date = (TextView) activity.findViewById(R.id.fulldateTextView);

        try {
            String dateToStr = new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime());
            date.setText(dateToStr);
        } catch (Exception e) {
        }
        // Server result goes to GlossyLoadCallback of kind 2; skipped when offline.
        if (AppUtils2.isInternetConnected(activity)) {
            new TaskExecutor(new GlossyLoadCallback(activity, 2), activity.preferences.getServerUrl(""),
                    AppUtils.buildCredentials(activity.preferences.getUsername(), activity.preferences.getPassword())).execute();
        }

        // the three loading blocks below never run
        Boolean tvLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                activity.tvRetryCount = 0;
                activity.tvProgressBar.setProgress(0);
                activity.findViewById(R.id.tvTopLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvSectionLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvFrame).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvPosterimg).setVisibility(View.VISIBLE);
                activity.tvHandler.postDelayed(new ProgressTicker5(activity, 4), 10);
            } catch (Exception e) {
            }
        }

        Boolean moviesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.moviesProgressBar.setVisibility(View.VISIBLE);
                activity.moviesRetryCount = 0;
                activity.moviesProgressBar.setProgress(0);
                activity.findViewById(R.id.moviePosterimg).setVisibility(View.VISIBLE);
                activity.moviesHandler.postDelayed(new ProgressTicker5(activity, 5), 10);
            } catch (Exception e) {
            }
        }

        Boolean seriesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                activity.seriesRetryCount = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.findViewById(R.id.seriesPosterimg).setVisibility(View.VISIBLE);
                activity.seriesHandler.postDelayed(new ProgressTicker5(activity, 6), 10);
            } catch (Exception e) {
            }
        }

        // Kind 5 of DelayedTask is posted at 600 ms, the same delay as the other single-step
        // themes.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(5, activity), 600);

        if (!AppUtils.isTvDevice(activity)) {
            new IptvLoader((Activity) activity).start();
            if (Boolean.TRUE.equals(AppConfig.interstitialLive || AppConfig.interstitialMovies || AppConfig.interstitialSeries
                    || AppConfig.interstitialDetails || AppConfig.interstitialPlayer)) {
                Context applicationContext = activity.getApplicationContext();
                ActionDispatcher request = new ActionDispatcher(9);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                zc.a(applicationContext, AppConfig.interstitialUnitId, holder, new AdLoadListener());
            }
            if (Boolean.TRUE.equals(AppConfig.secondaryAdsEnabled)) {
                Context applicationContext = activity.getApplicationContext();
                Bundle bundle = BundleFactory.create("npa", "1");
                ActionDispatcher request = new ActionDispatcher(9);
                request.storeAdExtras(bundle);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                AdLoader.load(applicationContext, AppConfig.secondaryUnitId, holder, new NpaAdLoadListener());
            }
        }

        // For a logged-in user the same name and expiry lines are shown, with "0" passed to
        // formatDate when no expiry is stored.
        if (activity.preferences.isLoggedIn()) {
            TextView jUsername = activity.findViewById(R.id.usernamExpView);
            jUsername.setText(AppUtils.getUserLabel(activity) + " " + activity.preferences.getUsername());

            String expDate = activity.getString(R.string.expire_date) + " "
                    + AppUtils2.formatDate(activity.preferences.preferences.getString("exp_date", "0"));
            ((TextView) activity.findViewById(R.id.usernamExpDate)).setText(expDate);
        }

        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
        // Back kind 20 selects this theme's back handling.
        BackPressCallback c_ = new BackPressCallback(activity, 20);
        activity.getOnBackPressedDispatcher().addCallback(activity, c_);

        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // An empty stored sync time always leads to a sync; otherwise isExpired with the stored
        // interval decides.
        if (activity.requestClient.getLastSync().isEmpty()) {
            activity.requestClient.updateLastSync();
        } else {
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.requestClient.getLastSync(), activity.preferences.getUpdateInterval()));
        }
        if (shouldSync) {
            activity.requestClient.updateLastSync();
            activity.syncData();
        }
        activity.progressDialog.dismiss();
    }

    /**
     * Type 12, home screen of HalloweenActivity. The flow is close to setupGlossy: the connection
     * image and date are set first, the server result goes to LoginResultHandler, no logged-in
     * user details are shown, and DelayedTask kind 6 and back kind 21 are used.
     */
    private void setupHalloween() {
        HalloweenActivity activity = (HalloweenActivity) target;
        activity.preferences = (AppPreferences) first;
        activity.dataSource = (StreamDatabase) second;
        activity.requestClient = (IptvStore) third;

        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);

        // Offline is checked first, then cellular, Wi-Fi and Ethernet; another transport leaves
        // the image as it was.
        if (!AppUtils2.isInternetConnected(activity)) {
            pLogo.setImageResource(R.drawable.m_vstrem);
        } else if (AppUtils2.isCellularConnected(activity)) {
            pLogo.setImageResource(R.drawable.ic_launcher);
        } else if (AppUtils2.isWifiConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstreamliteb);
        } else if (AppUtils2.isEthernetConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstrim);
        }

        TextView date = (TextView) activity.findViewById(R.id.fulldateTextView);

        try {
            String dateToStr = new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime());
            date.setText(dateToStr);
        } catch (Exception e) {
        }

        if (!activity.preferences.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(activity.preferences.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        // HalloweenClickListener follows the Glossy numbering, except that here the xstream entry
        // takes 11 and the xtream entry 12, the reverse of setupGlossy. Since each listener class
        // reads its own numbers, this is not a conflict, but it means the two setups cannot be
        // merged by copying lines.
        activity.findViewById(R.id.clientlayout).setOnClickListener(new HalloweenClickListener(activity, 7));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new HalloweenClickListener(activity, 10));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new HalloweenClickListener(activity, 11));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new HalloweenClickListener(activity, 12));
        activity.findViewById(R.id.cardContainer).setOnClickListener(new HalloweenClickListener(activity, 13));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new HalloweenClickListener(activity, 14));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new HalloweenClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new HalloweenClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new HalloweenClickListener(activity, 2));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new HalloweenClickListener(activity, 3));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new HalloweenClickListener(activity, 8));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new HalloweenClickListener(activity, 9));
        activity.findViewById(R.id.settingsLayout).setOnClickListener(new HalloweenClickListener(activity, 4));
        activity.findViewById(R.id.exitLayout).setOnClickListener(new HalloweenClickListener(activity, 5));
        activity.findViewById(R.id.exitLayout2).setOnClickListener(new HalloweenClickListener(activity, 6));
        // Long clicks on tiles 1 to 3 map to indices 0 to 2 of HalloweenLongClickListener.
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new HalloweenLongClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new HalloweenLongClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new HalloweenLongClickListener(activity, 2));

        activity.updateDateLabels(DateFlagReader.read(activity.preferences, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateLabels(activity.preferences.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateLabels(activity.preferences.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);

        // Server result goes to LoginResultHandler of kind 2, and the call is made only with a
        // connection.
        if (AppUtils2.isInternetConnected(activity)) {
            new TaskExecutor(new LoginResultHandler(activity, 2), activity.preferences.getServerUrl(""),
                    AppUtils.buildCredentials(activity.preferences.getUsername(), activity.preferences.getPassword())).execute();
        }

        // the three loading blocks below never run
        Boolean tvLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                activity.tvRetryCount = 0;
                activity.tvProgressBar.setProgress(0);
                activity.findViewById(R.id.tvTopLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvSectionLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvFrame).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvPosterimg).setVisibility(View.VISIBLE);
                activity.tvHandler.postDelayed(new HalloweenProgressTicker(activity, 5), 10);
            } catch (Exception e) {
            }
        }

        Boolean moviesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.moviesProgressBar.setVisibility(View.VISIBLE);
                activity.moviesRetryCount = 0;
                activity.moviesProgressBar.setProgress(0);
                activity.findViewById(R.id.moviePosterimg).setVisibility(View.VISIBLE);
                activity.moviesHandler.postDelayed(new HalloweenProgressTicker(activity, 6), 10);
            } catch (Exception e) {
            }
        }

        Boolean seriesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                activity.seriesRetryCount = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.findViewById(R.id.seriesPosterimg).setVisibility(View.VISIBLE);
                activity.seriesHandler.postDelayed(new HalloweenProgressTicker(activity, 7), 10);
            } catch (Exception e) {
            }
        }

        // Kind 6 of DelayedTask runs 600 ms after setup on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(6, activity), 600);

        if (!AppUtils.isTvDevice(activity)) {
            new IptvLoader((Activity) activity).start();
            if (Boolean.TRUE.equals(AppConfig.interstitialLive || AppConfig.interstitialMovies || AppConfig.interstitialSeries
                    || AppConfig.interstitialDetails || AppConfig.interstitialPlayer)) {
                Context applicationContext = activity.getApplicationContext();
                ActionDispatcher request = new ActionDispatcher(9);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                zc.a(applicationContext, AppConfig.interstitialUnitId, holder, new AdLoadListener());
            }
            if (Boolean.TRUE.equals(AppConfig.secondaryAdsEnabled)) {
                Context applicationContext = activity.getApplicationContext();
                Bundle bundle = BundleFactory.create("npa", "1");
                ActionDispatcher request = new ActionDispatcher(9);
                request.storeAdExtras(bundle);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                AdLoader.load(applicationContext, AppConfig.secondaryUnitId, holder, new NpaAdLoadListener());
            }
        }

        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
        // Back kind 21; it is registered against the activity's lifecycle like the other themes.
        BackPressCallback c_ = new BackPressCallback(activity, 21);
        activity.getOnBackPressedDispatcher().addCallback(activity, c_);

        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // Same sync decision: an empty stored time syncs at once, and a stored time syncs only
        // when isExpired reports true.
        if (activity.requestClient.getLastSync().isEmpty()) {
            activity.requestClient.updateLastSync();
        } else {
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.requestClient.getLastSync(), activity.preferences.getUpdateInterval()));
        }
        if (shouldSync) {
            activity.requestClient.updateLastSync();
            activity.syncData();
        }
        activity.progressDialog.dismiss();
    }

    /**
     * Type 13, home screen of OneUIActivity, which names its fields settingsStore, database and
     * taskQueue. Differences from the other themes: hideRunnable is posted at once, the menu
     * entries are hidden only after ad setup, TV devices also get focus-scale listeners, and the
     * sync values are logged. The server result goes to LoginCallback, DelayedTask kind 7 is used,
     * and back kind 23.
     */
    private void setupOneUi() {
        OneUIActivity activity = (OneUIActivity) target;
        activity.settingsStore = (AppPreferences) first;
        activity.database = (StreamDatabase) second;
        activity.taskQueue = (IptvStore) third;
        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);
        if (!AppUtils2.isInternetConnected(activity)) {
            pLogo.setImageResource(R.drawable.m_vstrem);
        }
        if (AppUtils2.isCellularConnected(activity)) {
            pLogo.setImageResource(R.drawable.ic_launcher);
        } else if (AppUtils2.isWifiConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstreamliteb);
        } else if (AppUtils2.isEthernetConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstrim);
        }

        // post queues hideRunnable instead of running it inline. If mainHandler belongs to the
        // thread running this method, the runnable executes only after this whole setup has
        // returned.
        activity.mainHandler.post(activity.hideRunnable);


        // MenuClickListener numbering is shifted against the other themes: the client entry is 10,
        // the xtream entry 0, the card 1, and the tiles 2 to 6. The numbers only mean something
        // inside this listener class.
        activity.findViewById(R.id.clientlayout).setOnClickListener(new MenuClickListener(activity, 10));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new MenuClickListener(activity, 13));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new MenuClickListener(activity, 14));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new MenuClickListener(activity, 0));
        activity.findViewById(R.id.cardContainer).setOnClickListener(new MenuClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new MenuClickListener(activity, 2));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new MenuClickListener(activity, 3));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new MenuClickListener(activity, 4));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new MenuClickListener(activity, 5));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new MenuClickListener(activity, 6));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new MenuClickListener(activity, 11));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new MenuClickListener(activity, 12));
        activity.findViewById(R.id.settingsLayout).setOnClickListener(new MenuClickListener(activity, 7));
        activity.findViewById(R.id.exitLayout).setOnClickListener(new MenuClickListener(activity, 8));
        activity.findViewById(R.id.exitLayout2).setOnClickListener(new MenuClickListener(activity, 9));
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new MenuLongClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new MenuLongClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new MenuLongClickListener(activity, 2));

        // The flags follow the shared pattern: DateFlagReader for live TV, and empty stored dates
        // for movies and series.
        activity.updateDateSection(DateFlagReader.read(activity.settingsStore, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateSection(activity.settingsStore.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateSection(activity.settingsStore.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);

        // Server result is sent to LoginCallback of kind 2 when a connection is available.
        if (AppUtils2.isInternetConnected(activity)) {
            new TaskExecutor(new LoginCallback(activity, 2), activity.settingsStore.getServerUrl(""),
                    AppUtils.buildCredentials(activity.settingsStore.getUsername(), activity.settingsStore.getPassword())).execute();
        }

        // the three loading blocks below never run
        Boolean tvLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.firstProgressBar.setVisibility(View.VISIBLE);
                activity.loadState = 0;
                activity.firstProgressBar.setProgress(0);
                activity.findViewById(R.id.tvTopLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvSectionLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvFrame).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvPosterimg).setVisibility(View.VISIBLE);
                activity.delayHandler.postDelayed(new ProgressTicker2(activity, 6), 10);
            } catch (Exception e) {
            }
        }
        Boolean moviesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.secondProgressBar.setVisibility(View.VISIBLE);
                activity.loadAttempts = 0;
                activity.secondProgressBar.setProgress(0);
                activity.findViewById(R.id.moviePosterimg).setVisibility(View.VISIBLE);
                activity.retryHandler.postDelayed(new ProgressTicker2(activity, 7), 10);
            } catch (Exception e) {
            }
        }
        Boolean seriesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.thirdProgressBar.setVisibility(View.VISIBLE);
                activity.loadErrors = 0;
                activity.thirdProgressBar.setProgress(0);
                activity.findViewById(R.id.seriesPosterimg).setVisibility(View.VISIBLE);
                activity.timeoutHandler.postDelayed(new ProgressTicker2(activity, 8), 10);
            } catch (Exception e) {
            }
        }

        // Kind 7 of DelayedTask is posted 600 ms out on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(7, activity), 600);

        if (!AppUtils.isTvDevice(activity)) {
            new IptvLoader((Activity) activity).start();
            if (Boolean.TRUE.equals(AppConfig.interstitialLive || AppConfig.interstitialMovies || AppConfig.interstitialSeries
                    || AppConfig.interstitialDetails || AppConfig.interstitialPlayer)) {
                Context applicationContext = activity.getApplicationContext();
                ActionDispatcher request = new ActionDispatcher(9);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                zc.a(applicationContext, AppConfig.interstitialUnitId, holder, new AdLoadListener());
            }
            if (Boolean.TRUE.equals(AppConfig.secondaryAdsEnabled)) {
                Context applicationContext = activity.getApplicationContext();
                Bundle bundle = BundleFactory.create("npa", "1");
                ActionDispatcher request = new ActionDispatcher(9);
                request.storeAdExtras(bundle);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                AdLoader.load(applicationContext, AppConfig.secondaryUnitId, holder, new NpaAdLoadListener());
            }
        }

        // Hiding these entries after their listeners and the ad requests have been set up gives
        // the same final state as hiding them first, since a GONE view takes no clicks.
        if (!activity.settingsStore.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(activity.settingsStore.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        // The logged-in user's name and expiry lines are filled from settingsStore, in the same
        // way as in setupBlackPanther.
        if (activity.settingsStore.isLoggedIn()) {
            TextView jUsername = activity.findViewById(R.id.usernamExpView);
            jUsername.setText(AppUtils.getUserLabel(activity) + " " + activity.settingsStore.getUsername());

            String expDate = activity.getString(R.string.expire_date) + " "
                    + AppUtils2.formatDate(activity.settingsStore.preferences.getString("exp_date", "0"));
            ((TextView) activity.findViewById(R.id.usernamExpDate)).setText(expDate);
        }

        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
        BackPressCallback c_ = new BackPressCallback(activity, 23);
        activity.getOnBackPressedDispatcher().addCallback(activity, c_);

        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
            // On TV each of the three content panels gets a FocusScaleListener with its own index,
            // 0 to 2, so focus changes from the remote reach the listener per panel.
            activity.moviesPanel.setOnFocusChangeListener(new FocusScaleListener(activity, 0));
            activity.seriesPanel.setOnFocusChangeListener(new FocusScaleListener(activity, 1));
            activity.tvPanel.setOnFocusChangeListener(new FocusScaleListener(activity, 2));
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // Both values are logged at error level under the tag "LogTime" on every start of this
        // screen.
        Log.e("LogTime", activity.taskQueue.getLastSync() + "");
        Log.e("LogTime", activity.settingsStore.getUpdateInterval() + "");
        // An empty stored time always leads to a sync. A stored time syncs only when isExpired
        // reports true for it and the interval from settingsStore.
        if (activity.taskQueue.getLastSync().isEmpty()) {
            activity.taskQueue.updateLastSync();
        } else {
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.taskQueue.getLastSync(), activity.settingsStore.getUpdateInterval()));
        }
        if (shouldSync) {
            activity.taskQueue.updateLastSync();
            activity.syncData();
        }
        activity.progressDialog.dismiss();
    }

    /**
     * Type 14, home screen of RamadanActivity, which shares the OneUI field names. Unlike the
     * other themes it first requests a theme poster, and it sends the server result to
     * RamadanResultCallback. It shows no logged-in user details, and it uses DelayedTask kind 8
     * and back kind 24.
     */
    private void setupRamadan() {
        RamadanActivity activity = (RamadanActivity) target;
        activity.settingsStore = (AppPreferences) first;
        activity.database = (StreamDatabase) second;
        activity.taskQueue = (IptvStore) third;

        // The poster request comes first, before any views are touched. It is built with the
        // action "get_poster", the theme key "ramadan_ui" and three empty arguments, and its
        // result goes to RamadanLoadCallback of kind 2. It is skipped when offline.
        if (AppUtils2.isInternetConnected(activity)) {
            new LoadDataTask(new RamadanLoadCallback(activity, 2), new ApiRequestFactory(activity).createRequest(
                    "get_poster", "ramadan_ui", "", "", ""
            )).execute();
        }

        // With a connection the transport decides the image; without one, the offline image is
        // shown.
        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);
        if (AppUtils2.isInternetConnected(activity)) {
            if (AppUtils2.isCellularConnected(activity)) {
                pLogo.setImageResource(R.drawable.ic_launcher);
            } else if (AppUtils2.isWifiConnected(activity)) {
                pLogo.setImageResource(R.drawable.vstreamliteb);
            } else if (AppUtils2.isEthernetConnected(activity)) {
                pLogo.setImageResource(R.drawable.vstrim);
            }
        } else {
            pLogo.setImageResource(R.drawable.m_vstrem);
        }

        TextView date = (TextView) activity.findViewById(R.id.fulldateTextView);

        try {
            String dateToStr = new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime());
            date.setText(dateToStr);
        } catch (Exception e) {
        }
        if (!activity.settingsStore.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(activity.settingsStore.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        // NavigationClickListener numbering: the client entry is 8, the card 14, and the tiles 0
        // to 4, with settings and the exits at 5 to 7.
        activity.findViewById(R.id.clientlayout).setOnClickListener(new NavigationClickListener(activity, 8));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new NavigationClickListener(activity, 11));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new NavigationClickListener(activity, 12));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new NavigationClickListener(activity, 13));
        activity.findViewById(R.id.cardContainer).setOnClickListener(new NavigationClickListener(activity, 14));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new NavigationClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new NavigationClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new NavigationClickListener(activity, 2));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new NavigationClickListener(activity, 3));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new NavigationClickListener(activity, 4));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new NavigationClickListener(activity, 9));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new NavigationClickListener(activity, 10));
        activity.findViewById(R.id.settingsLayout).setOnClickListener(new NavigationClickListener(activity, 5));
        activity.findViewById(R.id.exitLayout).setOnClickListener(new NavigationClickListener(activity, 6));
        activity.findViewById(R.id.exitLayout2).setOnClickListener(new NavigationClickListener(activity, 7));
        // RamadanLongClickListener gets indices 0 to 2 for the first three tiles.
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new RamadanLongClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new RamadanLongClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new RamadanLongClickListener(activity, 2));

        activity.updateDateSection(DateFlagReader.read(activity.settingsStore, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateSection(activity.settingsStore.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateSection(activity.settingsStore.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);

        // Note kind 3 here, while the poster callback above uses kind 2 of a different class.
        if (AppUtils2.isInternetConnected(activity)) {
            new TaskExecutor(new RamadanResultCallback(activity, 3), activity.settingsStore.getServerUrl(""),
                    AppUtils.buildCredentials(activity.settingsStore.getUsername(), activity.settingsStore.getPassword())).execute();
        }

        // the three loading blocks below never run
        Boolean tvLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.firstProgressBar.setVisibility(View.VISIBLE);
                activity.loadState = 0;
                activity.firstProgressBar.setProgress(0);
                activity.findViewById(R.id.tvTopLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvSectionLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvFrame).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvPosterimg).setVisibility(View.VISIBLE);
                activity.mainHandler.postDelayed(new RamadanProgressRunnable(activity, 5), 10);
            } catch (Exception e) {
            }
        }

        Boolean moviesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.secondProgressBar.setVisibility(View.VISIBLE);
                activity.loadAttempts = 0;
                activity.secondProgressBar.setProgress(0);
                activity.findViewById(R.id.moviePosterimg).setVisibility(View.VISIBLE);
                activity.delayHandler.postDelayed(new RamadanProgressRunnable(activity, 6), 10);
            } catch (Exception e) {
            }
        }

        Boolean seriesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.thirdProgressBar.setVisibility(View.VISIBLE);
                activity.loadErrors = 0;
                activity.thirdProgressBar.setProgress(0);
                activity.findViewById(R.id.seriesPosterimg).setVisibility(View.VISIBLE);
                activity.retryHandler.postDelayed(new RamadanProgressRunnable(activity, 7), 10);
            } catch (Exception e) {
            }
        }

        // Kind 8 of DelayedTask runs 600 ms later on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(8, activity), 600);

        if (!AppUtils.isTvDevice(activity)) {
            new IptvLoader((Activity) activity).start();
            if (Boolean.TRUE.equals(AppConfig.interstitialLive || AppConfig.interstitialMovies || AppConfig.interstitialSeries
                    || AppConfig.interstitialDetails || AppConfig.interstitialPlayer)) {
                Context applicationContext = activity.getApplicationContext();
                ActionDispatcher request = new ActionDispatcher(9);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                zc.a(applicationContext, AppConfig.interstitialUnitId, holder, new AdLoadListener());
            }
            if (Boolean.TRUE.equals(AppConfig.secondaryAdsEnabled)) {
                Context applicationContext = activity.getApplicationContext();
                Bundle bundle = BundleFactory.create("npa", "1");
                ActionDispatcher request = new ActionDispatcher(9);
                request.storeAdExtras(bundle);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                AdLoader.load(applicationContext, AppConfig.secondaryUnitId, holder, new NpaAdLoadListener());
            }
        }

        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
        // Back kind 24 is this theme's handler, and it is removed automatically when the activity
        // is destroyed.
        BackPressCallback c_ = new BackPressCallback(activity, 24);
        activity.getOnBackPressedDispatcher().addCallback(activity, c_);

        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // Same rule as the other themes: an empty stored time triggers a sync, and otherwise the
        // interval check decides.
        if (activity.taskQueue.getLastSync().isEmpty()) {
            activity.taskQueue.updateLastSync();
        } else {
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.taskQueue.getLastSync(), activity.settingsStore.getUpdateInterval()));
        }
        if (shouldSync) {
            activity.taskQueue.updateLastSync();
            activity.syncData();
        }
        activity.progressDialog.dismiss();
    }

    /**
     * Type 15, home screen of SportsActivity, whose fields are contentStore, dataSource and
     * requestParams. It follows setupRamadan, but its poster request comes after the server call.
     * It uses SportsSyncCallback and SportsLoadCallback, DelayedTask kind 9 and back kind 25, and
     * shows no logged-in user details.
     */
    private void setupSports() {
        SportsActivity activity = (SportsActivity) target;
        activity.contentStore = (AppPreferences) first;
        activity.dataSource = (StreamDatabase) second;
        activity.requestParams = (IptvStore) third;

        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);

        // Nested connection check, as in setupChristmas.
        if (AppUtils2.isInternetConnected(activity)) {
            if (AppUtils2.isCellularConnected(activity)) {
                pLogo.setImageResource(R.drawable.ic_launcher);
            } else if (AppUtils2.isWifiConnected(activity)) {
                pLogo.setImageResource(R.drawable.vstreamliteb);
            } else if (AppUtils2.isEthernetConnected(activity)) {
                pLogo.setImageResource(R.drawable.vstrim);
            }
        } else {
            pLogo.setImageResource(R.drawable.m_vstrem);
        }

        TextView date = (TextView) activity.findViewById(R.id.fulldateTextView);

        try {
            String dateToStr = new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime());
            date.setText(dateToStr);
        } catch (Exception e) {
        }
        if (!activity.contentStore.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(activity.contentStore.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        // SportsClickListener uses the Glossy-style numbering: the client entry is 7, the card 13,
        // the first tile 14, and the other tiles 0 to 3.
        activity.findViewById(R.id.clientlayout).setOnClickListener(new SportsClickListener(activity, 7));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new SportsClickListener(activity, 10));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new SportsClickListener(activity, 11));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new SportsClickListener(activity, 12));
        activity.findViewById(R.id.cardContainer).setOnClickListener(new SportsClickListener(activity, 13));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new SportsClickListener(activity, 14));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new SportsClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new SportsClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new SportsClickListener(activity, 2));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new SportsClickListener(activity, 3));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new SportsClickListener(activity, 8));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new SportsClickListener(activity, 9));
        activity.findViewById(R.id.settingsLayout).setOnClickListener(new SportsClickListener(activity, 4));
        activity.findViewById(R.id.exitLayout).setOnClickListener(new SportsClickListener(activity, 5));
        activity.findViewById(R.id.exitLayout2).setOnClickListener(new SportsClickListener(activity, 6));
        // SportsLongClickListener takes tiles 0 to 2.
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new SportsLongClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new SportsLongClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new SportsLongClickListener(activity, 2));

        activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateSection(activity.contentStore.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateSection(activity.contentStore.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);
        // Server result goes to SportsSyncCallback of kind 3 when online.
        if (AppUtils2.isInternetConnected(activity)) {
            new TaskExecutor(new SportsSyncCallback(activity, 3), activity.contentStore.getServerUrl(""),
                    AppUtils.buildCredentials(activity.contentStore.getUsername(), activity.contentStore.getPassword())).execute();
        }

        // the three loading blocks below never run
        Boolean tvLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.tvLoadingBar.setVisibility(View.VISIBLE);
                activity.retryCount = 0;
                activity.tvLoadingBar.setProgress(0);
                activity.findViewById(R.id.tvTopLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvSectionLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvFrame).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvPosterimg).setVisibility(View.VISIBLE);

                activity.mainHandler.postDelayed(new SportsProgressTicker(activity, 5), 10);
            } catch (Exception e) {
            }
        }

        Boolean moviesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.moviesLoadingBar.setVisibility(View.VISIBLE);
                activity.pageIndex = 0;
                activity.moviesLoadingBar.setProgress(0);
                activity.findViewById(R.id.moviePosterimg).setVisibility(View.VISIBLE);
                activity.secondaryHandler.postDelayed(new SportsProgressTicker(activity, 6), 10);
            } catch (Exception e) {
            }
        }

        Boolean seriesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.seriesLoadingBar.setVisibility(View.VISIBLE);
                activity.errorCount = 0;
                activity.seriesLoadingBar.setProgress(0);
                activity.findViewById(R.id.seriesPosterimg).setVisibility(View.VISIBLE);
                activity.tertiaryHandler.postDelayed(new SportsProgressTicker(activity, 7), 10);
            } catch (Exception e) {
            }
        }
        // Poster request with the theme key "sports_ui", handled by SportsLoadCallback of kind 2;
        // it is made only with a connection.
        if (AppUtils2.isInternetConnected(activity)) {
            new LoadDataTask(new SportsLoadCallback(activity, 2), new ApiRequestFactory(activity).createRequest(
                    "get_poster", "sports_ui", "", "", ""
            )).execute();
        }

        // Kind 9 of DelayedTask, 600 ms after setup.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(9, activity), 600);

        if (!AppUtils.isTvDevice(activity)) {
            new IptvLoader((Activity) activity).start();
            if (Boolean.TRUE.equals(AppConfig.interstitialLive || AppConfig.interstitialMovies || AppConfig.interstitialSeries
                    || AppConfig.interstitialDetails || AppConfig.interstitialPlayer)) {
                Context applicationContext = activity.getApplicationContext();
                ActionDispatcher request = new ActionDispatcher(9);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                zc.a(applicationContext, AppConfig.interstitialUnitId, holder, new AdLoadListener());
            }
            if (Boolean.TRUE.equals(AppConfig.secondaryAdsEnabled)) {
                Context applicationContext = activity.getApplicationContext();
                Bundle bundle = BundleFactory.create("npa", "1");
                ActionDispatcher request = new ActionDispatcher(9);
                request.storeAdExtras(bundle);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                AdLoader.load(applicationContext, AppConfig.secondaryUnitId, holder, new NpaAdLoadListener());
            }
        }

        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
        // Back kind 25 selects this theme's handling.
        BackPressCallback c_ = new BackPressCallback(activity, 25);
        activity.getOnBackPressedDispatcher().addCallback(activity, c_);

        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // Stored sync time is read from requestParams and the interval from contentStore. An empty
        // time always syncs.
        if (activity.requestParams.getLastSync().isEmpty()) {
            activity.requestParams.updateLastSync();
        } else {
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.requestParams.getLastSync(), activity.contentStore.getUpdateInterval()));
        }
        if (shouldSync) {
            activity.requestParams.updateLastSync();
            activity.syncData();
        }
        activity.progressDialog.dismiss();
    }

    /**
     * Type 16, home screen of VUIActivity, with the same field names as setupSports. It shows the
     * logged-in user details and has no poster request. The server result goes to
     * VuiProgressHandler, and DelayedTask kind 10 and back kind 26 are used.
     */
    private void setupVui() {
        VUIActivity activity = (VUIActivity) target;
        activity.contentStore = (AppPreferences) first;
        activity.dataSource = (StreamDatabase) second;
        activity.requestParams = (IptvStore) third;

        if (!activity.contentStore.isDownloadEnabled()) {
            activity.findViewById(R.id.ovpnlayout).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(activity.contentStore.isStokedEnabled())) {
            activity.findViewById(R.id.stokedlayout).setVisibility(View.GONE);
        }
        ImageView pLogo = (ImageView) activity.findViewById(R.id.profileMain);
        // Flat chain with the offline case first; a transport other than the three listed leaves
        // the image unchanged.
        if (!AppUtils2.isInternetConnected(activity)) {
            pLogo.setImageResource(R.drawable.m_vstrem);
        } else if (AppUtils2.isCellularConnected(activity)) {
            pLogo.setImageResource(R.drawable.ic_launcher);
        } else if (AppUtils2.isWifiConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstreamliteb);
        } else if (AppUtils2.isEthernetConnected(activity)) {
            pLogo.setImageResource(R.drawable.vstrim);
        }

        TextView date = (TextView) activity.findViewById(R.id.fulldateTextView);

        try {
            String dateToStr = new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime());
            date.setText(dateToStr);
        } catch (Exception e) {
        }
        // VUIClickListener pairs the views as setupGlossy does: the xtream entry is 11 and the
        // xstream entry 12.
        activity.findViewById(R.id.clientlayout).setOnClickListener(new VUIClickListener(activity, 7));
        activity.findViewById(R.id.ovpnlayout).setOnClickListener(new VUIClickListener(activity, 10));
        activity.findViewById(R.id.xtreamlayout).setOnClickListener(new VUIClickListener(activity, 11));
        activity.findViewById(R.id.xstreamlayout).setOnClickListener(new VUIClickListener(activity, 12));
        activity.findViewById(R.id.cardContainer).setOnClickListener(new VUIClickListener(activity, 13));
        activity.findViewById(R.id.vodLayout1).setOnClickListener(new VUIClickListener(activity, 14));
        activity.findViewById(R.id.vodLayout2).setOnClickListener(new VUIClickListener(activity, 0));
        activity.findViewById(R.id.vodLayout3).setOnClickListener(new VUIClickListener(activity, 1));
        activity.findViewById(R.id.vodLayout0).setOnClickListener(new VUIClickListener(activity, 2));
        activity.findViewById(R.id.vodLayout4).setOnClickListener(new VUIClickListener(activity, 3));
        activity.findViewById(R.id.streamlayout).setOnClickListener(new VUIClickListener(activity, 8));
        activity.findViewById(R.id.stokedlayout).setOnClickListener(new VUIClickListener(activity, 9));
        activity.findViewById(R.id.settingsLayout).setOnClickListener(new VUIClickListener(activity, 4));
        activity.findViewById(R.id.exitLayout).setOnClickListener(new VUIClickListener(activity, 5));
        activity.findViewById(R.id.exitLayout2).setOnClickListener(new VUIClickListener(activity, 6));
        // Long clicks on the first three tiles go to LongClickHandler with indices 0 to 2.
        activity.findViewById(R.id.vodLayout1).setOnLongClickListener(new LongClickHandler(activity, 0));
        activity.findViewById(R.id.vodLayout2).setOnLongClickListener(new LongClickHandler(activity, 1));
        activity.findViewById(R.id.vodLayout3).setOnLongClickListener(new LongClickHandler(activity, 2));

        activity.updateDateSection(DateFlagReader.read(activity.contentStore, "date_tv"), "date_tv", Boolean.TRUE);
        activity.updateDateSection(activity.contentStore.getDate("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
        activity.updateDateSection(activity.contentStore.getDate("date_series").isEmpty(), "date_series", Boolean.TRUE);

        // Server result goes to VuiProgressHandler of kind 2; it is skipped when offline.
        if (AppUtils2.isInternetConnected(activity)) {
            new TaskExecutor(new VuiProgressHandler(activity, 2), activity.contentStore.getServerUrl(""),
                    AppUtils.buildCredentials(activity.contentStore.getUsername(), activity.contentStore.getPassword())).execute();
        }

        // the three loading blocks below never run
        Boolean tvLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.tvLoadingBar.setVisibility(View.VISIBLE);
                activity.retryCount = 0;
                activity.tvLoadingBar.setProgress(0);
                activity.findViewById(R.id.tvTopLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvSectionLayout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvFrame).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvPosterimg).setVisibility(View.VISIBLE);
                activity.mainHandler.postDelayed(new VuiProgressTicker(activity, 5), 10);
            } catch (Exception e) {
            }
        }

        Boolean moviesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.moviesLoadingBar.setVisibility(View.VISIBLE);
                activity.pageIndex = 0;
                activity.moviesLoadingBar.setProgress(0);
                activity.findViewById(R.id.moviePosterimg).setVisibility(View.VISIBLE);
                activity.secondaryHandler.postDelayed(new VuiProgressTicker(activity, 6), 10);
            } catch (Exception e) {
            }
        }

        Boolean seriesLoading = AppConfig.showLoading;
        if (Boolean.TRUE.equals(Boolean.FALSE)) {
            try {
                activity.seriesLoadingBar.setVisibility(View.VISIBLE);
                activity.errorCount = 0;
                activity.seriesLoadingBar.setProgress(0);
                activity.findViewById(R.id.seriesPosterimg).setVisibility(View.VISIBLE);
                activity.tertiaryHandler.postDelayed(new VuiProgressTicker(activity, 7), 10);
            } catch (Exception e) {
            }
        }

        // Kind 10 of DelayedTask is the last of the theme delays, posted at 600 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(10, activity), 600);

        if (!AppUtils.isTvDevice(activity)) {
            new IptvLoader((Activity) activity).start();
            if (Boolean.TRUE.equals(AppConfig.interstitialLive || AppConfig.interstitialMovies || AppConfig.interstitialSeries
                    || AppConfig.interstitialDetails || AppConfig.interstitialPlayer)) {
                Context applicationContext = activity.getApplicationContext();
                ActionDispatcher request = new ActionDispatcher(9);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                zc.a(applicationContext, AppConfig.interstitialUnitId, holder, new AdLoadListener());
            }
            if (Boolean.TRUE.equals(AppConfig.secondaryAdsEnabled)) {
                Context applicationContext = activity.getApplicationContext();
                Bundle bundle = BundleFactory.create("npa", "1");
                ActionDispatcher request = new ActionDispatcher(9);
                request.storeAdExtras(bundle);
                AdRequestBuilder holder = new AdRequestBuilder(request);
                AdLoader.load(applicationContext, AppConfig.secondaryUnitId, holder, new NpaAdLoadListener());
            }
        }

        // Name and expiry lines come from contentStore; the expiry defaults to "0" when none is
        // stored.
        if (activity.contentStore.isLoggedIn()) {
            TextView jUsername = activity.findViewById(R.id.usernamExpView);
            jUsername.setText(AppUtils.getUserLabel(activity) + " " + activity.contentStore.getUsername());

            String expDate = activity.getString(R.string.expire_date) + " "
                    + AppUtils2.formatDate(activity.contentStore.preferences.getString("exp_date", "0"));
            ((TextView) activity.findViewById(R.id.usernamExpDate)).setText(expDate);
        }

        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
        // Back kind 26 is registered against the activity's lifecycle.
        BackPressCallback c_ = new BackPressCallback(activity, 26);
        activity.getOnBackPressedDispatcher().addCallback(activity, c_);

        if (AppUtils.isTvDevice(activity)) {
            activity.findViewById(R.id.vodLayout1).requestFocus();
        }

        // sync when nothing was recorded yet or the recorded time has expired
        boolean shouldSync = true;
        // An empty stored time triggers a sync; otherwise the stored time and the interval go
        // through isExpired.
        if (activity.requestParams.getLastSync().isEmpty()) {
            activity.requestParams.updateLastSync();
        } else {
            shouldSync = Boolean.TRUE.equals(AppUtils.isExpired(activity.requestParams.getLastSync(), activity.contentStore.getUpdateInterval()));
        }
        if (shouldSync) {
            activity.requestParams.updateLastSync();
            activity.syncData();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public final void run() {
        // Each case casts the fields back to the types its constructor stored. A mismatch between
        // taskType and field contents throws ClassCastException at the first cast.
        switch (taskType) {
            case 0: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                AtomicBoolean atomicBoolean1 = (AtomicBoolean) this.first;
                PendingTask pendingTask = (PendingTask) this.third;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.second;
                // Holding dispatcher.lock makes the cancel check and the dispatch one step for any
                // other code that synchronizes on the same lock. Either the task is dispatched, or
                // the done flag records that cancellation came first.
                synchronized (dispatcher.lock) {
                    if (!atomicBoolean1.get()) {
                        dispatcher.dispatch(pendingTask);
                    } else {
                        atomicBoolean2.set(true);
                    }
                }
                break;
            }
            case 1: {
                LegacyStubTask legacyStubTask = (LegacyStubTask) this.target;
                AtomicInteger atomicInteger = (AtomicInteger) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                ArrayList arrayList2 = (ArrayList) this.third;
                legacyStubTask.getClass();
                // Each completed bitmap future calls this once, and only the call that brings the
                // counter to the item count builds the queue. With three items, the first two
                // calls raise it to 1 and 2 and do nothing; the third reaches 3 and converts all
                // items.
                if (atomicInteger.incrementAndGet() == arrayList.size()) {
                    ArrayList arrayList3 = new ArrayList<>();
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        ListenableFuture bitmapFuture = (ListenableFuture) arrayList2.get(i2);
                        Bitmap bitmap = null;
                        // A null future means the item has no artwork. Futures.getDone does not
                        // wait, and a cancelled or failed future is logged under the shared log
                        // lock while the icon stays null.
                        if (bitmapFuture != null) {
                            try {
                                bitmap = (Bitmap) Futures.getDone(bitmapFuture);
                            } catch (CancellationException | ExecutionException e2) {
                                Object obj = LogUtil.LOCK;
                                synchronized (obj) {
                                    Log.d("MediaSessionLegacyStub", LogUtil.format("Failed to get bitmap", e2));
                                }
                            }
                        }
                        MediaItem mediaItemData = (MediaItem) arrayList.get(i2);
                        String str = mediaItemData.mediaId;
                        int version = MediaConverter.version;
                        // An empty media id is passed on as null, so the description carries no id
                        // at all rather than an empty one.
                        if (str.equals("")) {
                            str = null;
                        }
                        if (bitmap == null) {
                            bitmap = null;
                        }
                        MediaMetadata mediaMetadataData = mediaItemData.mediaMetadata;
                        Bundle bundle = mediaMetadataData.extras;
                        // The extras are copied into a new Bundle before keys are added, so the
                        // metadata's own bundle is left untouched.
                        if (bundle != null) {
                            bundle = new Bundle(bundle);
                        }
                        Integer num = mediaMetadataData.folderType;
                        // A folder type of -1 counts as absent. Any media type that is present
                        // counts, and either one forces an extras bundle to exist.
                        boolean z = num != null && num.intValue() != -1;
                        Integer num2 = mediaMetadataData.mediaType;
                        boolean z2 = num2 != null;
                        if (z || z2) {
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            if (z) {
                                bundle.putLong("android.media.extra.BT_FOLDER_TYPE", MediaConverter.toFolderType(num));
                            }
                            if (z2) {
                                bundle.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", num2.intValue());
                            }
                        }
                        AbstractCollection actionIds = mediaMetadataData.supportedCommands;
                        // Supported command ids are passed on as a string list only when there is
                        // at least one.
                        if (!actionIds.isEmpty()) {
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            bundle.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST", new ArrayList<>(actionIds));
                        }
                        CharSequence charSequence = mediaMetadataData.title;
                        CharSequence subtitle = mediaMetadataData.subtitle;
                        CharSequence charSequence2 = mediaMetadataData.displayTitle;
                        CharSequence description;
                        if (charSequence2 == null) {
                            // take the first three non-empty values in key order
                            CharSequence[] charSequenceArr = new CharSequence[3];
                            int i4 = 0;
                            // The scan stops after three non-empty values or at the end of the key
                            // list. With A, B, C and D as the first keys and A empty, B becomes
                            // the title, C the subtitle and D the description. If fewer than three
                            // values are found, the remaining slots stay null.
                            for (int i5 = 0; i4 < 3 && i5 < MetadataKeys.DESCRIPTION_KEYS.length; i5++) {
                                String str2 = MetadataKeys.DESCRIPTION_KEYS[i5];
                                CharSequence charSequenceTextValue;
                                switch (str2) {
                                    case "android.media.metadata.ARTIST":
                                        charSequenceTextValue = mediaMetadataData.artist;
                                        break;
                                    case "android.media.metadata.WRITER":
                                        charSequenceTextValue = mediaMetadataData.writer;
                                        break;
                                    case "android.media.metadata.DISPLAY_SUBTITLE":
                                        charSequenceTextValue = subtitle;
                                        break;
                                    case "android.media.metadata.COMPOSER":
                                        charSequenceTextValue = mediaMetadataData.composer;
                                        break;
                                    case "android.media.metadata.ALBUM":
                                        charSequenceTextValue = mediaMetadataData.albumTitle;
                                        break;
                                    case "android.media.metadata.TITLE":
                                        charSequenceTextValue = charSequence;
                                        break;
                                    case "android.media.metadata.ALBUM_ARTIST":
                                        charSequenceTextValue = mediaMetadataData.albumArtist;
                                        break;
                                    default:
                                        charSequenceTextValue = null;
                                        break;
                                }
                                if (!TextUtils.isEmpty(charSequenceTextValue)) {
                                    charSequenceArr[i4] = charSequenceTextValue;
                                    i4++;
                                }
                            }
                            charSequence2 = charSequenceArr[0];
                            subtitle = charSequenceArr[1];
                            description = charSequenceArr[2];
                        } else {
                            // When a display title exists it becomes the title, the plain title is
                            // kept in the extras, and the subtitle and description come straight
                            // from the metadata.
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            bundle.putCharSequence("androidx.media3.mediadescriptioncompat.title", charSequence);
                            description = mediaMetadataData.description;
                        }
                        Uri mediaUri = mediaItemData.requestMetadata.mediaUri;
                        Uri artworkUri = mediaMetadataData.artworkUri;
                        MediaDescriptionCompat descriptionGlue = new MediaDescriptionCompat.Builder().setMediaId(str).setTitle(charSequence2).setSubtitle(subtitle).setDescription(description).setIconBitmap(bitmap).setIconUri(artworkUri).setExtras(bundle).setMediaUri(mediaUri).build();
                        long j2 = -1;
                        // The queue id of each item is its position in the list, so ids run 0, 1,
                        // 2 and so on in list order.
                        if (i2 != -1) {
                            j2 = i2;
                        }
                        arrayList3.add(new MediaSessionCompat.QueueItem(descriptionGlue, j2));
                    }
                    // The converted list replaces the legacy stub's queue in one call, after every
                    // item has been converted.
                    LegacyStub.setQueue(((LegacyStub) legacyStubTask.stub).queue, arrayList3);
                }
                break;
            }
            case 2: {
                AppState controllerInfo = (AppState) this.first;
                SessionImpl sessionImpl = (SessionImpl) this.second;
                CallbackClickListener sessionCallbackStub = (CallbackClickListener) this.third;
                SessionStub sessionStub = (SessionStub) this.target;
                Dispatcher dispatcher2 = sessionStub.connectedControllers;
                boolean connected = false;
                try {
                    // The controller leaves the pending set first. Every early return below leaves
                    // connected false, so the finally block sends onDisconnected.
                    sessionStub.pendingControllers.remove(controllerInfo);
                    if (sessionImpl.isReleased()) {
                        return;
                    }
                    CallbackWrapper callbackWrapper = (CallbackWrapper) controllerInfo.callback;
                    // The controller must carry a callback wrapper; checkNotNull throws otherwise,
                    // and the finally block still sends the disconnect.
                    Checks.checkNotNull(callbackWrapper);
                    IBinder iBinder = ((ControllerHolder) callbackWrapper.callback).asBinder();
                    ConnectionResult connectionResult = sessionImpl.onConnect(controllerInfo);
                    // A repeated request is only logged. The controller is then added again with
                    // the commands from this connection result.
                    if (dispatcher2.isConnected(controllerInfo)) {
                        LogUtil.warn("MediaSessionStub", "Controller " + controllerInfo + " has sent connection request multiple times");
                    }
                    dispatcher2.addController(iBinder, controllerInfo, connectionResult.sessionCommands, connectionResult.playerCommands);
                    // If no record can be found after adding, the request is ignored and the
                    // controller is told it is disconnected.
                    ControllerInfo controllerRecord = dispatcher2.getController(controllerInfo);
                    if (controllerRecord == null) {
                        LogUtil.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    SessionCommands sessionCommands = sessionImpl.commands;
                    SessionCommandsWrapper sessionCommandsWrapper = sessionStub.createCommandsWrapper(sessionCommands.getAvailableCommands());
                    MediaSession.Token token = (MediaSession.Token) ((SessionBackend) sessionImpl.legacyHolder.compat.backend).token.value;
                    ControllerId controllerId = connectionResult.controllerId;
                    // When the connection result names no controller ids, the session's defaults
                    // are used for both.
                    if (controllerId == null) {
                        controllerId = sessionImpl.defaultControllerId;
                    }
                    ControllerId controllerId2 = connectionResult.secondaryControllerId;
                    if (controllerId2 == null) {
                        controllerId2 = sessionImpl.defaultSecondaryId;
                    }
                    ItemSet availableItems = sessionImpl.availableItems;
                    CommandSet commandSet = connectionResult.sessionCommands;
                    Player.Commands playerCommands = connectionResult.playerCommands;
                    EditorActionListener sessionInfo = new EditorActionListener(sessionStub, controllerId, controllerId2, availableItems,
                            commandSet, playerCommands, sessionCommands.getPlayerCommands(),
                            new Bundle(sessionImpl.tokenHolder.data.extras), sessionImpl.extras, sessionCommandsWrapper, token);
                    // Released state is checked once more just before replying, so a session
                    // released during the steps above answers with a disconnect instead of a
                    // connection.
                    if (sessionImpl.isReleased()) {
                        return;
                    }
                    try {
                        // The sequence number is taken from the controller's own record, and the
                        // connection bundle is built for the interface version the controller
                        // reported.
                        int sequence = controllerRecord.nextSequence();
                        Bundle connectionBundle = sessionInfo.toBundle(controllerInfo.interfaceVersion);
                        ((ControllerHolder) sessionCallbackStub).onConnected(sequence, connectionBundle);
                        connected = true;
                    } catch (RemoteException e) {
                        // the controller is gone; it gets disconnected below
                    }
                    if (connected && (!sessionImpl.restrictControllers || !SessionImpl.isTrusted(controllerInfo))) {
                        sessionImpl.callback.getClass();
                    }
                } finally {
                    // Reached on every path. A controller that did not receive onConnected is told
                    // it is disconnected, and a RemoteException from that call is ignored because
                    // the controller is already gone.
                    if (!connected) {
                        try {
                            ((ControllerHolder) sessionCallbackStub).onDisconnected();
                        } catch (RemoteException e) {
                        }
                    }
                }
                break;
            }
            case 3: {
                Consumer runnable = (Consumer) this.second;
                ListenableFuture completer = (ListenableFuture) this.third;
                boolean zI = ((SessionImpl) this.target).isReleased();
                SettableFuture completerHandle = (SettableFuture) this.first;
                // Every path completes completerHandle. The consumer runs only while the session
                // is not released, and any Throwable it throws completes the future exceptionally;
                // a released session completes with null without running it.
                if (!zI) {
                    try {
                        runnable.accept(completer);
                        completerHandle.set(null);
                    } catch (Throwable th2) {
                        completerHandle.setException(th2);
                    }
                } else {
                    completerHandle.set(null);
                }
                break;
            }
            case 4: {
                SessionImpl sessionImpl2 = (SessionImpl) this.target;
                // Once the session is released the callback is skipped entirely. Otherwise it gets
                // the current session commands, the controller state and the list.
                if (!sessionImpl2.isReleased()) {
                    SessionCommands sessionCommands = sessionImpl2.commands;
                    ((ConnectionCallback) this.first).apply(sessionCommands, (AppState) this.second, (List) this.third);
                }
                break;
            }
            case 5: {
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
                // Fields are injected before any view work, because the seek lookup and
                // loadDetails read them.
                detailsMovieActivity.sessionManager = (AppPreferences) this.first;
                detailsMovieActivity.database = (StreamDatabase) this.second;
                detailsMovieActivity.requestManager = (ApiRequestFactory) this.third;
                ProgressBar progressBar = (ProgressBar) detailsMovieActivity.findViewById(R.id.progressSeek);
                TextView textView = (TextView) detailsMovieActivity.findViewById(R.id.playText);
                // The play button reads "resume" only when a seek entry exists for this movie id
                // and title. Otherwise it reads "play" and the progress bar is
                // hidden.
                if (Boolean.TRUE.equals(detailsMovieActivity.database.hasSeekRecord("movie_seek", detailsMovieActivity.movieId, detailsMovieActivity.movieName))) {
                    textView.setText(R.string.resume);
                    try {
                        // Math.toIntExact throws when the total does not fit an int; for example
                        // 3,000,000,000 exceeds 2,147,483,647. The catch then hides the bar, just
                        // as a total of zero or below does.
                        long position = detailsMovieActivity.database.getSeekTotal("movie_seek", detailsMovieActivity.movieId, detailsMovieActivity.movieName);
                        if (position > 0) {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(Math.toIntExact(position));
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception unused2) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    textView.setText(R.string.play);
                    progressBar.setVisibility(View.GONE);
                }
                // The numbers 3 to 7 and 0 select the action inside DetailsMovieClickListener:
                // favourite, play, the two player layouts, download and back.
                detailsMovieActivity.favoriteButton.setOnClickListener(new DetailsMovieClickListener(detailsMovieActivity, 3));
                detailsMovieActivity.playButton.setOnClickListener(new DetailsMovieClickListener(detailsMovieActivity, 4));
                detailsMovieActivity.findViewById(R.id.layoutMp).setOnClickListener(new DetailsMovieClickListener(detailsMovieActivity, 5));
                detailsMovieActivity.findViewById(R.id.layoutVlc).setOnClickListener(new DetailsMovieClickListener(detailsMovieActivity, 6));
                detailsMovieActivity.findViewById(R.id.downloadTxt).setOnClickListener(new DetailsMovieClickListener(detailsMovieActivity, 7));
                detailsMovieActivity.findViewById(R.id.backLayout).setOnClickListener(new DetailsMovieClickListener(detailsMovieActivity, 0));
                LinearLayout linearLayout = (LinearLayout) detailsMovieActivity.findViewById(R.id.layout_error);
                // The banner is loaded into the layout_error container with the movie ad id.
                detailsMovieActivity.requestManager.loadBanner(linearLayout, AppConfig.movieAdId);
                // On TV, focus starts on the layoutMp button, so the remote can act on it at once.
                if (AppUtils.isTvDevice(detailsMovieActivity)) {
                    detailsMovieActivity.findViewById(R.id.layoutMp).requestFocus();
                }
                // Details are loaded last, after the fields are injected and the listeners are in
                // place.
                detailsMovieActivity.loadDetails();
                break;
            }
            case 6: {
                DetailsSeriesActivity detailsSeriesActivity = (DetailsSeriesActivity) this.target;
                detailsSeriesActivity.sessionManager = (AppPreferences) this.first;
                detailsSeriesActivity.database = (StreamDatabase) this.second;
                ApiRequestFactory p_2Var = (ApiRequestFactory) this.third;
                detailsSeriesActivity.requestManager = p_2Var;
                // Three empty lists are created before loadSeriesInfo runs, so that it starts from
                // empty lists instead of null ones.
                detailsSeriesActivity.episodes = new ArrayList<>();
                detailsSeriesActivity.allEpisodes = new ArrayList<>();
                detailsSeriesActivity.filteredEpisodes = new ArrayList<>();
                LinearLayout linearLayout2 = (LinearLayout) detailsSeriesActivity.findViewById(R.id.layout_error);
                detailsSeriesActivity.requestManager.loadBanner(linearLayout2, AppConfig.seriesAdId);
                detailsSeriesActivity.posterImage.setOnClickListener(new DetailsSeriesClickListener(detailsSeriesActivity, 1));
                detailsSeriesActivity.findViewById(R.id.layoutVlc).setOnClickListener(new DetailsSeriesClickListener(detailsSeriesActivity, 2));
                detailsSeriesActivity.episodeList = (RecyclerView) detailsSeriesActivity.findViewById(R.id.recyclerViewEpisodes);
                // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(detailsSeriesActivity, 1, false);
                detailsSeriesActivity.episodeList.setLayoutManager(linearLayoutManager);
                // With nested scrolling off, the episode list does not take part in nested
                // scrolling with an enclosing scroll container.
                detailsSeriesActivity.episodeList.setNestedScrollingEnabled(false);
                detailsSeriesActivity.loadSeriesInfo();
                // The progress dialog closes only after loadSeriesInfo has returned.
                detailsSeriesActivity.progressDialog.dismiss();
                break;
            }
            case 7: {
                MovieActivity movieActivity = (MovieActivity) this.target;
                movieActivity.sourceHelper = (StreamDatabase) this.first;
                movieActivity.connection = (IptvStore) this.second;
                movieActivity.requestManager = (ApiRequestFactory) this.third;
                // The "pageType" extra must be present in the intent, since equals is later called
                // on it to decide whether the server selector is shown.
                movieActivity.pageType = movieActivity.getIntent().getStringExtra("pageType");
                GridLayoutManager gridLayoutManager = new GridLayoutManager(movieActivity, 1);
                if (AppUtils.isTvDevice(movieActivity)) {
                    gridLayoutManager.setSpanCount(4);
                } else {
                    gridLayoutManager.setSpanCount(4);
                }
                movieActivity.movieList.setLayoutManager(gridLayoutManager);
                movieActivity.movieList.setItemAnimator(new DefaultItemAnimator());
                MovieActivityCallbacks movieActivityCallbacks = new MovieActivityCallbacks(movieActivity);
                movieActivity.gridAdapter = new ContentAdapter(movieActivity, movieActivityCallbacks);
                // Getting the paging view model through ViewModelProvider scopes it to the
                // activity, so it survives configuration changes such as rotation.
                movieActivity.paginator = (MovieViewModel) new ViewModelProvider(movieActivity).get(MovieViewModel.class);
                movieActivity.movieList.setAdapter(movieActivity.gridAdapter);
                // The load state listener is attached after the adapter is set on the list, so it
                // sees the adapter's first load.
                movieActivity.gridAdapter.addLoadStateListener(new MovieActivityPlayerListener(movieActivity, 0));
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(movieActivity, 1, false);
                movieActivity.categoryList.setLayoutManager(linearLayoutManager2);
                movieActivity.categoryList.setItemAnimator(new DefaultItemAnimator());
                movieActivity.findViewById(R.id.catClickLayout).setOnClickListener(new MovieClickListener(movieActivity, 2));
                movieActivity.findViewById(R.id.backButton).setOnClickListener(new MovieClickListener(movieActivity, 3));
                // In playlist mode there is no server selector to open, so its layout is hidden
                // instead of being bound to a listener.
                if (movieActivity.pageType.equals("playlist")) {
                    movieActivity.findViewById(R.id.servers_layout).setVisibility(View.GONE);
                } else {
                    movieActivity.findViewById(R.id.servers_layout).setOnClickListener(new MovieClickListener(movieActivity, 1));
                }
                // A zero delay still queues the task, so MovieActivityTask kind 3 runs on a later
                // main-looper pass, after this case has dismissed the dialog.
                new Handler(Looper.getMainLooper()).postDelayed(new MovieActivityTask(movieActivity, 3), 0);
                movieActivity.progressDialog.dismiss();
                break;
            }
            case 8: {
                String str3 = (String) this.first;
                String str4 = (String) this.second;
                String str5 = (String) this.third;
                int state = OpenVPNActivity.DEFAULT_FLAG;
                OpenVPNActivity openVPNActivity = (OpenVPNActivity) this.target;
                HttpURLConnection httpURLConnection = null;
                try {
                    // first holds the URL to fetch. second and third are handed on to the runnable
                    // that handles a successful download.
                    URL url = new URL(str3);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                    // Only status 200 counts as success. The body is stored in configText, and
                    // then DispatchRunnable kind 10 is run on the UI thread with the two remaining
                    // strings.
                    if (httpURLConnection.getResponseCode() == 200) {
                        openVPNActivity.configText = OpenVPNActivity.readStream(httpURLConnection.getInputStream());
                        openVPNActivity.runOnUiThread(new DispatchRunnable(openVPNActivity, str4, str5, 10));
                    } else {
                        int code = httpURLConnection.getResponseCode();
                        // this runs on a worker thread: the toast is shown on the UI thread
                        openVPNActivity.runOnUiThread(() -> Toasty.makeText(openVPNActivity, Boolean.TRUE, "Failed to download file. Response code: " + code, Toast.LENGTH_SHORT));
                    }
                } catch (Exception unused3) {
                    // Any exception, from a malformed URL to a failed read, ends in the same
                    // generic toast. The finally block then disconnects whenever a connection was
                    // opened.
                    openVPNActivity.runOnUiThread(() -> Toasty.makeText(openVPNActivity, Boolean.TRUE, "Error fetching OVPN file", Toast.LENGTH_SHORT));
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                break;
            }
            // Types 9 to 16 each select one themed home screen setup.
            case 9:
                setupBlackPanther();
                break;
            case 10:
                setupChristmas();
                break;
            case 11:
                setupGlossy();
                break;
            case 12:
                setupHalloween();
                break;
            case 13:
                setupOneUi();
                break;
            case 14:
                setupRamadan();
                break;
            case 15:
                setupSports();
                break;
            case 16:
                setupVui();
                break;
            case 17: {
                AudioTrack audioTrack = (AudioTrack) this.target;
                ReleaseCallback releaseCallback = (ReleaseCallback) this.first;
                Handler releaseHandler = (Handler) this.second;
                ReleaseTask releaseTask = (ReleaseTask) this.third;
                try {
                    // Flush and release happen first. The finally block runs even if either of
                    // them throws, so the callback and the reference count are still handled.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The callback is posted only if one was supplied and the handler's looper
                    // thread is still alive; a post to a dead looper would never run. When the
                    // callback is null the handler is not touched.
                    if (releaseCallback != null && releaseHandler.getLooper().getThread().isAlive()) {
                        releaseHandler.post(new ReleaseRunnable(20, releaseCallback, releaseTask));
                    }
                    // The shared counter is decremented under AudioSessionManager.LOCK. When it
                    // reaches zero the executor is shut down and set to null, so the next user has
                    // to create a new one; for example, with two open tracks the first release
                    // leaves one and the second shuts the executor down.
                    synchronized (AudioSessionManager.LOCK) {
                        if (--AudioSessionManager.refCount == 0) {
                            AudioSessionManager.executor.shutdown();
                            AudioSessionManager.executor = null;
                        }
                    }
                }
                break;
            }
            default: {
                // Default branch for the live stream fragment: first is the preferences, second
                // the request factory and third the store.
                AppPreferences settings = (AppPreferences) this.first;
                LiveStreamFragment liveStreamFragment = (LiveStreamFragment) this.target;
                liveStreamFragment.settings = settings;
                ApiRequestFactory requestManager = (ApiRequestFactory) this.second;
                liveStreamFragment.dataSourceFactory = (IptvStore) this.third;
                // The banner is loaded into searchBar using the live ad id.
                requestManager.loadBanner(liveStreamFragment.searchBar, AppConfig.liveAdId);
                Activity hostActivity = liveStreamFragment.getActivity();
                // getActivity returns null when the fragment is detached, so the loader is then
                // built with a null activity.
                liveStreamFragment.mediaLoader = new IptvLoader(hostActivity);
                liveStreamFragment.mainHandler.post(liveStreamFragment.pendingRunnable);
                liveStreamFragment.rootView.findViewById(R.id.catClickLayout).setOnClickListener(new ClickListener(liveStreamFragment, 0));
                // In playlist mode the server selector is hidden; otherwise it opens through
                // ClickListener kind 1.
                if (liveStreamFragment.contentMode.equals("playlist")) {
                    liveStreamFragment.rootView.findViewById(R.id.servers_layout).setVisibility(View.GONE);
                } else {
                    liveStreamFragment.rootView.findViewById(R.id.servers_layout).setOnClickListener(new ClickListener(liveStreamFragment, 1));
                }
                Context baseActivity = liveStreamFragment.requireActivity();
                LiveCallbacks liveCallbacks = new LiveCallbacks(liveStreamFragment, 0);
                // DataSyncTask gets the activity from requireActivity, which throws when the
                // fragment is not attached. It reports back through LiveCallbacks kind 0.
                new DataSyncTask(baseActivity, liveCallbacks).execute();
                liveStreamFragment.playerView = (PlayerView) liveStreamFragment.rootView.findViewById(R.id.videoView);
                liveStreamFragment.rootView.findViewById(R.id.topBackLayout).setVisibility(View.GONE);
                Context context = liveStreamFragment.getActivity();
                // The bandwidth meter gets the application context when the fragment is attached,
                // and null when it is not.
                Context appContext = context == null ? null : context.getApplicationContext();
                liveStreamFragment.dataCache = new DefaultBandwidthMeter.Builder(appContext).build();
                liveStreamFragment.httpFactory = liveStreamFragment.createHttpFactory(true);
                CookieHandler cookieHandler = CookieHandler.getDefault();
                CookieManager cookies = LiveStreamFragment.cookies;
                // The default CookieHandler is shared by the whole process. Installing the
                // fragment's static CookieManager only when it is not already the default avoids
                // replacing it on every setup, and every connection in the process that uses the
                // default handler then shares these cookies.
                if (cookieHandler != cookies) {
                    CookieHandler.setDefault(cookies);
                }
                // The player comes from the view model's current state rather than being created
                // here, so it is the one the view model already holds.
                liveStreamFragment.player = liveStreamFragment.viewModel.state.value;
                liveStreamFragment.playerView = (PlayerView) liveStreamFragment.rootView.findViewById(R.id.videoView);
                liveStreamFragment.playerView.setUseController(true);
                liveStreamFragment.playerView.requestFocus();
                // Resize mode 3 is the player view's fill mode, which stretches the video to the
                // view's bounds regardless of its aspect ratio.
                liveStreamFragment.playerView.setResizeMode(3);
                liveStreamFragment.progressDialog.dismiss();
                break;
            }
        }
    }
}
