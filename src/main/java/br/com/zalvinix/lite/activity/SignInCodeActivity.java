/*
 * Shows a code entry field with login, code login and switch buttons, each wired to a
 * SignInCodeClickListener that gets this activity and a distinct code. Setup matches the other
 * sign-in screens: landscape orientation, RTL layout, screenshot blocking, hidden system UI and
 * the screen kept on.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;

import app.network.ApiRequestFactory;
import base.BaseActivity;
import prefs.AppPreferences;
import app.ui.DialogStyler;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

public class SignInCodeActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public EditText codeField;
    public ProgressDialog progressDialog;
    public ApiRequestFactory requestManager;
    public AppPreferences prefsHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_sign_in_code);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        AppUtils2.keepScreenOn(this);
        findViewById(R.id.back).setBackgroundResource(AppUtils.getBackgroundResource(this));
        progressDialog = new ProgressDialog(this, true);
        // requestManager and prefsHolder are public and are created before any button listener can
        // fire.
        requestManager = new ApiRequestFactory(this);
        prefsHolder = new AppPreferences(this, 3);
        codeField = (EditText) findViewById(R.id.input_code);
        findViewById(R.id.btn_login).setOnClickListener(new SignInCodeClickListener(this, 0));
        findViewById(R.id.btn_code_login).setOnClickListener(new SignInCodeClickListener(this, 1));
        findViewById(R.id.btn_switch).setOnClickListener(new SignInCodeClickListener(this, 2));
        // As on the other sign-in screens, the switch button appears only when the is_oven
        // preference check matches Boolean.TRUE.
        findViewById(R.id.btn_switch).setVisibility(DialogStyler.prefEquals((SharedPreferences) prefsHolder.preferences, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);
        if (AppUtils.isTvDevice(this)) {
            // On TV the code field takes initial focus, so remote input goes straight to it.
            codeField.requestFocus();
        }
        // Back presses go to a BackPressCallback with code 12.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 12));
    }
}
