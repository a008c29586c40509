/*
 * Builds and shows the app's modal dialogs. Each show method inflates a layout into a new
 * title-less Dialog and wires its buttons to small listener objects that carry a numeric code or a
 * caller callback. It then applies a transparent background and the MainDialogAnimation style,
 * shows the dialog, and passes the window to AppUtils2.hideBars before setting full width and
 * wrap-content height. Every show method except showLoadingDialog keeps its dialog in the static
 * currentDialog, which dismissCurrent closes. The choice, message, register, purchase and rating
 * dialogs pick a TV layout with focus placed on a button, or a touch layout with a back button.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RadioListAdapter;

import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.DispatchClickListener;
import br.com.zalvinix.lite.theme.ImageHelperView;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import callbacks.IndexedCallback;

import config.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.components.DialogClickListener;

import callbacks.ActivationCallback;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import prefs.AppPreferences;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.iptv.IptvStore;

import app.ui.DialogStyler;

import dialog.OrderCallback;

import java.util.ArrayList;

public abstract class DialogHelper {

    /**
     * Shared by every show method except showLoadingDialog. Each show drops the old reference
     * without dismissing that dialog, so dismissCurrent only reaches the most recently created
     * one.
     */
    public static Dialog currentDialog;

    /**
     * Does nothing when no dialog has been created yet or the current one is already hidden, so
     * repeated calls are harmless.
     */
    public static void dismissCurrent() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }


    /**
     * Shows the text-entry dialog only when AppPreferences slot 3 already holds a saved value. The
     * register button's DialogClickListener receives the text field, the preferences, the listener
     * and the type, so handling of the entered text happens there.
     */
    public static void showListPicker(Context context, int type, DataListener listener) {
        if (context == null) return;
        if (currentDialog != null) currentDialog = null;
        AppPreferences clientPreferences = new AppPreferences(context, 3);
        // With an empty saved value no dialog is built and the caller continues at once through
        // onContinue. currentDialog stays null from the line above.
        if (clientPreferences.getSavedValue().isEmpty()) {
            listener.onContinue();
            return;
        }
        currentDialog = new Dialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
        // the window rejects the request.
        currentDialog.requestWindowFeature(1);
        currentDialog.setContentView(R.layout.dialog_purchase);
        currentDialog.findViewById(R.id.btn_cancel).setOnClickListener(new SettingsClickListener(9));
        currentDialog.findViewById(R.id.btn_purchase).setOnClickListener(new SettingsClickListener(10));
        EditText editText = (EditText) currentDialog.findViewById(R.id.edtRef);
        currentDialog.findViewById(R.id.btn_register).setOnClickListener(new DialogClickListener(editText, context, clientPreferences, listener, type));
        // The transparent window background leaves only the layout's own drawing visible. The
        // animation style is written into the window attributes before show() so the opening
        // transition uses it.
        DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
        currentDialog.show();
        Window window = currentDialog.getWindow();
        // Bar hiding and the layout (-1, -2), which is match-parent width and wrap-content height,
        // are applied once the dialog is showing.
        AppUtils2.hideBars(window);
        window.setLayout(-1, -2);
    }


    /**
     * Shows a menu that cannot be cancelled, and shows nothing while the activity is finishing.
     * The five buttons, from reload-info to exit, call the activation callback through
     * NavigateClickListener modes 0 to 4 in that order. Key presses go to BackKeyListener with the
     * same callback, so back cannot close the dialog by itself.
     */
    public static void showMenuDialog(Activity activity, ActivationCallback activationCallback) {
        if (!activity.isFinishing()) {
            if (currentDialog != null) currentDialog = null;
            currentDialog = new Dialog(activity);
            currentDialog.requestWindowFeature(1);
            currentDialog.setContentView(R.layout.dialog_default_left_menu);
            currentDialog.setCancelable(false);
            currentDialog.findViewById(R.id.btn_reload_info).setOnClickListener(new NavigateClickListener(activationCallback, 0));
            currentDialog.findViewById(R.id.btn_reload_icons).setOnClickListener(new NavigateClickListener(activationCallback, 1));
            currentDialog.findViewById(R.id.btn_playlist_options).setOnClickListener(new NavigateClickListener(activationCallback, 2));
            currentDialog.findViewById(R.id.btn_remove_client).setOnClickListener(new NavigateClickListener(activationCallback, 3));
            currentDialog.findViewById(R.id.btn_sair).setOnClickListener(new NavigateClickListener(activationCallback, 4));
            currentDialog.setOnKeyListener(new BackKeyListener(activationCallback));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
            Window window = currentDialog.getWindow();
            if (window != null) {
                AppUtils2.hideBars(window);
                window.setLayout(-1, -2);
            }
        }
    }


    /**
     * Ascending flag loaded by showOrderDialog to pick the checked radio button. It is static, so
     * it keeps the last loaded value after the dialog closes, and each showOrderDialog call resets
     * it to false first.
     */
    public static Boolean orderChoice = false;

    /**
     * Shows the ordering dialog. The radio group starts from the stored flag for the given
     * category. The save and apply buttons go to OrderClickListener modes 0 and 1, each holding
     * the same type, store and callback.
     */
    public static void showOrderDialog(Context context, int type, OrderCallback callback) {
        if (context == null) return;
        if (currentDialog != null) currentDialog = null;
        IptvStore store = new IptvStore(context, 5);
        currentDialog = new Dialog(context);
        currentDialog.requestWindowFeature(1);
        currentDialog.setContentView(R.layout.dialog_order);
        currentDialog.findViewById(R.id.btn_order_cancel).setOnClickListener(new SettingsClickListener(6));
        orderChoice = false;
        // Types 1, 2 and 3 read live_order, movie_order and series_order from IptvStore slot 5.
        // Any other type keeps orderChoice false, so radioDesc ends up checked. Example: type 2
        // with movie_order true checks radioAsc.
        if (Boolean.TRUE.equals(type == 1)) {
            orderChoice = store.getBooleanPref("live_order");
        } else if (Boolean.TRUE.equals(type == 2)) {
            orderChoice = store.getBooleanPref("movie_order");
        } else if (Boolean.TRUE.equals(type == 3)) {
            orderChoice = store.getBooleanPref("series_order");
        }
        RadioGroup radioGroup = (RadioGroup) currentDialog.findViewById(R.id.radio_plot);
        // Boolean.TRUE.equals is false for both false and null, so any value other than true
        // checks radioDesc.
        if (Boolean.TRUE.equals(orderChoice)) {
            radioGroup.check(R.id.radioAsc);
        } else {
            radioGroup.check(R.id.radioDesc);
        }
        currentDialog.findViewById(R.id.radioAsc).setOnClickListener(new SettingsClickListener(7));
        currentDialog.findViewById(R.id.radioDesc).setOnClickListener(new SettingsClickListener(8));
        currentDialog.findViewById(R.id.btn_order_save).setOnClickListener(new OrderClickListener(type, store, callback, 0));
        currentDialog.findViewById(R.id.btn_order_apply).setOnClickListener(new OrderClickListener(type, store, callback, 1));
        DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
        currentDialog.show();
        Window window = currentDialog.getWindow();
        AppUtils2.hideBars(window);
        window.setLayout(-1, -2);
    }


    /**
     * Shows the items in a two-column grid under the given title. RadioListAdapter starts with
     * selectedPosition marked. The select text hands both the adapter and indexSelectListener to
     * DispatchClickListener code 21, and the two cancel controls use SettingsClickListener codes 1
     * and 2.
     */
    public static void showGridDialog(Context context, ArrayList arrayList, int selectedPosition, String title, IndexSelectListener indexSelectListener) {
        if (context == null) return;
        if (currentDialog != null) currentDialog = null;
        currentDialog = new Dialog(context);
        currentDialog.requestWindowFeature(1);
        currentDialog.setContentView(R.layout.dialog_rv_grid);
        ((TextView) currentDialog.findViewById(R.id.txt_title_grid)).setText(title);
        RecyclerView recyclerView = (RecyclerView) currentDialog.findViewById(R.id.rv_grid);
        // The constructor already sets two columns; setSpanCount(2) sets the same count again.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RadioListAdapter radioListAdapter = new RadioListAdapter(context, arrayList, selectedPosition);
        recyclerView.setAdapter(radioListAdapter);
        currentDialog.findViewById(R.id.txt_select_grid).setOnClickListener(new DispatchClickListener(21, indexSelectListener, radioListAdapter));
        currentDialog.findViewById(R.id.btn_grid_cancel).setOnClickListener(new SettingsClickListener(1));
        currentDialog.findViewById(R.id.txt_cancel_grid).setOnClickListener(new SettingsClickListener(2));
        DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
        currentDialog.show();
        Window window = currentDialog.getWindow();
        if (window != null) {
            AppUtils2.hideBars(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Shows the poster only when the activity exists, is not finishing, and both
     * AppConfig.popupAdsImage and popupAdsRedirectUrl are non-empty. The details button goes to
     * ActivityClickListener mode 1 with this activity.
     */
    public static void showPosterDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (currentDialog != null) currentDialog = null;
        // This check runs after currentDialog is cleared, so returning here still leaves
        // currentDialog null.
        if (AppConfig.popupAdsImage.isEmpty() || AppConfig.popupAdsRedirectUrl.isEmpty()) return;
        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(1);
        currentDialog.setContentView(R.layout.dialog_poster);
        ImageHelperView imageHelperView = (ImageHelperView) currentDialog.findViewById(R.id.img_poster_dialog);
        ProgressBar progressBar = (ProgressBar) currentDialog.findViewById(R.id.progress_poster);
        currentDialog.findViewById(R.id.btn_access_details).setOnClickListener(new ActivityClickListener(activity, 1));
        // Spaces in the image address are encoded before Picasso loads it, so "a b.jpg" becomes
        // "a%20b.jpg". The same default drawable serves as placeholder and error image, and
        // IndexedCallback code 6 receives the progress bar for the load outcome.
        RequestCreator builder = Picasso.get().load(AppConfig.popupAdsImage.replace(" ", "%20"));
        builder.placeholder(R.drawable.default_poster_background);
        builder.error(R.drawable.default_poster_background);
        builder.into(imageHelperView, new IndexedCallback(6, progressBar));
        currentDialog.findViewById(R.id.btn_dismiss_poster).setOnClickListener(new SettingsClickListener(0));
        // On a TV device focus starts on the dismiss button, so a remote can close the poster
        // without moving focus first.
        if (AppUtils.isTvDevice(activity)) {
            currentDialog.findViewById(R.id.btn_dismiss_poster).requestFocus();
        }
        DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
        currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
        currentDialog.show();
        Window window = currentDialog.getWindow();
        if (window != null) {
            AppUtils2.hideBars(window);
            window.setLayout(-1, -2);
        }
    }


    /**
     * Shows the expiry notice with the error icon and txt_expiration_expired. The reload button
     * calls ReloadClickListener with choiceCallback, mode 0 on TV and mode 1 on touch devices. The
     * remaining buttons get SettingsClickListener codes 22 on TV and 23 to 24 on touch.
     */
    public static void showChoiceDialog(Context context, ChoiceCallback choiceCallback) {
        if (context == null) return;
        boolean isTv = AppUtils.isTvDevice(context);
        if (currentDialog != null) currentDialog = null;
        currentDialog = new Dialog(context);
        currentDialog.requestWindowFeature(1);
        // The TV layout has a single message line and no back button. After show(), focus is
        // placed on the selection button as the starting point for the remote.
        if (isTv) {
            currentDialog.setContentView(R.layout.dialog_choice_sub);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.error);
            ((TextView) currentDialog.findViewById(R.id.dialog_message_single)).setText(R.string.txt_expiration_expired);
            TextView txt_btn_reload = (TextView) currentDialog.findViewById(R.id.txt_btn_reload);
            txt_btn_reload.setText(R.string.txt_btn_reload);
            txt_btn_reload.setOnClickListener(new ReloadClickListener(choiceCallback, 0));
            TextView txt_btn_selection = (TextView) currentDialog.findViewById(R.id.txt_btn_selection);
            txt_btn_selection.setText(R.string.txt_btn_selection);
            txt_btn_selection.setOnClickListener(new SettingsClickListener(22));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
            currentDialog.findViewById(R.id.txt_btn_selection).requestFocus();
        } else {
            // The touch layout adds a title, reusing the reload string, and a back button.
            currentDialog.setContentView(R.layout.dialog_choice);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.error);
            ((TextView) currentDialog.findViewById(R.id.dialog_title)).setText(R.string.txt_btn_reload);
            ((TextView) currentDialog.findViewById(R.id.dialog_message)).setText(R.string.txt_expiration_expired);
            currentDialog.findViewById(R.id.btn_back_dialog).setOnClickListener(new SettingsClickListener(23));
            TextView txt_btn_selection_mobile = (TextView) currentDialog.findViewById(R.id.txt_btn_selection_mobile);
            txt_btn_selection_mobile.setText(R.string.txt_btn_selection);
            txt_btn_selection_mobile.setOnClickListener(new SettingsClickListener(24));
            TextView txt_btn_reload_mobile = (TextView) currentDialog.findViewById(R.id.txt_btn_reload_mobile);
            txt_btn_reload_mobile.setText(R.string.txt_btn_reload);
            txt_btn_reload_mobile.setOnClickListener(new ReloadClickListener(choiceCallback, 1));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            AppUtils2.hideBars(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Shows the incompatibility alert. The button relabelled close passes value and cancelCallback
     * to RefreshClickListener, mode 0 on TV and mode 1 on touch. The info and back buttons use
     * SettingsClickListener codes 11 to 13.
     */
    public static void showMessageDialog(Activity activity, String value, CancelCallback cancelCallback) {
        if (activity == null || activity.isFinishing()) return;
        boolean isTv = AppUtils.isTvDevice(activity);
        if (currentDialog != null) currentDialog = null;
        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(1);
        if (isTv) {
            currentDialog.setContentView(R.layout.dialog_choice_sub);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.alert);
            ((TextView) currentDialog.findViewById(R.id.dialog_message_single)).setText(R.string.txt_app_incompatible);
            TextView txt_btn_reload = (TextView) currentDialog.findViewById(R.id.txt_btn_reload);
            // The id still names the reload slot of the shared layout, but its text is replaced
            // with the close label; the id only locates the view.
            txt_btn_reload.setText(R.string.txt_flag_close);
            txt_btn_reload.setOnClickListener(new RefreshClickListener(cancelCallback, value, 0));
            TextView txt_btn_selection = (TextView) currentDialog.findViewById(R.id.txt_btn_selection);
            txt_btn_selection.setText(R.string.txt_info);
            txt_btn_selection.setOnClickListener(new SettingsClickListener(11));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
            currentDialog.findViewById(R.id.txt_btn_selection).requestFocus();
        } else {
            currentDialog.setContentView(R.layout.dialog_choice);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.alert);
            ((TextView) currentDialog.findViewById(R.id.dialog_title)).setText(R.string.dialog_alert);
            ((TextView) currentDialog.findViewById(R.id.dialog_message)).setText(R.string.txt_app_incompatible);
            currentDialog.findViewById(R.id.btn_back_dialog).setOnClickListener(new SettingsClickListener(12));
            TextView txt_btn_selection_mobile = (TextView) currentDialog.findViewById(R.id.txt_btn_selection_mobile);
            txt_btn_selection_mobile.setText(R.string.txt_info);
            txt_btn_selection_mobile.setOnClickListener(new SettingsClickListener(13));
            TextView txt_btn_reload_mobile = (TextView) currentDialog.findViewById(R.id.txt_btn_reload_mobile);
            txt_btn_reload_mobile.setText(R.string.txt_flag_close);
            txt_btn_reload_mobile.setOnClickListener(new RefreshClickListener(cancelCallback, value, 1));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            AppUtils2.hideBars(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * The TV branch sets no icon or text, so it shows whatever dialog_choice_sub defines. Only the
     * touch branch fills in the account icon, title and message. The action button uses
     * ActivityClickListener mode 2 on TV and mode 0 on touch, and the other buttons use codes 25
     * to 27.
     */
    public static void showRegisterPrompt(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (currentDialog != null) currentDialog = null;
        boolean isTv = AppUtils.isTvDevice(activity);
        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(1);
        if (isTv) {
            currentDialog.setContentView(R.layout.dialog_choice_sub);
            currentDialog.findViewById(R.id.txt_btn_selection).setOnClickListener(new SettingsClickListener(25));
            currentDialog.findViewById(R.id.txt_btn_reload).setOnClickListener(new ActivityClickListener(activity, 2));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
            currentDialog.findViewById(R.id.txt_btn_selection).requestFocus();
        } else {
            currentDialog.setContentView(R.layout.dialog_choice);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.account_circle);
            ((TextView) currentDialog.findViewById(R.id.dialog_title)).setText(R.string.txt_proceed_user_client_login_success);
            ((TextView) currentDialog.findViewById(R.id.dialog_message)).setText(R.string.txt_app_register);
            currentDialog.findViewById(R.id.btn_back_dialog).setOnClickListener(new SettingsClickListener(26));
            currentDialog.findViewById(R.id.txt_btn_selection_mobile).setOnClickListener(new SettingsClickListener(27));
            currentDialog.findViewById(R.id.txt_btn_reload_mobile).setOnClickListener(new ActivityClickListener(activity, 0));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            AppUtils2.hideBars(window);
            window.setLayout(-1, -2);
        }
    }

    /**
     * Shows the purchase notice with the store icon. Neither null nor a finishing activity is
     * checked here, so callers must pass a live activity. Close goes to CloseClickListener with
     * activityCallback, mode 0 on TV and mode 1 on touch, and the info and back buttons use codes
     * 14 to 16.
     */
    public static void showPurchaseDialog(AppCompatActivity activity, ActivityCallback activityCallback) {
        if (currentDialog != null) currentDialog = null;
        boolean isTv = AppUtils.isTvDevice(activity);
        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(1);
        if (isTv) {
            currentDialog.setContentView(R.layout.dialog_choice_sub);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.store);
            ((TextView) currentDialog.findViewById(R.id.dialog_message_single)).setText(R.string.txt_msg_without_plot);
            TextView txt_btn_reload = (TextView) currentDialog.findViewById(R.id.txt_btn_reload);
            txt_btn_reload.setText(R.string.txt_flag_close);
            txt_btn_reload.setOnClickListener(new CloseClickListener(activityCallback, 0));
            TextView txt_btn_selection = (TextView) currentDialog.findViewById(R.id.txt_btn_selection);
            txt_btn_selection.setText(R.string.txt_info);
            txt_btn_selection.setOnClickListener(new SettingsClickListener(14));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
            currentDialog.findViewById(R.id.txt_btn_selection).requestFocus();
        } else {
            currentDialog.setContentView(R.layout.dialog_choice);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.store);
            ((TextView) currentDialog.findViewById(R.id.dialog_title)).setText(R.string.txt_msg_purchase);
            ((TextView) currentDialog.findViewById(R.id.dialog_message)).setText(R.string.txt_msg_without_plot);
            currentDialog.findViewById(R.id.btn_back_dialog).setOnClickListener(new SettingsClickListener(15));
            TextView txt_btn_selection_mobile = (TextView) currentDialog.findViewById(R.id.txt_btn_selection_mobile);
            txt_btn_selection_mobile.setText(R.string.txt_info);
            txt_btn_selection_mobile.setOnClickListener(new SettingsClickListener(16));
            TextView txt_btn_reload_mobile = (TextView) currentDialog.findViewById(R.id.txt_btn_reload_mobile);
            txt_btn_reload_mobile.setText(R.string.txt_flag_close);
            txt_btn_reload_mobile.setOnClickListener(new CloseClickListener(activityCallback, 1));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            AppUtils2.hideBars(window);
            window.setLayout(-1, -2);
        }
    }


    /**
     * Shows a full-screen progress dialog that cannot be cancelled and is never stored in
     * currentDialog, so dismissCurrent cannot close it. Both buttons get DialogButtonClickListener
     * objects holding this dialog. Because context and dialog are passed in opposite order, each
     * button uses a different constructor.
     */
    public static void showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(false);
        // ColorDrawable(0) is fully transparent, so only the progress layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The attributes are copied from the window and changed to bottom gravity (80) with width
        // and height -1, which is match parent. They are written back only after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = 80;
        layoutParams.width = -1;
        layoutParams.height = -1;
        // Focus is requested on the app-name text, which also gets a click listener below.
        dialog.findViewById(R.id.txt_appname_progress_dialog).requestFocus();
        dialog.findViewById(R.id.txt_appname_progress_dialog).setOnClickListener(new DialogButtonClickListener(context, dialog));
        dialog.findViewById(R.id.btn_close_dialog).setOnClickListener(new DialogButtonClickListener(dialog, context));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows the rating notice with the account icon and dialog_txt_rating; the touch layout titles
     * it with txt_network. Close goes to ActionClickListener with actionCallback, mode 0 on TV and
     * mode 1 on touch, and the info and back buttons use SettingsClickListener codes 3 to 5.
     */
    public static void showRatingDialog(Activity activity, ActionCallback actionCallback) {
        if (activity == null || activity.isFinishing()) return;
        boolean isTv = AppUtils.isTvDevice(activity);
        if (currentDialog != null) currentDialog = null;
        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(1);
        if (isTv) {
            currentDialog.setContentView(R.layout.dialog_choice_sub);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.account_circle);
            ((TextView) currentDialog.findViewById(R.id.dialog_message_single)).setText(R.string.dialog_txt_rating);
            TextView txt_btn_reload = (TextView) currentDialog.findViewById(R.id.txt_btn_reload);
            txt_btn_reload.setText(R.string.txt_flag_close);
            txt_btn_reload.setOnClickListener(new ActionClickListener(actionCallback, 0));
            TextView txt_btn_selection = (TextView) currentDialog.findViewById(R.id.txt_btn_selection);
            txt_btn_selection.setText(R.string.txt_info);
            txt_btn_selection.setOnClickListener(new SettingsClickListener(3));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
            currentDialog.findViewById(R.id.txt_btn_selection).requestFocus();
        } else {
            currentDialog.setContentView(R.layout.dialog_choice);
            ((ImageView) currentDialog.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.account_circle);
            ((TextView) currentDialog.findViewById(R.id.dialog_title)).setText(R.string.txt_network);
            ((TextView) currentDialog.findViewById(R.id.dialog_message)).setText(R.string.dialog_txt_rating);
            currentDialog.findViewById(R.id.btn_back_dialog).setOnClickListener(new SettingsClickListener(4));
            TextView txt_btn_selection_mobile = (TextView) currentDialog.findViewById(R.id.txt_btn_selection_mobile);
            txt_btn_selection_mobile.setText(R.string.txt_info);
            txt_btn_selection_mobile.setOnClickListener(new SettingsClickListener(5));
            TextView txt_btn_reload_mobile = (TextView) currentDialog.findViewById(R.id.txt_btn_reload_mobile);
            txt_btn_reload_mobile.setText(R.string.txt_flag_close);
            txt_btn_reload_mobile.setOnClickListener(new ActionClickListener(actionCallback, 1));
            DialogStyler.applyBackground(currentDialog, android.R.color.transparent);
            currentDialog.getWindow().getAttributes().windowAnimations = R.style.MainDialogAnimation;
            currentDialog.show();
        }
        Window window = currentDialog.getWindow();
        if (window != null) {
            AppUtils2.hideBars(window);
            window.setLayout(-1, -2);
        }
    }
}
