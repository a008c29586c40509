/*
 * Lists channel categories and shows the channels of the selected one in a five-column grid, with
 * a placeholder when there is nothing to show. onCreate sets up both recyclers and posts the first
 * FilterPlaylistTask on the main looper. Channels are fetched one page at a time by
 * CategoryLoadTask, using page and selectedCategoryId, with an ActivationCallback built around
 * this activity. selectItem changes the category, stops the previous load and posts a
 * FilterRunnable, while refreshList resets the paging state and loads again. applySearch builds a
 * new grid adapter from the matching channels.
 */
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
import model.Channel;

import java.util.ArrayList;

public class FilterPlaylistActivity extends base.BaseActivity {
    /**
     * Used both as the starting selected position and as the zero delay for tasks posted to the
     * main looper.
     */
    public static final int DEFAULT_FLAG = 0;
    public MultiTypeAdapter multiAdapter;
    public CategoryLoadTask loadTask;
    public ProgressDialog progressDialog;
    public FrameLayout emptyContainer;
    public ChannelListAdapter adapter;
    public RecyclerView recyclerView, gridRecycler;

    /**
     * Holds CategoryItem entries, which selectItem indexes into, while channels holds Channel
     * entries that applySearch filters.
     */
    public ArrayList items;
    public ArrayList channels;
    /**
     * Page numbers start at 1, and refreshList sets this back to 1.
     */
    public int page = 1;
    public String selectedCategoryId = "";
    public int selectedPosition = DEFAULT_FLAG;
    public Boolean isLoading = false;
    public String searchQuery = "";

    public Boolean isOver = false;
    public Boolean isScroll = false;
    public ProgressBar progressBar;

    /**
     * Each call replaces loadTask, so selectItem can only shut down the most recent load.
     */
    public final void loadChannels() {
        this.loadTask = new CategoryLoadTask(
                this.page,
                new ActivationCallback(24, this),
                this,
                this.selectedCategoryId
        );
        this.loadTask.execute();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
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
        channels = new ArrayList();
        items = new ArrayList();
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.filter_channels));
        progressBar = findViewById(R.id.progressBar);
        emptyContainer = findViewById(R.id.emptyContainer);
        findViewById(R.id.refreshLayout).setOnClickListener(new FilterPlaylistClickListener(this, 1));
        gridRecycler = findViewById(R.id.gridRecycler);
        GridLayoutManager gridManager = new GridLayoutManager(this, 1);
        // Created with one span and then set to five columns.
        gridManager.setSpanCount(5);
        gridRecycler.setLayoutManager(gridManager);
        gridRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Orientation 1 is vertical, so dividers are drawn between rows.
        gridRecycler.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, 1));
        recyclerView = findViewById(R.id.listRecycler);
        LinearLayoutManager listManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(listManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // A zero delay still defers the task until after onCreate returns.
        new Handler(Looper.getMainLooper()).postDelayed(new FilterPlaylistTask(this, 0), DEFAULT_FLAG);
        findViewById(R.id.searchLayout).setVisibility(View.INVISIBLE);
    }

    public final void refreshViews() {
        // multiAdapter must already be set, as applySearch does before calling this; the grid is
        // shown only when both the channel list and the adapter's items are non-empty.
        if (!this.channels.isEmpty() && !this.multiAdapter.items.isEmpty()) {
            this.gridRecycler.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
            return;
        }
        this.gridRecycler.setVisibility(View.GONE);
        this.emptyContainer.setVisibility(View.VISIBLE);
        // Old placeholders are removed first so repeated calls leave only one.
        this.emptyContainer.removeAllViews();
        View emptyView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_no_data, null);
        emptyView.findViewById(R.id.layoutRefresh).setVisibility(View.GONE);
        this.emptyContainer.addView(emptyView);
    }

    /**
     * Loads the selected category again from its first page.
     */
    public final void refreshList() {
        // The channel list is emptied first so the reload starts from an empty list, along with
        // the page and flags reset below.
        if (!this.channels.isEmpty()) {
            this.channels.clear();
        }
        this.page = 1;
        this.isLoading = Boolean.FALSE;
        this.isOver = Boolean.FALSE;
        loadChannels();
    }

    /**
     * Shows the channels whose name contains the query; an empty query shows them all.
     */
    public final void applySearch(String query) {
        // Matching ignores case on both sides, so the query "NEWS" matches a channel named "World
        // News".
        ArrayList shown = new ArrayList();
        for (Object channel : this.channels) {
            if (((Channel) channel).getName().toLowerCase().contains(query.toLowerCase())) {
                shown.add(channel);
            }
        }
        this.multiAdapter = new MultiTypeAdapter(this, shown, new FilterPlaylistCallback(this, 4));
        this.gridRecycler.setAdapter(this.multiAdapter);
        refreshViews();
    }

    public final void selectItem(int index) {
        // An empty category list or an index past the end shows a toast and leaves the current
        // selection unchanged.
        if (this.items.isEmpty() || index + 0 >= this.items.size()) {
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.invalid_channel), 0);
            return;
        }
        this.selectedPosition = index + 0;
        // The category's name becomes selectedCategoryId, which loadChannels passes to
        // CategoryLoadTask.
        this.selectedCategoryId = ((CategoryItem) this.items.get(index + 0)).name;
        this.adapter.setSelected(index + 0);
        // Stops the executor of the previous load before the new category is requested.
        if (this.loadTask != null) {
            this.loadTask.shutdownExecutor();
        }
        if (this.multiAdapter != null) {
            this.multiAdapter.notifyDataSetChanged();
        }
        // isLoading is set before the FilterRunnable is posted, so the new category counts as
        // loading from this point.
        this.isLoading = Boolean.TRUE;
        new Handler(Looper.getMainLooper()).postDelayed(new FilterRunnable(this, index + 0, 1), DEFAULT_FLAG);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and Home calls goHome; every other key, and every key-up, goes to
        // the default handling.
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
        // The dialog is cancelled only if it is showing, before the activity is torn down.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        super.onDestroy();
    }
}
