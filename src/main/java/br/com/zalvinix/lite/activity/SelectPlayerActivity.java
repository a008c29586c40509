/*
 * Landscape start screen that lists ways to sign in or load content as a two-column grid of
 * PlayerMenuItem tiles. Which tiles appear depends on boolean flags read from the
 * SharedPreferences file "androidx.multidex_sp_helper" and on whether the device is a TV. There
 * are six optional sign-in entries, two entries that are always added and a local-storage entry.
 * Taps go to an ItemClickCallback tagged 23 that holds the same list the adapter shows. The back
 * key opens a register prompt instead of closing the screen.
 */
package br.com.zalvinix.lite.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import callback.ItemClickCallback;
import app.delegate.CompositeDelegate;
import app.adapters.MultiTypeAdapter2;
import app.dialog.DialogHelper;
import model.PlayerMenuItem;
import app.ui.DialogStyler;

public class SelectPlayerActivity extends base.BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_select_player);

        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        findViewById(R.id.tvFrame).setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(2131428546).setOnClickListener(new ActivityClickListener(this, 13));

        boolean isTV = AppUtils.isTvDevice(this);

        new CompositeDelegate((Context) this);

        // Mode 0 is Context.MODE_PRIVATE. Every flag below is read from this file.
        SharedPreferences sh = getSharedPreferences("androidx.multidex_sp_helper", 0);

        sh.edit();

        RecyclerView selectPlayerOptionsList = findViewById(R.id.selectPlayerOptionsList);

        GridLayoutManager glm = new GridLayoutManager(this, 2);
        glm.setSpanCount(2);
        selectPlayerOptionsList.setLayoutManager(glm);
        selectPlayerOptionsList.setItemAnimator(new DefaultItemAnimator());

        // The order of the adds below is the order of the tiles. The same list object goes to both
        // the callback and the adapter, so both see the same items in the same order.
        ArrayList selectPlayerItems = new ArrayList();

        // Each of the six sign-in options is added only when DialogStyler.prefEquals returns true
        // for its key. All six are built with FALSE as their third argument, and the three later
        // entries with TRUE.
        if (DialogStyler.prefEquals(sh, "select_xui", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_sign_in_xtream_codes), R.drawable.square_xui, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_stream", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_sign_in_stalker_portal), R.drawable.square_server, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_playlist", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_load_m3u_playlists), R.drawable.square_playlist, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_device_id", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_sign_in_device_code), R.drawable.square_mac, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_activation_code", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_sign_in_2fa), R.drawable.square_code, Boolean.FALSE));
        }
        if (DialogStyler.prefEquals(sh, "select_single", true, Boolean.TRUE)) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_open_single_url), R.drawable.square_stream, Boolean.FALSE));
        }
        // These two entries are added without any check, so the grid always has at least two
        // tiles.
        selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_download), R.drawable.square_settings, Boolean.TRUE));
        selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_switch_accounts), R.drawable.square_play, Boolean.TRUE));
        // getBoolean returns true when the key is missing, so on a phone or tablet this tile shows
        // unless the flag is stored as false. On a TV it never shows.
        if (Boolean.TRUE.equals(sh.getBoolean("is_local_storage", true)) && !isTV) {
            selectPlayerItems.add(new PlayerMenuItem(getString(R.string.caption_local_storage), R.drawable.square_export, Boolean.TRUE));
        }

        ItemClickCallback callback = new ItemClickCallback(23, this, selectPlayerItems);

        selectPlayerOptionsList.setAdapter(new MultiTypeAdapter2(selectPlayerItems, callback, 3));

        if (isTV) {
            selectPlayerOptionsList.requestFocus();
        }

        // This callback is tied to the activity's lifecycle, so it is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 10));
    }

    /**
     * The back key shows DialogHelper's register prompt instead of finishing, and home calls
     * AppUtils.goHome. Both consume the event, and everything else goes to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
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
