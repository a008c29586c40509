/*
 * Collects a playlist either as a URL or as a file, using a radio group to switch between two
 * input layouts. onCreate builds the helpers (progress dialog, IptvStore, StreamDatabase,
 * preferences), picks file mode on TV and URL mode elsewhere, sends button taps to
 * AddPlaylistClickListener indices 0–4, and sends launcher results to PlaylistPickCallback.
 * setPanelVisible swaps the form sheet for a loading view. clearInput resets the status and
 * returns to URL mode. The back key opens a register prompt instead of closing the screen.
 */
package br.com.zalvinix.lite.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;
import app.database.StreamDatabase;
import app.dialog.DialogHelper;
import prefs.AppPreferences;
import app.iptv.IptvStore;

public class AddPlaylistActivity extends BaseActivity {

    /**
     * MIME types under which M3U playlist files are commonly reported.
     */
    public static final String[] PLAYLIST_MIME_TYPES = {"audio/mpegurl", "audio/x-mpegurl", "application/x-mpegurl"};
    public StreamDatabase fileChooser;
    public ActivityResultLauncher filePickerLauncher;
    public IptvStore progressHelper;
    public ActivityResultLauncher urlPickerLauncher;
    public AppPreferences prefsHolder;

    public ProgressDialog progressDialog;
    public EditText nameInput;
    public EditText urlInput;
    public TextView addButton;
    public TextView statusText;

    /**
     * Starts TRUE and is updated only through setUrlMode, so it stays in step with whichever input
     * layout is showing.
     */
    public Boolean urlMode = Boolean.TRUE;

    /**
     * Text held between steps; clearInput resets it to empty.
     */
    public String pendingText = "";

    /**
     * true shows the form sheet and hides the loading container, and on TV moves focus to the
     * retry button so the remote has a target. false does the reverse while work is in progress.
     */
    public final void setPanelVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.bottom_sheet).setVisibility(View.VISIBLE);
            findViewById(R.id.loading_container).setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this)) {
                findViewById(R.id.retry_button).requestFocus();
            }
        } else {
            findViewById(R.id.bottom_sheet).setVisibility(View.GONE);
            findViewById(R.id.loading_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the pending text and status, and resets the button background. The radio check and
     * the switch to URL mode are posted with a 0 ms delay, so they run after the current
     * main-thread message finishes and not inside it.
     */
    public final void clearInput() {
        pendingText = "";
        statusText.setText("");
        addButton.setBackgroundResource(2131231085);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ((RadioGroup) findViewById(R.id.radioGroup)).check(R.id.selector_url);
            setUrlMode(true);
        }, 0);
    }

    /**
     * The two layouts always get opposite visibility, so exactly one of the URL and file inputs is
     * shown at a time.
     */
    public final void setUrlMode(boolean enabled) {
        urlMode = enabled;
        findViewById(R.id.layout_url).setVisibility(enabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_file).setVisibility(!enabled ? View.VISIBLE : View.GONE);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setRequestedOrientation(0);
        setContentView(2131623965);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        AppUtils2.keepScreenOn(this);
        findViewById(R.id.root_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        progressDialog = new ProgressDialog(this, Boolean.TRUE);
        progressHelper = new IptvStore(this, 5);
        fileChooser = new StreamDatabase(this);
        prefsHolder = new AppPreferences(this, 3);

        this.urlInput = (EditText) findViewById(R.id.et_url);
        this.nameInput = (EditText) findViewById(R.id.et_name);
        this.addButton = (TextView) findViewById(R.id.btn_select_file);
        this.statusText = (TextView) findViewById(R.id.txt_status);

        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // TV starts in file mode and other devices start in URL mode. The radio check and
        // setUrlMode are called together in both branches so the selection and the visible layout
        // agree.
        if (AppUtils.isTvDevice(this)) {
            this.urlInput.requestFocus();
            radioGroup.check(R.id.selector_file);
            setUrlMode(false);
        } else {
            radioGroup.check(R.id.selector_url);
            setUrlMode(true);
        }

        // Indices 0–4 route the URL selector, file selector, retry, action and select-file buttons
        // to their branches in AddPlaylistClickListener.
        findViewById(R.id.selector_url).setOnClickListener(new AddPlaylistClickListener(this, 0));
        findViewById(R.id.selector_file).setOnClickListener(new AddPlaylistClickListener(this, 1));
        findViewById(R.id.retry_button).setOnClickListener(new AddPlaylistClickListener(this, 2));
        findViewById(R.id.action_button).setOnClickListener(new AddPlaylistClickListener(this, 3));
        this.addButton.setOnClickListener(new AddPlaylistClickListener(this, 4));
        // Both launchers are registered during onCreate, which the Activity Result API requires
        // before the activity starts. This one requests a runtime permission and the next one
        // starts an activity for a result; each reports to PlaylistPickCallback under its own
        // index.
        this.urlPickerLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PlaylistPickCallback(this, 0));
        this.filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlaylistPickCallback(this, 1));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only a key-down of back (4) is intercepted. It shows the register prompt and consumes
        // the event, so the screen does not close.
        if (keyEvent.getAction() != 0 || keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        DialogHelper.showRegisterPrompt(this);
        return true;
    }
}
