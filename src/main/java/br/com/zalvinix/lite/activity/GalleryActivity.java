/*
 * Shows a staggered grid of items fetched for the "tmdb_id" intent extra, or a placeholder message
 * when there is nothing to show. onCreate builds the layout and grid, then starts an AppApiTask
 * with a MultiDelegate when the device is online. When offline it sets emptyMessage to the
 * no-connection text and calls refreshView at once. refreshView switches between the grid and the
 * placeholder depending on whether items is empty, and hides the progress bar in both cases.
 */
package br.com.zalvinix.lite.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.ui.helpers.MultiDelegate;
import app.task.AppApiTask;

import java.util.ArrayList;

public class GalleryActivity extends base.BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public ProgressBar progressBar;
    public FrameLayout container;
    public RecyclerView recycler;
    /**
     * The text put in the placeholder's header, so it must be set before refreshView runs with an
     * empty item list.
     */
    public String emptyMessage;

    public ArrayList items;

    public final void refreshView() {
        if (!this.items.isEmpty()) {
            this.recycler.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.INVISIBLE);
            this.container.setVisibility(View.GONE);
            return;
        }
        this.recycler.setVisibility(View.GONE);
        this.container.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        // Old placeholders are removed first so repeated calls leave only one.
        this.container.removeAllViews();
        View emptyView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_no_data, null);
        ((TextView) emptyView.findViewById(R.id.headerText)).setText(this.emptyMessage);
        this.container.addView(emptyView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_gallery);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.mainLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.backButtonLayout).setOnClickListener(new ActivityClickListener(this, 8));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.backButtonLayout).setVisibility(View.GONE);
        }
        this.items = new ArrayList();
        this.container = findViewById(R.id.emptyContainer);
        this.progressBar = findViewById(R.id.progressBar);
        this.recycler = findViewById(R.id.gridRecycler);
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        // The grid has six columns on TV devices and five elsewhere; orientation 1 is vertical.
        if (AppUtils.isTvDevice(this)) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(6, 1);
        } else {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, 1);
        }
        // This throws if called during a layout or scroll, which cannot happen here because the
        // manager is not attached yet.
        staggeredGridLayoutManager.assertNotInLayoutOrScroll(null);
        // Gap strategy 2 is GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, and a layout is requested only
        // when the strategy actually changes.
        if (2 != staggeredGridLayoutManager.getGapStrategy()) {
            staggeredGridLayoutManager.setGapStrategy(2);
            staggeredGridLayoutManager.requestLayout();
        }
        this.recycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.recycler.setLayoutManager(staggeredGridLayoutManager);
        String tmdbId = getIntent().getStringExtra("tmdb_id");
        // Only the online path starts a fetch, and its return skips the offline placeholder below.
        if (AppUtils2.isInternetConnected(this)) {
            new AppApiTask(this, tmdbId, new MultiDelegate(27, this)).execute();
            return;
        }
        this.emptyMessage = getString(R.string.no_internet_connection);
        refreshView();
    }
}
