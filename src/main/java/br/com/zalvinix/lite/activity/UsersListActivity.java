/*
 * Landscape screen that lists stored users in a horizontal RecyclerView. onCreate sets up the
 * window, preferences, database and list, starts a LoadTask built with this activity, and
 * registers a back callback. A hardware back key-down is intercepted in onKeyDown to show the
 * register prompt instead of leaving.
 */
package br.com.zalvinix.lite.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;
import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.database.StreamDatabase;
import app.dialog.DialogHelper;
import prefs.AppPreferences;

public class UsersListActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public AppPreferences prefs;
    public StreamDatabase database;
    public RecyclerView recyclerView;
    public ArrayList users;

    /**
     * Needs users to be non-null, which onCreate guarantees by creating it before the LoadTask
     * starts. An empty list makes the RecyclerView GONE (8); otherwise it is VISIBLE (0), and on
     * TV it also takes focus so the remote can move through it at once.
     */
    public final void updateEmptyState() {
        if (this.users.isEmpty()) {
            this.recyclerView.setVisibility(8);
        } else {
            this.recyclerView.setVisibility(0);
            if (AppUtils.isTvDevice(this)) {
                this.recyclerView.requestFocus();
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        // 0 is SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(0);
        setContentView(R.layout.activity_users_list);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.mainBackgroundLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        this.prefs = new AppPreferences(this, 3);
        this.database = new StreamDatabase(this);
        // users is created before the LoadTask starts, so it is non-null by the time the task or
        // updateEmptyState can reach it.
        this.users = new ArrayList();
        findViewById(R.id.adsButton).setOnClickListener(new ActivityClickListener(this, 16));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerViewUsers);
        this.recyclerView = recyclerView;
        // Orientation 0 is HORIZONTAL, and false keeps the item order unreversed.
        LinearLayoutManager manager = new LinearLayoutManager(this, 0, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        new LoadTask(this, 9).execute();
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 15));
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN (0) of KEYCODE_BACK (4) is caught. Returning true consumes that press,
        // so the prompt is shown instead of the default back handling; other keys go to super.
        if (event.getAction() == 0 && keyCode == 4) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
