/*
 * Shows a two-column grid of live catch-up categories, locked to landscape, with the header
 * reading the catch-up string followed by the category name passed in the intent. onCreate builds
 * every view and helper, then starts a LoadTask with this activity. updateEmptyState later reads
 * the shared items list to choose between the grid and an inflated empty hint. onDestroy closes
 * the progress dialog, and the Back and Home keys are handled by hand.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.ArrayList;

import app.ui.components.ContentAdapter;
import app.iptv.IptvStore;

public class CatchUpLiveActivity extends base.BaseActivity {

    public static final int NO_VALUE = 0;

    public ItemSelector loader;

    public ArrayList items;
    public IptvStore dataLoader;
    public ProgressDialog progressDialog;
    public ContentAdapter helper;
    public RecyclerView recyclerView;
    public String categoryId = "0";
    public FrameLayout emptyContainer;

    /**
     * Switches between the grid and the empty hint depending on whether items has entries, so
     * items must already be set, which onCreate does. On TV devices focus moves into the grid so
     * remote navigation starts there.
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
            // Clearing first means repeated calls with an empty list keep exactly one hint in the
            // container instead of stacking copies.
            emptyContainer.removeAllViews();
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_empty_hint, null);
            View tvEmptyMessage = view.findViewById(R.id.tvEmptyMessage);
            // The hint's message text is hidden, so only the rest of the item_empty_hint layout is
            // shown.
            tvEmptyMessage.setVisibility(View.GONE);
            emptyContainer.addView(view);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_categories_live);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.headerContainer).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        if (AppUtils.isTvDevice(this))
            findViewById(R.id.back_button).setVisibility(View.GONE);

        // This overwrites the "0" default: if the launching intent has no cat_id, categoryId
        // becomes null.
        categoryId = getIntent().getStringExtra("cat_id");
        // A missing cat_name is concatenated as the text "null", giving a title such as "<catchup>
        // | null".
        String catName = getIntent().getStringExtra("cat_name");
        ((TextView) findViewById(R.id.headerTitle)).setText(getString(R.string.catchup) + " | " + catName);

        progressDialog = new ProgressDialog(this, true);

        dataLoader = new IptvStore(this, 5);
        // The selector is built with mode 4, this activity and a CatchUpLiveItemListener that also
        // holds this activity.
        loader = new ItemSelector(4, this, new CatchUpLiveItemListener(this));
        items = new ArrayList();

        emptyContainer = findViewById(R.id.emptyStateContainer);
        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // This repeats the span count of 2 already given to the constructor.
        manager.setSpanCount(2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Loading starts last, after every field and view above exists, so whatever the task reads
        // from this activity is already set.
        new LoadTask(this, 2).execute();
    }

    @Override
    public final void onDestroy() {
        // The dialog is cancelled before super.onDestroy so it is not left attached to the window
        // of a destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled. Back finishes the screen, Home goes through
        // AppUtils.goHome, and every other key falls through to default handling.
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
