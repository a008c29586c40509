package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChannelListAdapter;
import app.adapters.MultiTypeAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.CategoryLoadTask;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.Toasty;
import callbacks.ActivationCallback;
import model.CategoryItem;

import java.util.ArrayList;

/**
 * Category filter screen. refreshViews ties gridRecycler's visibility to whether resultItems has
 * entries.
 */
public class FilterPlaylistActivity extends i.h_2 {
    public static final int INITIAL_VALUE = 0;
    public MultiTypeAdapter multiAdapter;
    public CategoryLoadTask loadTask;
    public ProgressDialog progressDialog;
    public FrameLayout emptyContainer;
    public ChannelListAdapter channelAdapter;
    public RecyclerView listRecycler, gridRecycler;

    public ArrayList categoryItems;
    public ArrayList resultItems;
    public int mode = 1;
    public String selectedName = "";
    public int selectedIndex = INITIAL_VALUE;
    public Boolean selecting = false;

    public Boolean pending = false;
    public Boolean dirty = false;
    public ProgressBar progressBar;

    /**
     * Each call builds a new task from the current mode and selectedName, so a load always
     * reflects the latest selection. Any earlier task is not stopped here; selectItem shuts it
     * down before a new selection.
     */
    public final void loadCategories() {
        this.loadTask = new CategoryLoadTask(
                this.mode,
                new ActivationCallback(24, this),
                this,
                this.selectedName
        );
        this.loadTask.execute();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.p_2.a(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_filter_playlist);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.mainLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.backButtonLayout).setOnClickListener(new FilterPlaylistClickListener(this, 0));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.backButtonLayout).setVisibility(View.GONE);
        }
        progressDialog = new ProgressDialog(this, true);
        resultItems = new ArrayList();
        categoryItems = new ArrayList();
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.filter_channels));
        progressBar = findViewById(R.id.progressBar);
        emptyContainer = findViewById(R.id.emptyContainer);
        findViewById(R.id.refreshLayout).setOnClickListener(new FilterPlaylistClickListener(this, 1));
        gridRecycler = findViewById(R.id.gridRecycler);
        GridLayoutManager gridManager = new GridLayoutManager(1);
        gridManager.K1(5);
        gridRecycler.setLayoutManager(gridManager);
        gridRecycler.setItemAnimator(new Q1.i_2());
        gridRecycler.j(new Q1.p_2(1, this));
        listRecycler = findViewById(R.id.listRecycler);
        LinearLayoutManager listManager = new LinearLayoutManager(1);
        listRecycler.setLayoutManager(listManager);
        listRecycler.setItemAnimator(new Q1.i_2());
        // A delay of INITIAL_VALUE (0) still defers the work until after onCreate returns, when
        // every view set up above exists.
        new Handler(Looper.getMainLooper()).postDelayed(new FilterPlaylistTask(this, 0), INITIAL_VALUE);
        // INVISIBLE rather than GONE, so the search area keeps its space in the layout.
        findViewById(R.id.searchLayout).setVisibility(View.INVISIBLE);
    }

    /**
     * With results, shows the grid and hides the empty container. Otherwise shows a fresh no-data
     * view. removeAllViews first keeps repeated calls from stacking several no-data views.
     */
    public final void refreshViews() {
        if (!this.resultItems.isEmpty()) {
            this.gridRecycler.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
            return;
        }
        this.gridRecycler.setVisibility(View.GONE);
        this.emptyContainer.setVisibility(View.VISIBLE);
        this.emptyContainer.removeAllViews();
        View emptyView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_no_data, null);
        // The no-data view's own refresh control is hidden on this screen.
        emptyView.findViewById(R.id.layoutRefresh).setVisibility(View.GONE);
        this.emptyContainer.addView(emptyView);
    }

    /**
     * An empty list or an index past the end shows a toast and leaves the current selection,
     * adapter and running task untouched.
     */
    public final void selectItem(int index) {
        if (this.categoryItems.isEmpty() || index + 0 >= this.categoryItems.size()) {
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.invalid_channel), 0);
            return;
        }
        this.selectedIndex = index + 0;
        this.selectedName = ((CategoryItem) this.categoryItems.get(index + 0)).name;
        this.channelAdapter.setSelected(index + 0);
        // Shuts down the previous load's executor before the new selection is scheduled.
        if (this.loadTask != null) {
            this.loadTask.shutdownExecutor();
        }
        if (this.multiAdapter != null) {
            this.multiAdapter.d();
        }
        // Set before posting, so the posted runnable already sees selecting as true.
        this.selecting = Boolean.TRUE;
        new Handler(Looper.getMainLooper()).postDelayed(new FilterRunnable(this, index + 0, 1), INITIAL_VALUE);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of BACK and HOME is consumed. Every other key and action goes to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        super.onDestroy();
    }
}
