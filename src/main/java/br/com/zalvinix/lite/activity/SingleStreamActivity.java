/*
 * Home screen that loads streams into a two-column grid, offers more, recent, search and reload
 * buttons, and picks a header image from the connection type. On non-TV devices it also starts an
 * IptvLoader and requests ads when the AppConfig flags allow it; consent is requested on every
 * create. updateContent switches between the grid and an empty view based on streams. onResume
 * recreates the activity when AppConfig.needsRecreate is set, and onDestroy closes the database.
 */
package br.com.zalvinix.lite.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zc;

import app.adcallback.AdLoadListener;
import app.adcallback.NpaAdLoadListener;
import app.adloader.AdLoader;
import app.adrequest.AdRequestBuilder;
import base.BaseActivity;
import config.AppConfig;
import app.database.StreamDatabase;
import app.dialog.DialogHelper;
import app.dispatch2.ActionDispatcher;
import app.iptv.IptvLoader;
import consent.ConsentCallback;
import consent.ConsentManager;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.ArrayList;

public class SingleStreamActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public RecyclerView streamList;
    public FrameLayout emptyView;
    public ArrayList streams;
    public StreamDatabase repository;

    /**
     * A non-empty streams list shows the grid. An empty list hides the grid and fills emptyView
     * with the no_video layout without its message, and on TV moves focus to the reload button.
     */
    public final void updateContent() {
        if (!streams.isEmpty()) {
            streamList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            return;
        }
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.reload_layout).requestFocus();
        }
        streamList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated calls from adding a second empty layout.
        emptyView.removeAllViews();
        View emptyLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.no_video, null);
        emptyLayout.findViewById(R.id.empty_message).setVisibility(View.GONE);
        emptyView.addView(emptyLayout);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_single_stream);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 14));
        findViewById(R.id.back).setBackgroundResource(AppUtils.getBackgroundResource(this));
        repository = new StreamDatabase(this);
        streams = new ArrayList();
        emptyView = findViewById(R.id.content_view);
        streamList = findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        streamList.setLayoutManager(layoutManager);
        streamList.setItemAnimator(new DefaultItemAnimator());
        // streams, emptyView and streamList are all assigned before this load task starts.
        new LoadTask(this, 8).execute();
        findViewById(R.id.more_layout).setOnClickListener(new SingleStreamClickListener(this, 0));
        findViewById(R.id.recent_layout).setOnClickListener(new SingleStreamClickListener(this, 1));
        findViewById(R.id.search_layout).setOnClickListener(new SingleStreamClickListener(this, 2));
        findViewById(R.id.reload_layout).setOnClickListener(new SingleStreamClickListener(this, 3));
        ImageView adImageView = findViewById(R.id.ad_image);
        if (!AppUtils2.isInternetConnected(this)) {
            // Set first; any later connection-type match replaces it, so it stays only when none
            // of the three checks match.
            adImageView.setImageResource(R.drawable.nointernet);
        }
        // The checks run in the order ethernet, Wi-Fi, cellular, and the first match picks the
        // image.
        if (AppUtils2.isEthernetConnected(this)) {
            adImageView.setImageResource(R.drawable.video_first);
        } else if (AppUtils2.isWifiConnected(this)) {
            adImageView.setImageResource(R.drawable.video_background);
        } else if (AppUtils2.isCellularConnected(this)) {
            adImageView.setImageResource(R.drawable.niagara_first);
        }
        // Runs DeferredTask 21 on the main thread 600 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(21, this), 600L);
        // Ads are loaded only on non-TV devices
        if (!AppUtils.isTvDevice(this)) {
            new IptvLoader((Activity) this).start();
            // Any one of the five placement flags being true is enough to request the ad.
            if (Boolean.TRUE.equals(AppConfig.showAdOnHome || AppConfig.showAdOnLive || AppConfig.showAdOnMovies || AppConfig.showAdOnSeries || AppConfig.showAdOnPlayer)) {
                Context context = getApplicationContext();
                ActionDispatcher dispatcher = new ActionDispatcher(9);
                AdRequestBuilder builder = new AdRequestBuilder(dispatcher);
                zc.a(context, AppConfig.adUnitId, builder, new AdLoadListener());
            }
            if (Boolean.TRUE.equals(AppConfig.npaAdsEnabled)) {
                Context context = getApplicationContext();
                // The "npa" extra set to "1" is stored on the dispatcher before the builder is
                // created from it.
                Bundle extras = BundleFactory.create("npa", "1");
                ActionDispatcher dispatcher = new ActionDispatcher(9);
                dispatcher.storeAdExtras(extras);
                AdRequestBuilder builder = new AdRequestBuilder(dispatcher);
                AdLoader.load(context, AppConfig.npaAdUnitId, builder, new NpaAdLoadListener());
            }
        }
        // Runs on every create, on TV devices as well.
        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());
    }

    @Override
    public final void onResume() {
        // The flag is cleared before recreate, so the new instance does not recreate again.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = false;
            recreate();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // A failure while closing is ignored, so super.onDestroy still runs.
        try {
            repository.close();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with ACTION_DOWN opens the register prompt and is consumed.
        if (event.getAction() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
