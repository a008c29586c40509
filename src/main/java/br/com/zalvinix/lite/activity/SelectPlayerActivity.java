package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.MenuAdapter;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.ScreenUtils;
import callback.ItemClickCallback;
import app.delegate.CompositeDelegate;
import app.dialog.DialogHelper;
import model.PlayerMenuItem;
import ui.DialogStyler;

public class SelectPlayerActivity extends i.h_2 {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.p_2.a(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_select_player);

        ScreenUtils.configureWindow(this);
        ScreenUtils.configureSystemUi(this);
        ScreenUtils.configureDisplay(this);

        findViewById(R.id.tvFrame).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(2131428546).setOnClickListener(new ActivityClickListener(this, 13));

        boolean isTV = AppUtils.isTv(this);

        new CompositeDelegate((Context) this);

        SharedPreferences sh = getSharedPreferences("androidx.multidex_sp_helper", 0);

        sh.edit();

        RecyclerView selectPlayerOptionsList = findViewById(R.id.selectPlayerOptionsList);

        GridLayoutManager glm = new GridLayoutManager(2);
        glm.K1(2);
        selectPlayerOptionsList.setLayoutManager(glm);
        selectPlayerOptionsList.setItemAnimator(new Q1.i_2());

        ArrayList selectPlayerItems = new ArrayList();

        // Each source option is added only when its preference equals TRUE, defaulting to true
        // when the key is absent. The order of the adds is the order shown in the grid.
        if (DialogStyler.prefEquals(sh, "select_xui", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.menu_xui_one), R.drawable.square_xui, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_stream", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.menu_server), R.drawable.square_server, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_playlist", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.menu_playlist), R.drawable.square_playlist, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_device_id", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.menu_mac), R.drawable.square_mac, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_activation_code", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.menu_code), R.drawable.square_code, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_single", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.menu_single), R.drawable.square_stream, Boolean.FALSE));
        }
        // These two entries are always present, whatever the preferences hold.
        selectPlayerItems.add(new PlayerMenuItem(getString(R.string.settings), R.drawable.square_settings, Boolean.TRUE));
        selectPlayerItems.add(new PlayerMenuItem(getString(R.string.popup_select_player), R.drawable.square_play, Boolean.TRUE));
        // Export needs local storage, which defaults to true when unset, and is never offered on
        // TV.
        if (Boolean.TRUE.equals(sh.getBoolean("is_local_storage", true)) && !isTV) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.menu_export), R.drawable.square_export, Boolean.TRUE));
        }

        // The callback and the adapter get the same list instance, so a clicked position refers to
        // the same item in both.
        ItemClickCallback callback = new ItemClickCallback(23, this, selectPlayerItems);

        selectPlayerOptionsList.setAdapter(new MenuAdapter(selectPlayerItems, callback, 3));

        // On TV the options list takes initial focus so it can be navigated with the remote.
        if (isTV) {
            selectPlayerOptionsList.requestFocus();
        }

        r().a(this, new androidx.fragment.app.C_2(this, 10));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // BACK does not close this screen; it shows the register prompt instead.
                DialogHelper.showRegisterPrompt(this);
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
