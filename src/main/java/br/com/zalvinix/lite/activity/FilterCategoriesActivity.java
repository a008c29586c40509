/*
 * Shows the categories of one page type in a three-column grid and falls back to a no-data layout
 * when the list is empty. onCreate reads the cat_type extra, creates the preferences, the stream
 * database, the progress dialog and the grid, and then starts LoadTask 5 with this activity.
 * showContent chooses between the grid and the fallback according to the categories list. Leaving
 * with the back key finishes the screen and returns page_type to the caller only when hasResult is
 * set.
 */
package br.com.zalvinix.lite.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.StreamDatabase;
import app.iptv.IptvStore;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.ArrayList;

public class FilterCategoriesActivity extends base.BaseActivity {
    public static final int INITIAL_VALUE;
    public IptvStore preferences;
    public ProgressDialog progressDialog;
    public RecyclerView gridView;
    /**
     * Overwritten by the cat_type extra in onCreate, so it is null when that extra is missing.
     */
    public String pageType = "live";
    public ArrayList categories;
    public FrameLayout contentFrame;
    public StreamDatabase dataLoader;
    /**
     * When true, finishWithResult reports page_type back to the caller.
     */
    public boolean hasResult = false;
    public String categoryType;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_filter_categories);
        this.pageType = getIntent().getStringExtra("cat_type");
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.header_bar_lay).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btn_back).setOnClickListener(new ActivityClickListener(this, 7));
        if (AppUtils.isTvDevice(this)) {
            // 8 is View.GONE; on TV the remote's back key is used instead.
            findViewById(R.id.btn_back).setVisibility(8);
        }
        this.progressDialog = new ProgressDialog(this, Boolean.TRUE);
        this.preferences = new IptvStore(this, 5);
        this.dataLoader = new StreamDatabase(this);
        this.categories = new ArrayList();
        contentFrame = (FrameLayout) findViewById(R.id.fl_activity_root);
        gridView = (RecyclerView) findViewById(R.id.rcv_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanCount(3);
        gridView.setLayoutManager(gridLayoutManager);
        gridView.setItemAnimator(new DefaultItemAnimator());
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 6));
        // Started last, after the grid, the categories list and the database exist.
        new LoadTask(this, 5).execute();
    }

    public final void showContent() {
        // With categories, the grid is shown and takes focus on TV for the remote; otherwise the
        // frame is refilled with the no-data layout and its header is hidden.
        if (!this.categories.isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this)) {
                gridView.requestFocus();
            }
        } else {
            gridView.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking several no-data views.
            contentFrame.removeAllViews();
            View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.layout_no_data, null);
            inflate.findViewById(R.id.header_view).setVisibility(View.GONE);
            contentFrame.addView(inflate);
        }
    }

    public final void finishWithResult() {
        if (hasResult) {
            Intent intent = new Intent();
            intent.putExtra("page_type", pageType);
            // -1 is RESULT_OK.
            setResult(-1, intent);
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        // A dialog that is still showing is cancelled before the activity's own teardown.
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events (action 0) are handled here; back finishes with the result and home
        // goes to the home screen, and both consume the event.
        if (event.getAction() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == 4) {
            finishWithResult();
            return true;
        }
        if (keyCode == 3) {
            AppUtils.goHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
