/*
 * Shows a two-column grid of categories using the activity_vod_categories layout, locked to
 * landscape, with a header whose back button is hidden on TV devices. onCreate sets up the views,
 * a progress dialog, an IptvStore, an AppPreferences helper and an item selector, then starts a
 * LoadTask in mode 3 with this activity. updateEmptyState reads the shared items list to choose
 * between the grid and an empty hint. Unlike CatchUpLiveActivity, nothing is read from the intent.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.ArrayList;

import prefs.AppPreferences;
import app.adapters.ItemListAdapter;
import app.iptv.IptvStore;

public class CategoriesActivity extends base.BaseActivity {

    public static final int NO_VALUE = 0;

    public ItemSelector loader;

    public ArrayList items;
    public ItemListAdapter helper;
    public IptvStore dataLoader;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public AppPreferences categoryLoader;
    public FrameLayout emptyContainer;

    /**
     * Shows the grid when items has entries and the empty hint otherwise; items must be non-null,
     * which onCreate ensures before loading starts. On TV devices the grid takes focus so remote
     * navigation can begin.
     */
    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this)) {
                recyclerView.requestFocus();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Removing old children keeps a single hint when this runs more than once with an
            // empty list.
            emptyContainer.removeAllViews();
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_empty_hint, null);
            View tvEmptyMessage = view.findViewById(R.id.tvEmptyMessage);
            // The message text inside the hint is hidden, leaving the rest of its layout visible.
            tvEmptyMessage.setVisibility(View.GONE);
            emptyContainer.addView(view);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_vod_categories);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.headerContainer).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        if (AppUtils.isTvDevice(this))
            findViewById(R.id.back_button).setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this, true);

        dataLoader = new IptvStore(this, 5);
        // Built with mode 3; it is kept in a field so other code holding this activity can reach
        // it.
        categoryLoader = new AppPreferences(this, 3);
        // The click listener receives this activity so selections can act on its state.
        loader = new ItemSelector(4, this, new CategoriesClickListener(this));
        items = new ArrayList();

        emptyContainer = findViewById(R.id.emptyStateContainer);
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // This repeats the span count of 2 passed to the constructor.
        manager.setSpanCount(2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Loading is started last, after all fields and views above are assigned.
        new LoadTask(this, 3).execute();
    }

    @Override
    public final void onDestroy() {
        // Cancelling before super.onDestroy keeps a showing dialog from outliving this activity's
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled: Back finishes, Home calls AppUtils.goHome, and all
        // other keys use the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
