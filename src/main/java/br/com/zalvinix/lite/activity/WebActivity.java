/*
 * Landscape screen that shows a web page in a WebView, taking the address from the web_url extra
 * and the heading from page_title. onCreate sets up the window and title and configures the
 * WebView with JavaScript and DOM storage. It loads the address when one is given and turns on an
 * on-screen cursor when the device runs in television mode. A back key-down is handled first in
 * dispatchKeyEvent, which finishes the screen.
 */
package br.com.zalvinix.lite.activity;

import android.app.UiModeManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import br.com.zalvinix.lite.utils.CursorLayout;

public class WebActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public WebView webView;

    @Override // android.app.Activity
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // dispatchKeyEvent sees key events before the focused view, so a back key-down closes the
        // screen even while the WebView has focus.
        if (event.getKeyCode() == 4 && event.getAction() == 0) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(0);
        setContentView(R.layout.activity_web);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        findViewById(R.id.mainBackgroundLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("web_url");
        String stringExtra2 = intent.getStringExtra("page_title");
        Log.e("logVipUrl", String.valueOf(stringExtra));
        findViewById(R.id.backButton).setOnClickListener(new ActivityClickListener(this, 17));
        // On TV devices the on-screen back button is removed (8 is GONE), leaving the remote's
        // back key as the way out.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.backButton).setVisibility(8);
        }
        ((TextView) findViewById(R.id.titleText)).setText(stringExtra2);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.loadingBar);
        WebView webView = (WebView) findViewById(R.id.webView);
        this.webView = webView;
        webView.setWebViewClient(new AppWebViewClient());
        // The chrome client is handed the loadingBar view, so page-load progress can be reflected
        // on it.
        this.webView.setWebChromeClient(new ProgressChromeClient(progressBar, 0));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setSaveFormData(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setSupportMultipleWindows(true);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        this.webView.setWebViewClient(new AppWebViewClient());
        // Without a web_url extra nothing is loaded and the WebView stays blank.
        if (stringExtra != null) {
            this.webView.loadUrl(stringExtra);
        }
        if (AppUtils.isTvDevice(this)) {
            this.webView.requestFocus();
        }
        CursorLayout cursorLayout = (CursorLayout) findViewById(R.id.cursorLayout);
        UiModeManager uiModeManager = (UiModeManager) getSystemService("uimode");
        // Mode type 4 is UI_MODE_TYPE_TELEVISION; a null UiModeManager or any other mode turns the
        // cursor off.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
            cursorLayout.setEnableCursor(true);
        } else {
            cursorLayout.setEnableCursor(false);
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 16));
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == 0 && keyCode == 4) {
            WebView webView = this.webView;
            // Steps back through page history while there is any, and closes the screen only from
            // the first page.
            if (webView != null && webView.canGoBack()) {
                this.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
