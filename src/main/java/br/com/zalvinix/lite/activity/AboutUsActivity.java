/*
 * Shows a landscape "about" screen. Its author, email, website, contact and description lines are
 * read from stored preferences under fixed keys, and the version line is always left blank.
 * onCreate sets up the window, wires the on-screen back button and a back-press callback, and
 * fills every text view once; nothing here refreshes them afterwards. onKeyDown handles the
 * hardware back and home keys on key-down.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import prefs.AppPreferences;

public class AboutUsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public TextView authorView;
    public TextView contactView;
    public TextView descriptionView;
    public TextView emailView;
    public TextView versionView;
    public TextView websiteView;
    /**
     * Built with mode 3 in onCreate. Its preferences field is cast to SharedPreferences for every
     * read below.
     */
    public AppPreferences prefsHolder;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // 0 is the landscape orientation constant, so this screen never rotates to portrait.
        setRequestedOrientation(0);
        setContentView(2131623964);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.root_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        int listenerIndex = 0;
        // Index 0 selects which action the shared ActivityClickListener runs for this button.
        findViewById(R.id.back_button).setOnClickListener(new ActivityClickListener(this, listenerIndex));
        // On TV devices the on-screen back button is set to GONE (8), which leaves navigation to
        // the remote keys handled in onKeyDown.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back_button).setVisibility(8);
        }
        prefsHolder = new AppPreferences(this, 3);

        this.authorView = (TextView) findViewById(R.id.author_text);
        this.emailView = (TextView) findViewById(R.id.email_text);
        this.websiteView = (TextView) findViewById(R.id.website_text);
        this.contactView = (TextView) findViewById(R.id.contact_text);
        this.descriptionView = (TextView) findViewById(R.id.description_text);
        this.versionView = (TextView) findViewById(R.id.version_text);

        TextView textViewAuthorView = this.authorView;
        // A missing key returns the "" default, so each field shows empty text rather than failing
        // when a value was never saved.
        String value = ((SharedPreferences) prefsHolder.preferences).getString("app_author", "");
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        textViewAuthorView.setText(value);

        TextView textViewEmailView = this.emailView;
        String value2 = ((SharedPreferences) prefsHolder.preferences).getString("app_email", "");
        if (TextUtils.isEmpty(value2)) {
            value2 = "";
        }
        textViewEmailView.setText(value2);

        TextView textViewWebsiteView = this.websiteView;
        String value3 = ((SharedPreferences) prefsHolder.preferences).getString("app_website", "");
        if (TextUtils.isEmpty(value3)) {
            value3 = "";
        }
        textViewWebsiteView.setText(value3);

        TextView textViewContactView = this.contactView;
        String value4 = ((SharedPreferences) prefsHolder.preferences).getString("app_contact", "");
        if (TextUtils.isEmpty(value4)) {
            value4 = "";
        }
        textViewContactView.setText(value4);

        TextView textViewDescriptionView = this.descriptionView;
        String value5 = ((SharedPreferences) prefsHolder.preferences).getString("app_description", "");
        if (TextUtils.isEmpty(value5)) {
            value5 = "";
        }
        textViewDescriptionView.setText(value5);

        // The version line is always cleared; no preference is read for it.
        this.versionView.setText("");

        // Index 1 selects this screen's branch of BackPressCallback. Passing the activity as owner
        // ties the callback to this activity's lifecycle.
        getBackDispatcher().addCallback(this, new BackPressCallback(this, 1));
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Action 0 is key-down, so each press acts once and not again on release. Key 4 (back)
        // closes the screen, key 3 (home) calls AppUtils.goHome, and any other key goes to the
        // default handling.
        if (keyEvent.getAction() == 0) {
            if (keyCode == 4) {
                finish();
                return true;
            } else if (keyCode == 3) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
