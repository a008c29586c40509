/*
 * Shows a live channel browser with a vertical category list beside a channel grid. onCreate binds
 * views, layout managers and click listeners, then posts an initial task. selectItem cancels any
 * running load, empties the grid, works out categoryId and categoryCode, and posts another task.
 * loadData starts either a playlist loader or an online loader, depending on pageType. Loaded
 * channels collect in the shared channels list, which updateAdapter and updateEmptyView turn into
 * the grid or an empty-state view.
 */
package br.com.zalvinix.lite.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChannelListAdapter;
import app.adapters.MultiTypeAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.executor.CategoryLoadTask;
import br.com.zalvinix.lite.executor.StreamLoader;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.dialog.DialogHelper;
import app.ui.helpers.MultiDelegate;
import model.CategoryItem;

import java.util.ArrayList;

public class LiveTvActivity extends base.BaseActivity {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public RecyclerView channelList, categoryList;

    public MultiTypeAdapter channelAdapter;
    public ChannelListAdapter categoryAdapter;

    public ArrayList<CategoryItem> items;
    public ArrayList channels;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;

    public ProgressDialog progressDialog;
    public ItemSelector requestManager;

    public StreamLoader liveTask;
    public CategoryLoadTask playlistTask;

    /**
     * onCreate replaces this default with the "pageType" intent extra; "playlist" switches every
     * branch in this class to the playlist loader and to name-based category ids.
     */
    public String pageType = "online";

    public Boolean loading = false, adapterAttached = false, isScroll = false;

    /**
     * selectItem derives categoryCode from the selected category id and passes it only to the
     * online loader; page goes only to the playlist loader.
     */
    public int page = 1, categoryCode;

    public String categoryId = "0";

    /**
     * Index into items; checkAndPlay reads items at this index, so it must stay in range.
     */
    public int selectedPosition = 1;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; LiveTvCallbacks kind 0 handles the results.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new LiveTvCallbacks(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_category);

        pageType = getIntent().getStringExtra("pageType");

        Log.e("LogPage", pageType);

        AppUtils2.applyRtlLayout(this);

        AppUtils2.blockScreenshots(this);

        AppUtils2.hideSystemUi(this);

        TextView title = findViewById(R.id.title);

        title.setText(getString(R.string.str_tv));

        View background = findViewById(R.id.mainLayout);

        background.setBackgroundResource(AppUtils.getBackgroundResource(this));

        View backView = findViewById(R.id.backButton);

        backView.setOnClickListener(new LiveTvClickListener(this, 3));

        if (AppUtils.isTvDevice(this)) {
            backView.setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.progressBar);

        emptyContainer = findViewById(R.id.emptyDataContainer);

        channelList = findViewById(R.id.channelList);

        categoryList = findViewById(R.id.categoryList);

        progressDialog = new ProgressDialog(this, Boolean.TRUE);

        requestManager = new ItemSelector(4, this, new LiveTvCallbacks(this, 3));

        channels = new ArrayList<>();

        items = new ArrayList<>();

        // The grid is built with one span and then widened to 6 columns on TV devices and 5
        // elsewhere; the same manager is also handed to LiveTvScrollListener.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);

        gridLayoutManager.setSpanCount(AppUtils.isTvDevice(this) ? 6 : 5);

        channelList.setLayoutManager(gridLayoutManager);

        channelList.setItemAnimator(new DefaultItemAnimator());

        channelList.addOnScrollListener(new LiveTvScrollListener(this, gridLayoutManager));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        categoryList.setLayoutManager(layoutManager);

        categoryList.setItemAnimator(new DefaultItemAnimator());

        findViewById(R.id.btnSearch).setOnClickListener(new LiveTvClickListener(this, 0));

        findViewById(R.id.bottomMenu).setOnClickListener(new LiveTvClickListener(this, 1));

        // Playlist pages hide the lock button; other pages give it click handler kind 2.
        if (pageType.equals("playlist")) {
            findViewById(R.id.btn_lock).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_lock).setOnClickListener(new LiveTvClickListener(this, 2));
        }

        // A zero delay still defers the initial task until after onCreate has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvRunnable(this, 1), 0);
    }

    /**
     * Starts one background load for the current categoryId. The loader is kept in a field so that
     * selectItem and onDestroy can shut it down.
     */
    public final void loadData() {

        if (pageType.equals("playlist")) {

            playlistTask = new CategoryLoadTask(page, new LiveTvCallback(this, 1), this, categoryId);

            playlistTask.execute();

        } else {

            liveTask = new StreamLoader(categoryCode, new MultiDelegate(29, this), this, categoryId);

            liveTask.execute();
        }
    }

    /**
     * A category whose name AppUtils.isLocked reports as locked opens a list picker, whose result
     * goes to LiveTvCallbacks kind 2, and nothing else happens here. Otherwise runnable kind 0 is
     * posted to the main thread.
     */
    public final void checkAndPlay() {
        if (AppUtils.isLocked(items.get(selectedPosition).name)) {
            DialogHelper.showListPicker(this, selectedPosition, new LiveTvCallbacks(this, 2));
            return;
        }

        final Handler handler = new Handler(Looper.getMainLooper());

        final Runnable task = new LiveTvRunnable(this, 0);
        handler.postDelayed(task, 0);
    }

    /**
     * Out-of-range indexes, including any call while items is still empty, return without changing
     * state.
     */
    public final void selectItem(int index) {

        if (index < 0 || index >= items.size()) {
            return;
        }

        selectedPosition = index;

        if (pageType.equals("playlist")) {
            categoryId = items.get(index).name;
        } else {
            categoryId = items.get(index).id;
        }

        categoryAdapter.setSelected(index);

        // Any loader left from the previous category is shut down before the list is cleared and a
        // new load is posted.
        if (playlistTask != null) {
            playlistTask.shutdownExecutor();
        }

        if (liveTask != null) {
            liveTask.shutdownExecutor();
        }

        loading = true;

        if (!channels.isEmpty()) {
            channels.clear();
        }

        // The adapter is null until updateAdapter first runs; notifying it after the clear makes
        // the grid drop the old rows.
        if (channelAdapter != null) {
            channelAdapter.notifyDataSetChanged();
        }

        // Maps fixed ids to loader codes. For example, id "02" gives categoryCode 2, and any other
        // id, such as "15", gives 0. Playlist pages keep the previous code.
        if (!pageType.equals("playlist")) {
            switch (items.get(index).id) {

                case "01":
                    this.categoryCode = 1;
                    break;

                case "02":
                    this.categoryCode = 2;
                    break;

                case "03":
                    this.categoryCode = 3;
                    break;

                default:
                    this.categoryCode = 0;
                    break;
            }
        }

        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvRunnable(this, 2), 0);
    }

    /**
     * While adapterAttached is false, the adapter is built over the shared channels list and the
     * empty view is refreshed. Later calls report one new row at the end: with 10 channels,
     * insertion is notified at position 9 with count 1.
     */
    public final void updateAdapter() {
        if (Boolean.FALSE.equals(adapterAttached)) {

            channelAdapter = new MultiTypeAdapter(this, channels, new LiveTvCallbacks(this, 1));

            channelList.setAdapter(channelAdapter);

            channelList.scheduleLayoutAnimation();

            updateEmptyView();

        } else {
            final int start = channels.size() - 1;

            channelAdapter.notifyItemRangeInserted(start, 1);
        }
    }

    /**
     * The container is emptied before a fresh empty-state layout is inflated, so repeated calls
     * don't stack copies.
     */
    public final void updateEmptyView() {
        if (!channels.isEmpty()) {
            channelList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            channelList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.empty_view_state, null);
            emptyContainer.addView(view);
        }
    }

    /**
     * A dialog still showing is cancelled so it isn't left on a destroyed window, and any loader
     * is shut down.
     */
    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (playlistTask != null) {
            playlistTask.shutdownExecutor();
        }
        if (liveTask != null) {
            liveTask.shutdownExecutor();
        }
        super.onDestroy();
    }

    /**
     * Only ACTION_DOWN events for back and home are consumed: back finishes the activity and home
     * calls AppUtils.goHome. Every other key gets the default handling.
     */
    @Override
    public final boolean onKeyDown(final int keyCode, KeyEvent event) {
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
}
