/*
 * Lists catch-up items in a two-column grid, or shows an empty-state view when there are none.
 * onCreate sets up the window, an ItemSelector reporting to CatchUpListener, and an empty items
 * list, then starts LoadTask with index 0. refreshContent chooses between the grid and the empty
 * view from the current items, so it gives a correct result only after the list has been filled.
 * onDestroy cancels a visible progress dialog.
 */
package br.com.zalvinix.lite.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemListAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.iptv.IptvStore;

import java.util.ArrayList;

public class CatchUpActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ItemListAdapter adapter;
    public IptvStore adapterHolder;
    public ItemSelector imageLoader;
    /**
     * Raw list created empty in onCreate; refreshContent only checks whether it is empty.
     */
    public ArrayList items;
    public ProgressDialog progressDialog;
    public FrameLayout emptyContainer;
    public RecyclerView gridView;

    /**
     * A non-empty list shows the grid, and on TV also focuses it. An empty list hides the grid and
     * inflates a fresh empty-state layout with its retry button hidden. removeAllViews runs first,
     * so repeated calls show one copy instead of stacking several.
     */
    public final void refreshContent() {
        if (!items.isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this)) {
                gridView.requestFocus();
                return;
            }
            return;
        }
        gridView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        emptyContainer.removeAllViews();
        View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(2131624241, null);
        inflate.findViewById(R.id.retry_btn).setVisibility(View.GONE);
        emptyContainer.addView(inflate);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(0);
        setContentView(2131623967);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.root_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.back_button).setOnClickListener(new ActivityClickListener(this, 1));
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back_button).setVisibility(8);
        }
        progressDialog = new ProgressDialog(this, true);
        adapterHolder = new IptvStore(this, 5);
        imageLoader = new ItemSelector(4, this, new CatchUpListener(this));
        items = new ArrayList();
        emptyContainer = findViewById(R.id.error_container);
        gridView = findViewById(R.id.gridview);
        // Two columns; the span count is passed to the constructor and then set again to the same
        // value.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        gridView.setLayoutManager(gridLayoutManager);
        gridView.setItemAnimator(new DefaultItemAnimator());
        // Started last, after every field above has been assigned.
        new LoadTask(this, 0).execute();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        // The dialog is cancelled only while showing; a dialog left open when its activity is
        // destroyed leaks its window.
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only key-down events are handled here. Back (4) finishes, home (3) calls
        // AppUtils.goHome, and anything else uses the default handling.
        if (keyEvent.getAction() != 0) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (keyCode == 4) {
            finish();
            return true;
        } else if (keyCode == 3) {
            AppUtils.goHome(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }
}
