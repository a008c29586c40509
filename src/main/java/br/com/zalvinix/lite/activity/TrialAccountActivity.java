/*
 * Shows this device's trial user id and trial state, and lets the user request a trial. The id is
 * "WIXOS" followed by the upper-cased Android ID. onCreate sends get_trial with it to a
 * TrialResultCallback, and requestTrial sends add_trial to a CallbackDispatcher. Both requests are
 * skipped when no connection is available.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import app.network.ApiRequestFactory;
import base.BaseActivity;
import app.database.StreamDatabase;
import prefs.AppPreferences;
import app.task.AppApiTask;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;

public class TrialAccountActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public ProgressDialog progressDialog;
    public TextView statusText;
    public TextView infoLabel;
    public TextView remainingText;
    public StreamDatabase dbHelper;
    public AppPreferences prefs;
    public ApiRequestFactory requestManager;
    /**
     * Holds "N/A" until onCreate builds the id.
     */
    public String userId = "N/A";
    public LinearLayout addTrialButton;

    public final void requestTrial() {
        if (!AppUtils2.isInternetConnected(this)) {
            // When offline, no request is sent and only a toast is shown.
            Toast.makeText(this, getString(R.string.no_internet_connection), 0).show();
            return;
        }
        // The user id is the second createRequest argument, and the remaining three are empty.
        new AppApiTask(new CallbackDispatcher(5, this), requestManager.createRequest("add_trial", userId, "", "", "")).execute();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_trial_account);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        AppUtils2.keepScreenOn(this);
        findViewById(R.id.back).setBackgroundResource(AppUtils.getBackgroundResource(this));
        progressDialog = new ProgressDialog(this, true);
        requestManager = new ApiRequestFactory(this);
        prefs = new AppPreferences(this, 3);
        dbHelper = new StreamDatabase(this);
        findViewById(R.id.btn_code_login).setOnClickListener(new TrialButtonListener(this, 0));
        String androidId = "N/A";
        try {
            // Falls back to "N/A" when the lookup throws, which gives the id "WIXOSN/A".
            androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        } catch (Exception e) {
            // ignore
        }
        userId = "WIXOS" + androidId.toUpperCase();
        ((TextView) findViewById(R.id.tv_user_id)).setText(userId);
        statusText = findViewById(R.id.tv_trial_status);
        infoLabel = findViewById(R.id.tv_trial_days_label);
        // The btn_login view serves as the add-trial button, with code 1 on its listener, while
        // btn_code_login gets code 0.
        addTrialButton = findViewById(R.id.btn_login);
        addTrialButton.setOnClickListener(new TrialButtonListener(this, 1));
        remainingText = findViewById(R.id.tv_trial_days_count);
        // All views are bound before this check, so being offline only skips the get_trial
        // request.
        if (!AppUtils2.isInternetConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.no_internet_connection), 0);
            return;
        }
        new AppApiTask(new TrialResultCallback(0, this), requestManager.createRequest("get_trial", userId, "", "", "")).execute();
    }
}
