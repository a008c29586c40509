/*
 * Shows one live channel's catch-up schedule. onCreate reads stream_id and stream_name from the
 * intent and sets up a landscape, screenshot-blocked screen. When online it sends the
 * get_simple_data_table request for that stream with the stored username and password, and hands
 * the answer to ActivationCallback mode 21. Offline, no request is made and
 * updateEmptyState(false) hides both lists straight away. The epgItems, days and filtered lists
 * start empty in this file.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import app.task.AppApiTask;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import callbacks.ActivationCallback;
import prefs.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Catch-up programmes of one live channel (extras stream_id, stream_name): the panel's EPG table
 * is loaded, the days that have archived programmes fill the top row, and the picked day's
 * programmes fill the list.
 */
public class CatchUpEpgActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyView;
    public AppPreferences account;
    public ArrayList epgItems = new ArrayList();
    public ArrayList days = new ArrayList();
    public ArrayList filtered = new ArrayList();
    /**
     * Pattern "yyyy-MM-dd HH:mm:ss" in the device's default locale; it is created once per screen.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Stays empty when the intent has no stream_id extra, in which case the request still goes out
     * with an empty stream_id value.
     */
    public String streamId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_catch_up_epg);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.mainLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        progressDialog = new ProgressDialog(this, true);
        // Supplies the username and password that go into the table request below.
        account = new AppPreferences(this, 3);
        progressBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.emptyView);
        // The on-screen back button uses ActivityClickListener mode 2, separate from the hardware
        // key handling in onKeyDown.
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(this, 2));
        if (getIntent().hasExtra("stream_id")) {
            streamId = getIntent().getStringExtra("stream_id");
        }
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getIntent().getStringExtra("stream_name"));
        if (AppUtils2.isInternetConnected(this)) {
            new AppApiTask(this, new ActivationCallback(21, this),
                    AppUtils.buildRequest("get_simple_data_table", "stream_id", streamId, account.getUsername(), account.getPassword())).execute();
        } else {
            updateEmptyState(false);
        }
    }

    /**
     * Shows the empty message in place of the programme list; with keepDays false the day row is
     * hidden as well.
     */
    public final void updateEmptyState(boolean keepDays) {
        // The programme list (recyclerEpg) is always hidden; the day row (rv) is hidden only when
        // keepDays is false.
        findViewById(R.id.recyclerEpg).setVisibility(View.GONE);
        if (!keepDays) {
            findViewById(R.id.rv).setVisibility(View.GONE);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes on its down event and the event is consumed; every other key, and the up
        // event of back, goes to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
