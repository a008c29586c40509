/*
 * Shows a full-screen notice dialog chosen by the "from" intent extra, or routes the user on
 * according to the saved login type. For "maintenance", "developer", "upgrade" and "vpn", onCreate
 * builds a fresh Dialog from custom_dialog_1 and stores it in the static
 * DialogHelper.currentDialog. It sets that mode's image, title, message and button labels,
 * attaches click listeners tagged with small per-button codes, and shows it full-width. Any other
 * value runs routeByLoginType, which reads login_type and related flags from a private
 * SharedPreferences file. It then posts a DialogActionRunnable after a two-second delay or goes
 * straight home.
 */
package br.com.zalvinix.lite.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;
import config.AppConfig;
import app.delegate.CompositeDelegate;

import app.dialog.DialogClickListener;
import app.dialog.DialogHelper;
import app.dialog.DialogHostClickListener;

import app.ui.DialogStyler;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.Objects;

public class DialogActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_dialog);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        int themeRes = AppUtils.getBackgroundResource(this);
        findViewById(R.id.backDrop).setBackgroundResource(themeRes);

        // The "from" extra is required; when it is absent, requireNonNull throws a
        // NullPointerException before any dialog is built. An empty string falls through to the
        // default routing.
        String mode = getIntent().getStringExtra("from");
        Objects.requireNonNull(mode);
        View dialog;
        switch (mode) {
            case "maintenance":
                // Each case leaves when the activity is already finishing, so that no dialog
                // window is attached to an activity that is going away.
                if (isFinishing()) return;

                // The static reference is simply cleared and replaced. Any earlier dialog object
                // is not dismissed here, so one shared slot always points at the newest dialog.
                if (DialogHelper.currentDialog != null) {
                    DialogHelper.currentDialog = null;
                }

                DialogHelper.currentDialog = new Dialog(this);
                // The title feature must be requested before setContentView; requesting it later
                // throws on Android.
                DialogHelper.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogHelper.currentDialog.setContentView(R.layout.custom_dialog_1);

                ((ImageView) DialogHelper.currentDialog.findViewById(R.id.top_image)).setImageResource(R.drawable.maintence_2);
                ((TextView) DialogHelper.currentDialog.findViewById(R.id.dialog_title)).setText(R.string.maintence_title);
                ((TextView) DialogHelper.currentDialog.findViewById(R.id.dialog_message)).setText(R.string.maintence_msg);

                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_exit);
                dialog.setVisibility(View.VISIBLE);
                ((TextView) dialog).setText(R.string.maintence_exit);

                // In this layout dialog_update is the primary action and dialog_ignore the
                // secondary one. Each gets a DialogClickListener with its own code, and the codes
                // differ per mode (5 and 6 here, 0 and 1 for developer, 2 and 3 for vpn).
                DialogHelper.currentDialog.findViewById(R.id.dialog_update).setOnClickListener(new DialogClickListener(this, 5));

                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_ignore);
                ((TextView) dialog).setText(R.string.ok);
                dialog.setOnClickListener(new DialogClickListener(this, 6));
                // 8 is View.GONE. The third button and its separator are hidden, so only two
                // actions remain.
                DialogHelper.currentDialog.findViewById(R.id.dialog_cut).setVisibility(8);
                DialogHelper.currentDialog.findViewById(R.id.dialog_separator).setVisibility(8);

                // The transparent window background lets the layout's own shape show. The
                // animation style is set on the window attributes before show() so it applies to
                // the entrance.
                DialogStyler.applyBackground(DialogHelper.currentDialog, android.R.color.transparent);
                DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                DialogHelper.currentDialog.show();

                // The size is set after show() so the dialog fills the screen width while keeping
                // its content height. getWindow() is null-checked here, but the earlier
                // windowAnimations line dereferences it directly.
                Window window = DialogHelper.currentDialog.getWindow();
                if (window != null) {
                    AppUtils2.hideBars(window);

                    window.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;

            case "developer":
                if (isFinishing()) return;

                if (DialogHelper.currentDialog != null) {
                    DialogHelper.currentDialog = null;
                }

                DialogHelper.currentDialog = new Dialog(this);
                DialogHelper.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogHelper.currentDialog.setContentView(R.layout.custom_dialog_1);

                ((ImageView) DialogHelper.currentDialog.findViewById(R.id.top_image)).setImageResource(R.drawable.maintence_2);
                ((TextView) DialogHelper.currentDialog.findViewById(R.id.dialog_title)).setText(R.string.report_developer);
                ((TextView) DialogHelper.currentDialog.findViewById(R.id.dialog_message)).setText(R.string.report_developer_msg);

                // The developer variant uses the same layout and steps as maintenance and differs
                // only in text and listener codes.
                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_exit);
                dialog.setVisibility(View.VISIBLE);
                ((TextView) dialog).setText(R.string.report_developer);

                DialogHelper.currentDialog.findViewById(R.id.dialog_update).setOnClickListener(new DialogClickListener(this, 0));

                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_ignore);
                ((TextView) dialog).setText(R.string.dialog_info_button_text);
                dialog.setOnClickListener(new DialogClickListener(this, 1));
                DialogHelper.currentDialog.findViewById(R.id.dialog_cut).setVisibility(8);
                DialogHelper.currentDialog.findViewById(R.id.dialog_separator).setVisibility(8);

                DialogStyler.applyBackground(DialogHelper.currentDialog, android.R.color.transparent);
                DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                DialogHelper.currentDialog.show();

                window = DialogHelper.currentDialog.getWindow();
                if (window != null) {
                    AppUtils2.hideBars(window);

                    window.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;

            case "upgrade":
                // The callback is made before the finishing check. Both host listeners and the key
                // listener share it, so one object handles every upgrade action.
                ActivityCallback callback = new ActivityCallback(this, 1);
                if (isFinishing()) return;

                if (DialogHelper.currentDialog != null) {
                    DialogHelper.currentDialog = null;
                }

                DialogHelper.currentDialog = new Dialog(this);
                DialogHelper.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogHelper.currentDialog.setContentView(R.layout.custom_dialog_1);

                ((ImageView) DialogHelper.currentDialog.findViewById(R.id.top_image)).setImageResource(R.drawable.maintence_2);
                ((TextView) DialogHelper.currentDialog.findViewById(R.id.dialog_title)).setText(R.string.check_update);
                ((TextView) DialogHelper.currentDialog.findViewById(R.id.dialog_message)).setText(R.string.check_update_msg);

                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_exit);
                dialog.setVisibility(View.VISIBLE);
                ((TextView) dialog).setText(R.string.check_update);

                // Paid builds hide the update button but still attach its listener. The listener
                // is simply never reachable while the view is gone.
                if (AppConfig.isPaid) {
                    DialogHelper.currentDialog.findViewById(R.id.dialog_update).setVisibility(View.GONE);
                }

                DialogHelper.currentDialog.findViewById(R.id.dialog_update).setOnClickListener(new DialogHostClickListener(callback, 0));

                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_ignore);
                ((TextView) dialog).setText(R.string.ok);
                dialog.setOnClickListener(new DialogHostClickListener(callback, 1));

                // The OK button is shown only for non-paid builds. In paid builds the "ignore"
                // button (dialog_cut) is the only visible action, because this case does not hide
                // it or its separator.
                if (!AppConfig.isPaid) {
                    dialog.setVisibility(View.VISIBLE);
                } else {
                    dialog.setVisibility(View.GONE);
                }

                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_cut);
                ((TextView) dialog).setText(R.string.ignore);
                dialog.setOnClickListener(new DialogClickListener(this, 4));

                // Only the upgrade dialog gets a key listener, so its hardware-key handling goes
                // through the shared callback, while the other modes keep the default dialog key
                // behaviour.
                DialogHelper.currentDialog.setOnKeyListener(new DialogKeyListener(this, callback, 1));

                DialogStyler.applyBackground(DialogHelper.currentDialog, android.R.color.transparent);
                DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                DialogHelper.currentDialog.show();

                window = DialogHelper.currentDialog.getWindow();
                if (window != null) {
                    AppUtils2.hideBars(window);

                    window.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;

            case "vpn":
                // The VPN variant repeats the maintenance structure with listener codes 2 and 3
                // and hides the third button and its separator.
                if (isFinishing()) return;

                if (DialogHelper.currentDialog != null) {
                    DialogHelper.currentDialog = null;
                }

                DialogHelper.currentDialog = new Dialog(this);
                DialogHelper.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogHelper.currentDialog.setContentView(R.layout.custom_dialog_1);

                ((ImageView) DialogHelper.currentDialog.findViewById(R.id.top_image)).setImageResource(R.drawable.maintence_2);
                ((TextView) DialogHelper.currentDialog.findViewById(R.id.dialog_title)).setText(R.string.vpn_detection);
                ((TextView) DialogHelper.currentDialog.findViewById(R.id.dialog_message)).setText(R.string.vpn_msg);

                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_exit);
                dialog.setVisibility(View.VISIBLE);
                ((TextView) dialog).setText(R.string.vpn_detection);
                DialogHelper.currentDialog.findViewById(R.id.dialog_update).setOnClickListener(new DialogClickListener(this, 2));

                dialog = DialogHelper.currentDialog.findViewById(R.id.dialog_ignore);
                ((TextView) dialog).setText(R.string.ok);
                dialog.setOnClickListener(new DialogClickListener(this, 3));
                TextView cutButton = DialogHelper.currentDialog.findViewById(R.id.dialog_cut);
                cutButton.setVisibility(View.GONE);
                DialogHelper.currentDialog.findViewById(R.id.dialog_separator).setVisibility(View.GONE);

                DialogStyler.applyBackground(DialogHelper.currentDialog, android.R.color.transparent);
                DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                DialogHelper.currentDialog.show();

                window = DialogHelper.currentDialog.getWindow();
                if (window != null) {
                    AppUtils2.hideBars(window);

                    window.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;

            // Any unrecognised mode, including an empty string, is treated as a normal launch and
            // routed by login type.
            default:
                routeByLoginType();
                break;
        }
    }

    /**
     * Static helper that opens SelectPlayerActivity with an empty "from" extra. CLEAR_TOP removes
     * the activities above an existing instance, and finishing the caller keeps this dialog screen
     * off the back stack.
     */
    public static void startSelectPlayer(DialogActivity activity) {
        Intent intent = new Intent(activity, SelectPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity at once, leaving no dialog screen behind; other keys keep the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides where to go based on the stored login_type, whose default is "none". Worked cases:
     * "single_stream" posts action 0 after 2 s. "stream" or "one_ui" with first_open matching true
     * posts action 1. The same types with autologin matching false also post action 1. The same
     * types with autologin otherwise go home at once. Any other value posts action 1.
     */
    public final void routeByLoginType() {
        new CompositeDelegate((Context) this);
        SharedPreferences pref =
                getSharedPreferences("androidx.multidex_sp_helper", Context.MODE_PRIVATE);
        pref.edit();

        // login_type is read again in each condition rather than once. All reads go to the same
        // preference file, so they return the same value within this call.
        if (pref.getString("login_type", "none").equals("single_stream")) {
            (new Handler(Looper.getMainLooper())).postDelayed(
                    new DialogActionRunnable(this, 0),
                    2000L);
        } else if (pref.getString("login_type", "none").equals("one_ui")
                || pref.getString("login_type", "none").equals("stream")) {
            // first_open is checked before autologin, so on a first open action 1 is posted
            // whatever the autologin setting.
            if (DialogStyler.prefEquals(pref, "first_open", true, Boolean.TRUE)) {
                (new Handler(Looper.getMainLooper())).postDelayed(
                        new DialogActionRunnable(this, 1),
                        2000L);
                return;
            }

            if (DialogStyler.prefEquals(pref, "autologin", false, Boolean.FALSE)) {
                (new Handler(Looper.getMainLooper())).postDelayed(
                        new DialogActionRunnable(this, 1),
                        2000L);
            } else {
                // This is the only branch that does not wait two seconds; it leaves through
                // AppUtils.goHome at once.
                AppUtils.goHome(this);
            }
        } else {
            (new Handler(Looper.getMainLooper())).postDelayed(
                    new DialogActionRunnable(this, 1),
                    2000L);
        }
    }
}
