/*
 * Lists the accounts registered for this device. The device's Android ID is read, shown on screen
 * and sent with a get_device_user request, whose result goes to a CallbackDispatcher.
 * showDeviceList switches between the list and an empty view based on the devices list. Without a
 * connection no request is made and the empty view appears at once.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.network.ApiRequestFactory;
import base.BaseActivity;
import prefs.AppPreferences;
import app.ui.DialogStyler;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

import java.util.ArrayList;

public class SignInDeviceActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public AppPreferences prefs;
    public ApiRequestFactory requestManager;
    public RecyclerView deviceList;
    public ProgressDialog progressDialog;
    public FrameLayout emptyView;
    public ProgressBar loadingProgress;
    /**
     * Keeps "N/A" when reading the Android ID throws.
     */
    public String hardwareId = "N/A";
    public ArrayList devices;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_sign_in_device);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        AppUtils2.keepScreenOn(this);
        findViewById(R.id.back).setBackgroundResource(AppUtils.getBackgroundResource(this));
        progressDialog = new ProgressDialog(this, true);
        try {
            // Reads the Settings.Secure ANDROID_ID value for this device.
            hardwareId = Settings.Secure.getString(getContentResolver(), "android_id");
        } catch (Exception e) {
            // ignore
        }
        ((TextView) findViewById(R.id.device_id)).setText("ID - " + hardwareId);
        requestManager = new ApiRequestFactory(this);
        prefs = new AppPreferences(this, 3);
        // Starts empty; showDeviceList decides what is visible from its size.
        devices = new ArrayList();
        emptyView = findViewById(R.id.content_view);
        loadingProgress = findViewById(R.id.progress_bar);
        findViewById(R.id.btn_reload).setOnClickListener(new SignInDeviceClickListener(this, 0));
        findViewById(R.id.btn_switch).setOnClickListener(new SignInDeviceClickListener(this, 1));
        findViewById(R.id.btn_switch).setVisibility(DialogStyler.prefEquals((SharedPreferences) prefs.preferences, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);
        deviceList = findViewById(R.id.recycler_view);
        // Orientation 1 stacks the devices vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        deviceList.setLayoutManager(layoutManager);
        deviceList.setItemAnimator(new DefaultItemAnimator());
        deviceList.setNestedScrollingEnabled(false);
        if (!AppUtils2.isInternetConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.no_internet_connection), 0);
            // devices is still empty here, so this call shows the empty view.
            showDeviceList();
        } else {
            // The hardware id goes in the last request argument; the three before it are empty.
            new LoadDataTask(new CallbackDispatcher(4, this), requestManager.createRequest("get_device_user", "", "", "", hardwareId)).execute();
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 13));
    }

    /**
     * A non-empty devices list shows the list and hides the progress bar and the empty view. An
     * empty list hides the progress bar and fills emptyView with the no_video layout, with its
     * message hidden.
     */
    public final void showDeviceList() {
        if (!devices.isEmpty()) {
            deviceList.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            return;
        }
        loadingProgress.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // Removing old children keeps repeated calls from stacking empty layouts.
        emptyView.removeAllViews();
        View emptyLayout = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.no_video, null);
        emptyLayout.findViewById(R.id.empty_message).setVisibility(View.GONE);
        emptyView.addView(emptyLayout);
    }
}
