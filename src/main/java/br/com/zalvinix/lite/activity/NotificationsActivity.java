/*
 * Shows the shared notification list from AppConfig on a landscape screen. onCreate sets up the
 * window, the back button and a vertical RecyclerView, and attaches an adapter only when there are
 * notifications. It then calls updateListVisibility, which swaps between the list and an inflated
 * empty placeholder depending on whether that shared list is empty.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter2;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import config.AppConfig;

public class NotificationsActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public FrameLayout emptyView;
    public RecyclerView recyclerView;

    /**
     * Decides from AppConfig.notifications each time it runs, not from the adapter. An empty list
     * shows the placeholder; any entry shows the list.
     */
    public final void updateListVisibility() {
        if (AppConfig.notifications.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking several placeholder views in the
            // container.
            emptyView.removeAllViews();
            LayoutInflater newInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View savedEmptyView = newInflater.inflate(R.layout.item_empty_image, null);
            savedEmptyView.findViewById(R.id.backImage).setVisibility(View.GONE);
            emptyView.addView(savedEmptyView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // On TV devices focus moves to the list, so remote D-pad navigation starts inside it.
            if (AppUtils.isTvDevice(this))
                recyclerView.requestFocus();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_list);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        findViewById(R.id.mainLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(this, 10));

        // TV devices hide the on-screen back button, and the back key handled in onKeyDown takes
        // its place.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.btnBack).setVisibility(View.GONE);
        }

        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.gridView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // With no notifications no adapter is attached, and updateListVisibility then shows the
        // placeholder instead.
        if (AppConfig.notifications.isEmpty()) {
            updateListVisibility();
        } else {
            MultiTypeAdapter2 adapter = new MultiTypeAdapter2(AppConfig.notifications, new ActivityCallback(this, 6), 2);
            recyclerView.setAdapter(adapter);
            updateListVisibility();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here. Back closes the screen and home goes through
        // AppUtils.goHome; any other key falls to the default handling.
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
