/*
 * Lists local video files in a two-column grid and starts the load only once storage access is
 * confirmed. onCreate sets up views and back handling and schedules a delayed task. On non-TV
 * devices it also starts IptvLoader and loads ads according to the AppConfig flags. It then
 * requests consent and calls checkStoragePermission, which either allows an immediate LoadTask or
 * launches the permission request, whose result goes to LocalStoragePermissionListener.
 * updateEmptyView uses the shared files list to choose between the grid and an empty-state layout.
 */
package br.com.zalvinix.lite.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.ActionDispatcher;
import app.adcallback.AdLoadListener;
import app.adcallback.NpaAdLoadListener;
import app.adloader.AdLoader;
import app.adrequest.AdRequestBuilder;
import app.dialog.DialogHelper;
import app.iptv.IptvLoader;
import app.ui.components.ContentAdapter;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import config.AppConfig;
import consent.ConsentCallback;
import consent.ConsentManager;

import com.google.android.gms.internal.ads.zc;

import java.util.ArrayList;

public class LocalStorageActivity extends BaseActivity {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public RecyclerView fileList;

    public ContentAdapter fileAdapter;

    public ArrayList files;

    public FrameLayout emptyContainer;

    public ProgressDialog progressDialog;

    /**
     * Both launchers are field initializers because registration has to happen before the activity
     * reaches STARTED.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new LocalStoragePermissionListener(this));

    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(0, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_local_storage);

        AppUtils2.applyRtlLayout(this);

        AppUtils2.blockScreenshots(this);

        AppUtils2.hideSystemUi(this);

        View background = findViewById(R.id.mainLayout);

        background.setBackgroundResource(AppUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this, Boolean.TRUE);

        files = new ArrayList<>();

        findViewById(R.id.btnClose).setOnClickListener(new LocalStorageClickListener(this, 0));

        findViewById(R.id.btnMenu).setOnClickListener(new LocalStorageClickListener(this, 1));

        emptyContainer = findViewById(R.id.emptyDataContainer);

        fileList = findViewById(R.id.channelList);

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        layoutManager.setSpanCount(2);

        fileList.setLayoutManager(layoutManager);

        fileList.setItemAnimator(new DefaultItemAnimator());

        // Back presses also go through a dispatcher callback of kind 7, which is bound to this
        // activity's lifecycle.
        final BackPressCallback backCallback = new BackPressCallback(this, 7);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        final Handler handler = new Handler(Looper.getMainLooper());

        final DeferredTask task = new DeferredTask(9, this);
        handler.postDelayed(task, 600);

        // IptvLoader and both ad loads run only on non-TV devices.
        if (!AppUtils.isTvDevice(this)) {

            new IptvLoader((Activity) this).start();

            // Any one of the five interstitial flags is enough; for example, only
            // interstitialOnRadio being true still triggers this load.
            if (Boolean.TRUE.equals(AppConfig.interstitialOnStart || AppConfig.interstitialOnLive || AppConfig.interstitialOnMovies || AppConfig.interstitialOnSeries || AppConfig.interstitialOnRadio)) {

                zc.a(getApplicationContext(), AppConfig.adUnitId, new AdRequestBuilder(new ActionDispatcher(9)), new AdLoadListener());
            }

            // With nonPersonalizedAds set, a second load uses npaAdUnitId and a request whose
            // extras carry "npa" = "1".
            if (Boolean.TRUE.equals(AppConfig.nonPersonalizedAds)) {

                Bundle extras = BundleFactory.create("npa", "1");

                ActionDispatcher callbacks = new ActionDispatcher(9);

                callbacks.storeAdExtras(extras);

                AdLoader.load(getApplicationContext(), AppConfig.npaAdUnitId, new AdRequestBuilder(callbacks), new NpaAdLoadListener());
            }
        }

        ConsentManager.getInstance().requestPermission(false, new ConsentCallback());

        // If permission is missing, checkStoragePermission has already launched the request, so
        // nothing is loaded here and loading is left to the permission result.
        Boolean granted = checkStoragePermission();

        if (granted) {
            new LoadTask(this, 6).execute();
        }
    }

    /**
     * Chooses the permission by API level: READ_MEDIA_VIDEO from 33 up, READ_EXTERNAL_STORAGE for
     * 29 to 32, and WRITE_EXTERNAL_STORAGE below 29. It returns true when the permission is
     * granted. Otherwise it launches the system request as a side effect and returns false, so
     * every call made without the permission launches another request.
     */
    public final Boolean checkStoragePermission() {
        String permission;

        if (Build.VERSION.SDK_INT >= 33) {
            permission = Manifest.permission.READ_MEDIA_VIDEO;
        } else if (Build.VERSION.SDK_INT >= 29) {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        int status = ContextCompat.checkSelfPermission(this, permission);

        if (status != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(permission);
            return false;
        }

        return true;
    }

    public final void updateEmptyView() {
        if (!files.isEmpty()) {
            fileList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);

            // On TV the grid takes focus so the D-pad lands on the list straight away.
            if (AppUtils.isTvDevice(this)) {
                fileList.requestFocus();
            }

        } else {
            fileList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            final View view = inflater.inflate(R.layout.empty_view_state, null);
            // This screen's empty state hides its text view and shows only the rest of the layout.
            final View textView = view.findViewById(R.id.emptyText);
            textView.setVisibility(View.GONE);
            emptyContainer.addView(view);
        }
    }

    @Override
    public final void onResume() {
        // The flag is cleared before recreate() so that onResume in the recreated activity does
        // not recreate it again.
        if (Boolean.TRUE.equals(AppConfig.needsRecreate)) {
            AppConfig.needsRecreate = false;
            recreate();
        }
        super.onResume();
    }

    /**
     * A back key-down shows the register prompt instead of finishing; all other keys get the
     * default handling.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showRegisterPrompt(this);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
