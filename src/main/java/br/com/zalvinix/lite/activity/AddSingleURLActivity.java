/*
 * Form for adding a single stream by name and URL. onCreate sets up the window and helpers and
 * wires two buttons to AddSingleUrlClickListener. setLoadingState swaps the form for a loading
 * view, or posts AddSingleUrlRunnable after 400 ms. onDestroy closes the StreamDatabase, and the
 * back key opens a register prompt.
 */
package br.com.zalvinix.lite.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.database.StreamDatabase;
import app.dialog.DialogHelper;
import prefs.AppPreferences;

public class AddSingleURLActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public StreamDatabase fileChooser;
    public AppPreferences prefsHolder;
    public ProgressDialog progressDialog;
    public EditText nameInput;
    public EditText urlInput;

    /**
     * false hides the form sheet and shows the loading container at once, then returns. true
     * changes no view here; it only posts AddSingleUrlRunnable on the main looper, so anything it
     * does happens 400 ms later on the UI thread.
     */
    public static void setLoadingState(AddSingleURLActivity addSingleURLActivity, boolean loaded) {
        if (!loaded) {
            addSingleURLActivity.findViewById(R.id.bottom_sheet).setVisibility(View.GONE);
            addSingleURLActivity.findViewById(R.id.loading_container).setVisibility(View.VISIBLE);
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new AddSingleUrlRunnable(addSingleURLActivity, DEFAULT_FLAG), 400L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setRequestedOrientation(0);
        setContentView(2131623966);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        AppUtils2.keepScreenOn(this);
        findViewById(R.id.root_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        progressDialog = new ProgressDialog(this, Boolean.TRUE);
        prefsHolder = new AppPreferences(this, 3);
        fileChooser = new StreamDatabase(this);
        urlInput = findViewById(R.id.et_url);
        nameInput = findViewById(R.id.et_name);
        findViewById(R.id.retry_button).setOnClickListener(new AddSingleUrlClickListener(this, DEFAULT_FLAG));
        // On TV this view is made non-focusable in touch mode and focus goes to the URL field, so
        // the remote lands on the input first.
        findViewById(2131428270).setOnClickListener(new AddSingleUrlClickListener(this, 1));
        if (AppUtils.isTvDevice(this)) {
            findViewById(2131428270).setFocusableInTouchMode(false);
            this.urlInput.requestFocus();
        }
        // Index 3 selects this screen's branch of BackPressCallback.
        BackPressCallback backCallback = new BackPressCallback(this, 3);
        getBackDispatcher().addCallback(this, backCallback);
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        // Any exception from closing is swallowed, so super.onDestroy still runs.
        try {
            this.fileChooser.close();
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only a key-down of back (4) is intercepted: it shows the register prompt and returns
        // true instead of finishing.
        if (keyEvent.getAction() != 0 || keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        DialogHelper.showRegisterPrompt(this);
        return true;
    }
}
