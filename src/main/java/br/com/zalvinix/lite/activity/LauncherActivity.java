/*
 * Splash screen that prepares the app, runs the startup checks and then hands control to the next
 * screen. onCreate fixes landscape mode, picks a background from the saved theme, creates
 * settingsStore, appUpdater and requestManager, and starts AppApiTask with an ActivationCallback
 * when the device is online. It then passes the Android ID and the wlan0 MAC address to
 * AsyncLoader. checkStartupState needs settingsStore, so it can only run after onCreate. It either
 * shows the update dialog, sends the user to DialogActivity through openDialog, or calls
 * startNextScreen, which routes on the saved login type.
 */
package br.com.zalvinix.lite.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.task.AppApiTask;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.theme.ThemeEngine;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import buttons.DialogButtonListener;
import callbacks.ActivationCallback;
import base.BaseActivity;
import config.AppConfig;
import app.database.StreamDatabase;
import app.ui.DialogStyler;
import app.bridge.AsyncLoader;
import app.network.ApiRequestFactory;
import prefs.AppPreferences;
import app.playback.DispatchRunnable;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class LauncherActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * The update-dialog views below stay null until checkStartupState builds the in-app update
     * dialog; the dialog's listeners get this activity and reach the views through these public
     * fields.
     */
    public LinearLayout dialogRoot;
    public LinearLayout progressLayout;
    public LinearLayout actionLayout;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView versionText;
    public ProgressBar loadingBar;
    /**
     * requestManager, appUpdater and settingsStore are created in onCreate, and the startup checks
     * and AppApiTask depend on them.
     */
    public ApiRequestFactory requestManager;
    public StreamDatabase appUpdater;
    public AppPreferences settingsStore;

    /**
     * Routes on the stored login type, and each branch that opens a screen also finishes this
     * activity so the splash does not stay behind it. Any value not matched here, null included,
     * goes to SelectPlayerActivity.
     */
    public final void startNextScreen() {
        String player = settingsStore.getLoginType();

        if ("single_stream".equals(player)) {

            Intent intent = new Intent(this, SingleStreamActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        } else if ("videos".equals(player)) {

            Intent intent = new Intent(this, LocalStorageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        } else if ("playlist".equals(player)) {

            Intent intent = new Intent(this, PlaylistActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        } else if ("one_ui".equals(player) || "stream".equals(player)) {

            // Player selection opens when first_open is compared against TRUE (with true passed as
            // the default) or autologin against FALSE (with false as the default); otherwise the
            // login dialog is shown over this screen without finishing it.
            if (DialogStyler.prefEquals((SharedPreferences) settingsStore.preferences, "first_open", true, Boolean.TRUE) || DialogStyler.prefEquals((SharedPreferences) settingsStore.preferences, "autologin", false, Boolean.FALSE)) {

                Intent intent = new Intent(this, SelectPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                startActivity(intent);
                finish();

            } else {

                // Hides the splash spinner found in onCreate so it does not keep spinning behind
                // the login dialog.
                loadingBar.setVisibility(View.GONE);
                AppUtils.showLoginDialog(this);

            }

        } else {

            Intent intent = new Intent(this, SelectPlayerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "");
            startActivity(intent);
            finish();

        }
    }

    /**
     * Each branch below opens one screen at most, checked in a fixed order: pending update first,
     * then maintenance, developer options, VPN, and finally the normal start. If maintenance and
     * VPN are both flagged, only the maintenance dialog appears.
     */
    public final void checkStartupState() {
        // First-run block: it runs while is_about is still false and then sets it to true, so the
        // theme reset and the auto_start copy happen only once per install data.
        if (DialogStyler.prefEquals((SharedPreferences) settingsStore.preferences, "is_about", false, Boolean.FALSE)) {
            new ThemeEngine(this).setThemeMode(false);
            AppPreferences store = settingsStore;
            boolean autoStart = AppUtils.isAutoStartEnabled(this);
            SharedPreferences.Editor autoStartEditor = (SharedPreferences.Editor) store.editor;
            autoStartEditor.putBoolean("auto_start", autoStart);
            autoStartEditor.apply();
            AppPreferences aboutStore = settingsStore;
            SharedPreferences.Editor aboutEditor = (SharedPreferences.Editor) aboutStore.editor;
            aboutEditor.putBoolean("is_about", true);
            aboutEditor.apply();
        }
        // Boolean.TRUE.equals treats a null update status as "no update"; updateMode 1 turns the
        // update prompt off entirely.
        if (Boolean.TRUE.equals(AppConfig.appUpdateStatus) && AppConfig.updateMode != 1) {

            if (AppConfig.forceInAppUpdate) {

                // In-app update dialog, built here rather than in DialogActivity, so this activity
                // stays open beneath it.
                Dialog dialog = new Dialog(this, R.style._dlg_style);
                // Feature 1 is Window.FEATURE_NO_TITLE; the transparent ColorDrawable(0) lets the
                // layout's own background show.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_update);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                layoutParams2.copyFrom(dialog.getWindow().getAttributes());
                // Gravity 80 is Gravity.BOTTOM, and -1/-2 are MATCH_PARENT/WRAP_CONTENT, so the
                // dialog spans the width at the bottom of the screen.
                layoutParams2.gravity = 80;
                layoutParams2.width = -1;
                layoutParams2.height = -2;
                dialogRoot = dialog.findViewById(R.id.dialog_root_container);
                progressLayout = dialog.findViewById(R.id.progressLayout);
                progressBar = dialog.findViewById(R.id.prog_bar);
                statusText = (TextView) dialog.findViewById(R.id.process_txt);
                actionLayout = (LinearLayout) dialog.findViewById(R.id.btn_layout);
                View primaryButton = (LinearLayout) dialog.findViewById(R.id.positive_button);
                versionText = ((TextView) dialog.findViewById(R.id.updt_version_text));
                statusText.setVisibility(View.GONE);
                // The positive button gets focus and the activated state at the start so D-pad and
                // remote users land on it right away.
                primaryButton.requestFocus();
                primaryButton.setActivated(true);
                primaryButton.setOnFocusChangeListener(new LauncherFocusListener(this, 2));
                primaryButton.setOnClickListener(new ActivityClickListener(this, 9));
                View closeButton = (ImageButton) dialog.findViewById(R.id.neutral_button);
                Log.e("LogDialogUpdate", "" + AppConfig.appUpdateStatusForce);
                // When the update is mandatory the close button is hidden, so the dialog cannot be
                // dismissed with it.
                if (AppConfig.appUpdateStatusForce) {
                    closeButton.setVisibility(View.GONE);
                }
                closeButton.setOnClickListener(new DialogButtonListener(1, this, dialog));
                dialog.setOnKeyListener(new DialogKeyListener(this, dialog, 0));
                ((TextView) dialog.findViewById(R.id.parentaltext)).setVisibility(View.GONE);
                ((TextView) dialog.findViewById(R.id.message_text)).setText(AppConfig.appUpdateDesc);
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams2);

            } else {
                openDialog("upgrade");
            }
        } else {
            if (DialogStyler.prefEquals((SharedPreferences) settingsStore.preferences, "is_maintenance", false, Boolean.TRUE)) {
                openDialog("maintenance");
            } else if (DialogStyler.prefEquals((SharedPreferences) settingsStore.preferences, "is_apk", false, Boolean.TRUE) && Settings.Global.getInt(getContentResolver(), "development_settings_enabled", 0) == 1) {
                openDialog("developer");
            } else if (DialogStyler.prefEquals((SharedPreferences) settingsStore.preferences, "is_vpn", false, Boolean.TRUE)) {
                ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                if (manager != null) {
                    Network network = manager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                        // Transport 4 is NetworkCapabilities.TRANSPORT_VPN; the return skips
                        // startNextScreen. A null manager, network or capabilities falls through
                        // to a normal start.
                        if (capabilities != null && capabilities.hasTransport(4)) {
                            openDialog("vpn");
                            return;
                        }
                    }
                }
                startNextScreen();
            } else {
                startNextScreen();
            }
        }
    }

    /**
     * Opens DialogActivity with the reason in the "from" extra ("upgrade", "maintenance",
     * "developer" or "vpn") and finishes the splash.
     */
    public final void openDialog(String from) {
        Intent intent = new Intent(this, DialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", from);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        if (AppUtils.isAutoStartEnabled(this)) {
            Context appContext = getApplicationContext();
            int defaultValueResId = 0;
            // Auto-start path: reads the saved channel list and the last position (0 if none) from
            // "my_prefs", before any layout is set.
            ArrayList currentData = AppUtils2.loadArrayFromPrefs(appContext);
            Context context2 = getApplicationContext();
            String PLAYER_PREFS = "my_prefs";
            SharedPreferences prefs = context2.getSharedPreferences(PLAYER_PREFS, Context.MODE_PRIVATE);
            int savedPosition = prefs.getInt("position", defaultValueResId);
            if (getApplicationContext().getSharedPreferences(PLAYER_PREFS, Context.MODE_PRIVATE).getBoolean("autoplayer", false)) {
                // With autoplayer on, the shared AppConfig channel list and currentPosition are
                // filled from the saved data.
                AppConfig.setChannels(currentData);
                AppConfig.currentPosition = savedPosition;
                Intent intent = new Intent(this, ExoPlayerLiveActivity.class);
                intent.putExtra("autoload", true);
            }
        }
        setContentView(R.layout.loader_vstream);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        AppUtils2.keepScreenOn(this);
        // A second instance started from the launcher icon while the app's task already exists
        // finishes at once, so no duplicate splash stacks on the running task.
        if (isTaskRoot()) {

        } else if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            finish();
            return;
        }
        settingsStore = new AppPreferences(this, 3);
        appUpdater = new StreamDatabase(this);
        HashMap<String, Object> simAnswers = new HashMap();
        String MULTIDEX_JS_PREFS = "androidx.multidex_js_helper";
        SharedPreferences.Editor multiDexEditor = getApplicationContext().getSharedPreferences(MULTIDEX_JS_PREFS, Context.MODE_PRIVATE).edit();
        requestManager = new ApiRequestFactory(this);
        // is_theme values 2 and 3 pick fixed backgrounds; any other value defers to ThemeEngine's
        // page, where 0 and any value outside 0–3 both use the vip drawable.
        int theme = ((SharedPreferences) settingsStore.preferences).getInt("is_theme", 0);
        if (theme == 2) {
            findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.unknown);
        } else if (theme == 3) {
            findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.serv);
        } else {
            int num = new ThemeEngine(this).getThemePage();
            if (num == 0) {
                findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.vip);
            } else if (num == 1) {
                findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.face);
            } else if (num == 2) {
                findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.starts);
            } else if (num == 3) {
                findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.bonds);
            } else {
                findViewById(R.id.rootLayout).setBackgroundResource(R.drawable.vip);
            }
        }
        // Spinner that startNextScreen hides before showing the login dialog.
        loadingBar = findViewById(R.id.loading);
        if (AppUtils2.isInternetConnected(this)) {
            new AppApiTask(new ActivationCallback(25, this), appUpdater, requestManager, settingsStore).execute();
        } else {
            String string = getString(R.string.error_1);
            String string2 = getString(2131951773);
            // The offline error is posted only while the activity is not finishing, so no dialog
            // is shown for a closing window.
            if (!isFinishing()) {
                runOnUiThread(new DispatchRunnable(this, string, string2, 8));
            }
        }
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        // Stays empty when wlan0 is missing, has no hardware address, or enumeration throws.
        String macAddress = "";
        findMac:
        {
            try {
                Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = (NetworkInterface) it.next();
                    // Only the interface named wlan0 is used; the first match ends the search
                    // through the labelled break, which also skips the "not found" log.
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] macBytes = networkInterface.getHardwareAddress();
                        if (macBytes == null) {
                            Log.e("MAC", "MAC Address não encontrado (null)");
                        } else {
                            StringBuilder macBuilder = new StringBuilder();
                            int length = macBytes.length;
                            for (int i = 0; i < length; i++) {
                                // %02X gives each byte two uppercase hex digits; a negative byte
                                // prints as its unsigned value, so 0xAB prints "AB". For example,
                                // bytes 02, AB, 3C give "02:AB:3C:", and the trailing colon is
                                // then removed.
                                macBuilder.append(String.format("%02X:", macBytes[i]));
                            }
                            if (macBuilder.length() > 0) {
                                macBuilder.deleteCharAt(macBuilder.length() - 1);
                            }
                            macAddress = macBuilder.toString();
                            Log.e("MAC", "MAC Address: " + macAddress);
                        }
                        break findMac;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MAC", "Erro ao obter o MAC Address", e);
            }
            // Reached when no wlan0 interface exists and also after an exception, because both
            // paths leave the block without the labelled break.
            Log.d("MAC", "Interface wlan0 não encontrada");
        }
        AsyncLoader loader = new AsyncLoader();
        loader.owner = this;
        // Sends the ID and MAC together to the background loader, which receives this activity as
        // its owner.
        loader.execute(new String[] {androidId, macAddress});
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the splash at once instead of going through the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
