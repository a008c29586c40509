/*
 * Builds a landscape dashboard with a connection icon, the date, a greeting and buttons for
 * several destinations, each wired to PlaylistNavListener by index. On non-TV devices it starts
 * IptvLoader and, depending on AppConfig flags, makes ad requests with and without a
 * non-personalized extra. The shimmer rows follow a stored preference and are refreshed on resume
 * when AppConfig.refreshShimmer is set, while AppConfig.needsRecreate rebuilds the whole activity.
 * A consent request and a task deferred by 600 ms end start-up.
 */
package br.com.zalvinix.lite.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.zc;
import config.AppConfig;
import app.dialog.DialogHelper;
import app.dispatch2.ActionDispatcher;
import app.adcallback.AdLoadListener;
import app.adcallback.NpaAdLoadListener;
import app.adloader.AdLoader;
import app.adrequest.AdRequestBuilder;
import app.iptv.IptvLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PlaylistActivity extends BaseActivity {

    public static final int mode = 0;

    public prefs.AppPreferences accountManager;

    public ShimmerFrameLayout shimmerRow1;
    public ShimmerFrameLayout shimmerRow2;
    public ShimmerFrameLayout shimmerRow3;

    /**
     * Only an explicit FALSE from isShimmerEnabled hides the rows; TRUE or null leaves all three
     * visible.
     */
    public final void updateShimmerVisibility() {
        if (Boolean.FALSE.equals(accountManager.isShimmerEnabled())) {
            shimmerRow1.setVisibility(View.GONE);
            shimmerRow2.setVisibility(View.GONE);
            shimmerRow3.setVisibility(View.GONE);
        } else {
            shimmerRow1.setVisibility(View.VISIBLE);
            shimmerRow2.setVisibility(View.VISIBLE);
            shimmerRow3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_playlist);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        // Back presses routed through the dispatcher go to BackPressCallback with code 8, while
        // the hardware back key-down is handled separately in onKeyDown.
        BackPressCallback callback = new BackPressCallback(this, 8);
        getOnBackPressedDispatcher().addCallback(this, callback);

        findViewById(R.id.mainLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        accountManager = new prefs.AppPreferences(this, 3);

        ImageView connectionIcon = findViewById(R.id.connectImg);
        // The no-signal icon is set first. The chain below still overwrites it if any transport
        // check is true, and it checks cellular before Wi-Fi before Ethernet, so only the first
        // match applies.
        if (!AppUtils2.isInternetConnected(this))
            connectionIcon.setImageResource(R.drawable.ic_signal_no);
        if (AppUtils2.isCellularConnected(this))
            connectionIcon.setImageResource(R.drawable.ic_signal_cellular);
        else if (AppUtils2.isWifiConnected(this))
            connectionIcon.setImageResource(R.drawable.ic_signal_wifi);
        else if (AppUtils2.isEthernetConnected(this))
            connectionIcon.setImageResource(R.drawable.ic_signal_ethernet);

        TextView clockTextView = findViewById(R.id.dateText);
        try {
            // No Locale is passed, so weekday and month names follow the device's default locale.
            // Any error is swallowed and the layout's text stays.
            clockTextView.setText(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()));
        } catch (Exception ignored) {
        }

        TextView textGreeting = findViewById(R.id.textGreeting);
        try {
            // The greeting is the welcome string, a space, then the stored username; an exception
            // leaves the text unchanged.
            textGreeting.setText(getString(R.string.welcome) + " " + accountManager.getUsername());
        } catch (Exception ignored) {
        }

        // Indices 0 to 6 select the destination inside PlaylistNavListener, so renumbering them
        // changes which button opens what.
        findViewById(R.id.liveTV).setOnClickListener(new PlaylistNavListener(this, 0));
        findViewById(R.id.btnAPK).setOnClickListener(new PlaylistNavListener(this, 1));
        findViewById(R.id.btnFiles).setOnClickListener(new PlaylistNavListener(this, 2));
        findViewById(R.id.btnTelegram).setOnClickListener(new PlaylistNavListener(this, 3));
        findViewById(R.id.btnWeb).setOnClickListener(new PlaylistNavListener(this, 4));
        findViewById(R.id.btnDiscord).setOnClickListener(new PlaylistNavListener(this, 5));
        findViewById(R.id.btnInstagram).setOnClickListener(new PlaylistNavListener(this, 6));
        // On TV the Discord button gets initial focus for D-pad navigation.
        if (AppUtils.isTvDevice(this))
            findViewById(R.id.btnDiscord).requestFocus();

        shimmerRow1 = findViewById(R.id.shimmer_1);
        shimmerRow2 = findViewById(R.id.shimmer_2);
        shimmerRow3 = findViewById(R.id.shimmer_3);
        // Must run after the three rows are looked up above, since it uses those fields directly.
        updateShimmerVisibility();

        // TV devices skip the loader and every ad request below.
        if (!AppUtils.isTvDevice(this)) {

            IptvLoader startupChecker = new IptvLoader((Activity) this);
            startupChecker.start();

            // True when any of the five ad flags is set; it gates the request with the main ad
            // unit id.
            Boolean hasAnyAd = Boolean.TRUE.equals(
                    AppConfig.showAds || AppConfig.showInterstitial || AppConfig.showBanner
                            || AppConfig.showRewarded || AppConfig.showNative
            );

            if (Boolean.TRUE.equals(hasAnyAd)) {
                zc.a(
                        getApplicationContext(),
                        AppConfig.adUnitId,
                        new AdRequestBuilder(new ActionDispatcher(9)),
                        new AdLoadListener()
                );
            }

            if (Boolean.TRUE.equals(AppConfig.nonPersonalizedAds)) {
                Context applicationContext = getApplicationContext();
                // The request with the "npa" extra set to "1" goes through its own dispatcher and
                // a separate unit id. It depends only on nonPersonalizedAds, not on hasAnyAd.
                Bundle npaExtras = BundleFactory.create("npa", "1");
                ActionDispatcher dispatcher = new ActionDispatcher(9);
                dispatcher.storeAdExtras(npaExtras);
                AdLoader.load(
                        applicationContext,
                        AppConfig.adUnitIdNpa,
                        new AdRequestBuilder(dispatcher),
                        new NpaAdLoadListener()
                );
            }

        }

        // The consent request runs on every create, on TV or not.
        consent.ConsentManager.getInstance().requestPermission(false, new consent.ConsentCallback());
        Handler handler = new Handler(Looper.getMainLooper());
        // The task with code 11 runs on the main looper 600 ms after creation.
        Runnable deferredTask = new DeferredTask(11, this);
        long timeInMillis = 600L;
        handler.postDelayed(deferredTask, timeInMillis);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // A back key-down opens the DialogHelper register prompt instead of closing the
            // screen, and the event is consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showRegisterPrompt(this);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // Each flag is reset before acting, so each request is handled once. recreate() rebuilds
        // the activity, and super.onResume still runs afterwards.
        if (Boolean.TRUE.equals(AppConfig.refreshShimmer)) {
            AppConfig.refreshShimmer = Boolean.FALSE;
            updateShimmerVisibility();
        }

        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = Boolean.FALSE;
            recreate();
        }

        super.onResume();
    }
}
