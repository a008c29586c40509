/*
 * Three constructors set up three modes over the same four fields. The first builds a Dialog and
 * AppPreferences and at once shows the parental password form. That form's save button hands the
 * three fields to DialogClickListener and its cancel button goes to DismissClickListener, both
 * with this holder. The second wraps an existing welcome dialog: onStart shows it, and
 * onLoginResult dismisses it before saving the categories and opening PlaylistActivity or showing
 * a toast. The third only stores its first two arguments.
 */
package holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import app.dialog.DismissClickListener;
import app.iptv.IptvStore;
import app.ui.DialogStyler;
import app.ui.components.DialogClickListener;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.activity.PlaylistActivity;
import callbacks.PlaylistListener;
import prefs.AppPreferences;

/**
 * Holds a dialog for its listeners. Kind 21 is the parental password dialog, shown as soon as it
 * is built. Kind 10 shows the welcome dialog while a saved playlist loads again, then opens the
 * playlist. Kind 7 only keeps its values.
 */
public final class DialogHolder implements PlaylistListener {
    public final Activity activity;
    public final Object value;
    public final Object prefs;
    public final Object dialog;

    /**
     * showPasswordDialog runs last because it reads prefs and dialog, which must already be set.
     */
    public DialogHolder(Activity activity, int kind) {
        this.activity = activity;
        this.prefs = new AppPreferences(activity, 3);
        this.dialog = new Dialog(activity);
        this.value = this.dialog;
        showPasswordDialog();
    }

    /**
     * Leaves prefs null; only the playlist callbacks use this holder, and they read just activity
     * and dialog.
     */
    public DialogHolder(int kind, Activity activity, Dialog welcomeDialog, String userName, boolean unused) {
        this.activity = activity;
        this.dialog = welcomeDialog;
        this.value = welcomeDialog;
        this.prefs = null;
    }

    /**
     * activity and dialog stay null here, so the PlaylistListener methods and showError must not
     * be called on this holder.
     */
    public DialogHolder(Object first, Object second, Object third, int kind) {
        this.activity = null;
        this.value = first;
        this.prefs = second;
        this.dialog = null;
    }

    /** The current-password row shows only when a parental password is already set. */
    public void showPasswordDialog() {
        Dialog passwordDialog = (Dialog) dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView or
        // the call throws.
        passwordDialog.requestWindowFeature(1);
        passwordDialog.setContentView(R.layout.core_parental_dialog);
        EditText current = passwordDialog.findViewById(R.id.core_current_password);
        EditText newPassword = passwordDialog.findViewById(R.id.core_new_password);
        EditText confirm = passwordDialog.findViewById(R.id.core_confirm_password);
        // An empty saved value means no password is set yet, so there is nothing to verify and the
        // row is hidden.
        current.setVisibility(((AppPreferences) prefs).getSavedValue().isEmpty() ? View.GONE : View.VISIBLE);
        passwordDialog.findViewById(R.id.core_btn_save_password).setOnClickListener(new DialogClickListener(this, current, newPassword, confirm, 4));
        passwordDialog.findViewById(R.id.core_btn_cancel_password).setOnClickListener(new DismissClickListener(this, 0));
        DialogStyler.applyBackground(passwordDialog, android.R.color.transparent);
        passwordDialog.show();
    }

    public void showError(EditText field, int message) {
        field.setError(activity.getString(message));
        field.requestFocus();
    }

    @Override
    public void onStart() {
        ((Dialog) dialog).show();
    }

    @Override
    public void onLoginResult(String status, String message, ArrayList items) {
        // Skips all work, the dismiss included, once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        ((Dialog) dialog).dismiss();
        // Success needs both status "1" and at least one item; status "1" with an empty list shows
        // the same toast as a failure.
        if ("1".equals(status) && !items.isEmpty()) {
            new IptvStore(activity, 5).saveCategories(items);
            new AppPreferences(activity, 3).setLoginType("playlist");
            Intent intent = new Intent(activity, PlaylistActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.disabledlogin), Toast.LENGTH_SHORT).show();
        }
    }
}
