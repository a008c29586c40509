/*
 * Handles clicks on several dialog and settings buttons, choosing the action by a mode set at
 * construction and reading four untyped slots whose types depend on that mode. Mode 0 applies a
 * chosen media track, mode 1 saves auto-update settings, mode 2 checks an entered password, mode 3
 * saves a sort choice and refreshes a list, and any higher mode changes the stored password. A
 * failed check marks the offending EditText with an error and leaves the dialog open.
 */
package app.ui.components;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import com.google.common.collect.ImmutableList;

import app.dialog.DataListener;
import app.dialog.DialogHelper;
import app.iptv.IptvStore;
import app.live.LiveTvListener;
import prefs.AppPreferences;
import holder.DialogHolder;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.DeferredTask;
import br.com.zalvinix.lite.activity.SettingAutomationActivity;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * The EditText constructor sets 2 and the general constructor takes any value; every value
     * above 3 takes the password-change path.
     */
    public final int mode;
    public final Object target;
    public final Object source;
    public final Object holder;
    public final Object extra;

    public DialogClickListener(EditText editField, Context context, AppPreferences prefs, DataListener listener, int i) {
        this.mode = 2;
        this.target = editField;
        this.source = context;
        this.holder = prefs;
        this.extra = listener;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied to locals once, and each branch casts them to the types its mode
        // expects; a mismatch throws ClassCastException.
        Object extraArg = this.extra;
        Object holderArg = this.holder;
        Object sourceArg = this.source;
        Object targetArg = this.target;
        switch (this.mode) {
            case 0: {
                ItemAdapter adapter = (ItemAdapter) targetArg;
                adapter.getClass();
                Player session = (Player) sourceArg;
                // Without command 29 the click does nothing, and the settings window stays open.
                if (session.isCommandAvailable(29)) {
                    // Starts from the player's current parameters. It overrides that track type
                    // with only the track at item.position in the group held in holderArg, and
                    // re-enables the type in case it was disabled.
                    TrackSelectionParameters.Builder factory = session.getTrackSelectionParameters().buildUpon();
                    IndexedItem item = (IndexedItem) extraArg;
                    ImmutableList quality = ImmutableList.of(item.position);
                    TrackGroup gateway = (TrackGroup) holderArg;
                    session.setTrackSelectionParameters(factory.setOverrideForType(new TrackSelectionOverride(gateway, quality)).setTrackTypeDisabled(item.item.getType(), false).build());
                    String label = item.label;
                    int i = adapter.mode;
                    // Only an adapter in mode 0 records the choice: the label goes into slot 1 of
                    // the String[] secondaryData of its owner's settingsAdapter.
                    switch (i) {
                        case 0:
                            ((String[]) adapter.owner.settingsAdapter.secondaryData)[1] = label;
                            break;
                        default:
                    }
                    // The settings window is dismissed for every adapter mode once the new
                    // parameters are set.
                    adapter.context.settingsWindow.dismiss();
                }
                break;
            }
            case 1: {
                int defaultFlag = SettingAutomationActivity.DEFAULT_FLAG;
                SettingAutomationActivity settingAutomationActivity = (SettingAutomationActivity) targetArg;
                View viewVodToFav = settingAutomationActivity.findViewById(R.id.btn_save_layout);
                // The save button is hidden (GONE) and the loader shown (VISIBLE) before the
                // three auto-update switches and the interval are saved.
                viewVodToFav.setVisibility(8);
                settingAutomationActivity.findViewById(R.id.linear_progress_layout).setVisibility(0);
                AppPreferences appPreferences = settingAutomationActivity.settingsStore;
                CheckBox viewVodToFav2 = (CheckBox) sourceArg;
                // Each of the four values gets its own put and apply on the editor held by
                // settingsStore. The keys are auto_update_live, auto_update_movies,
                // auto_update_series and add_data, which holds the interval in hours.
                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) appPreferences.editor;
                prefsEditor.putBoolean("auto_update_live", viewVodToFav2.isChecked());
                prefsEditor.apply();
                SharedPreferences.Editor prefsEditor1 = (SharedPreferences.Editor) settingAutomationActivity.settingsStore.editor;

                prefsEditor1.putBoolean("auto_update_movies", ((CheckBox) holderArg).isChecked());
                prefsEditor1.apply();
                CheckBox viewVodToFav3 = (CheckBox) extraArg;

                SharedPreferences.Editor prefsEditor3 = (SharedPreferences.Editor) settingAutomationActivity.settingsStore.editor;
                prefsEditor3.putBoolean("auto_update_series", viewVodToFav3.isChecked());
                prefsEditor3.apply();
                AppPreferences appPreferences2 = settingAutomationActivity.settingsStore;

                SharedPreferences.Editor prefsEditor2 = (SharedPreferences.Editor) appPreferences2.editor;
                prefsEditor2.putInt("add_data", settingAutomationActivity.updateIntervalHours);
                prefsEditor2.apply();

                DeferredTask deferredTask = new DeferredTask(13, settingAutomationActivity);
                // The follow-up DeferredTask of kind 13 runs on the main thread 500 ms later,
                // after all four saves are queued.
                new Handler(Looper.getMainLooper()).postDelayed(deferredTask, 500L);
                break;
            }
            case 2: {
                EditText inputField = (EditText) targetArg;
                android.content.Context activityContext = (android.content.Context) sourceArg;
                String trimmedPassword = inputField.getText().toString().trim();
                // An empty or all-space entry is rejected before any comparison.
                if (trimmedPassword.isEmpty()) {
                    inputField.setError(activityContext.getString(R.string.app_add_));
                    inputField.requestFocus();
                } else {
                    String enteredPassword = inputField.getText().toString();
                    AppPreferences prefs = (AppPreferences) holderArg;
                    String savedPassword = prefs.getSavedValue();
                    // The comparison uses the untrimmed text, so " abc" against a saved "abc"
                    // takes the error branch even though it passed the emptiness check.
                    if (savedPassword.equals(enteredPassword)) {
                        DataListener secondListener = (DataListener) extraArg;
                        // On a match, the listener continues first, and then the current dialog is
                        // dismissed.
                        secondListener.onContinue();
                        DialogHelper.dismissCurrent();
                    } else {
                        inputField.setError(activityContext.getString(R.string.app_added_to));
                        inputField.requestFocus();
                    }
                }
                break;
            }
            case 3: {
                Boolean isTest = Boolean.TRUE;
                boolean isTestReversed = isTest.equals(true);
                IptvStore iptvStore = (IptvStore) targetArg;
                // isTest is Boolean.TRUE, so this branch runs and sets the live_order preference
                // to false.
                if (isTestReversed) {
                    iptvStore.putBooleanPref("live_order", Boolean.FALSE);
                } else if (isTest.equals(false)) {
                    iptvStore.putBooleanPref("movie_order", Boolean.FALSE);
                } else if (isTest.equals(false)) {
                    iptvStore.putBooleanPref("series_order", Boolean.FALSE);
                }
                // The checked states of the two radio buttons go to refreshList before the dialog
                // closes.
                boolean ascOrder = ((RadioButton) holderArg).isChecked();
                boolean descOrder = ((RadioButton) extraArg).isChecked();
                ((LiveTvListener) sourceArg).refreshList(ascOrder, descOrder);
                DialogHelper.dismissCurrent();
                break;
            }
            default: {
                DialogHolder dialogHolder = (DialogHolder) targetArg;
                dialogHolder.getClass();
                EditText editText1 = (EditText) sourceArg;
                AppPreferences prefs = (AppPreferences) dialogHolder.prefs;
                // The current-password checks run only while that field is VISIBLE (0). When it is
                // hidden, only the new and confirm fields are checked. Each failure returns at
                // once.
                if (editText1.getVisibility() == 0) {
                    String curPwd = editText1.getText().toString().trim();
                    if (curPwd.isEmpty()) {
                        dialogHolder.showError(editText1, R.string.app_add_);
                        return;
                    } else if (curPwd.endsWith(" ")) {
                        dialogHolder.showError(editText1, R.string.app_uses_space_);
                        return;
                    } else if (!prefs.getSavedValue().equals(curPwd)) {
                        dialogHolder.showError(editText1, R.string.app_invalid_password_may_check_it_);
                        return;
                    }
                }
                EditText editText2 = (EditText) holderArg;
                String newPwd = editText2.getText().toString().trim();
                EditText editText3 = (EditText) extraArg;
                String confirmPwd = editText3.getText().toString().trim();
                // The checks run in order and stop at the first failure, so only one field shows
                // an error. The trailing-space tests read the raw text, so "abc " trims to "abc"
                // but still fails with app_uses_space_.
                if (newPwd.isEmpty()) {
                    EditText editText = editText2;
                    dialogHolder.showError(editText, R.string.app_add_);
                } else if (editText2.getText().toString().endsWith(" ")) {
                    dialogHolder.showError(editText2, R.string.app_uses_space_);
                } else if (confirmPwd.isEmpty()) {
                    dialogHolder.showError(editText3, R.string.app_add_);
                } else if (editText3.getText().toString().endsWith(" ")) {
                    dialogHolder.showError(editText3, R.string.app_uses_space_);
                } else if (!confirmPwd.equals(newPwd)) {
                    dialogHolder.showError(editText3, R.string.app_password_matching_not_);
                } else {
                    // The trimmed new password is encrypted and stored, matching the trimmed
                    // current-password check above.
                    String encryptKey = newPwd;
                    String encrypted = prefs.cipher.encryptString(encryptKey);
                    SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) prefs.editor;
                    prefsEditor.putString("adult_password", encrypted);
                    prefsEditor.apply();
                    Dialog dialog = (Dialog) dialogHolder.dialog;
                    // The dialog is dismissed only if the holder has one and it is still showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                break;
            }
        }
    }

    public DialogClickListener(Object target, Object source, Object holder, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
        this.holder = holder;
        this.extra = extra;
    }
}
