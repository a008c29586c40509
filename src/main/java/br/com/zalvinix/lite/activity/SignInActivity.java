/*
 * Shows the credential login form, a horizontal chooser of stored DNS entries, and buttons for
 * code login, switching and a trial. An intent extra "from" equal to "stream" turns isXuiLogin
 * off, which selects the stream DNS table and hides the trial button; otherwise the xui table is
 * used. DNS entries are read from StreamDatabase only when the matching preference flag is set.
 * Back key presses show the register prompt through onKeyDown, and a BackPressCallback is also
 * registered with the dispatcher.
 */
package br.com.zalvinix.lite.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StreamListAdapter;
import base.BaseActivity;
import app.database.StreamDatabase;
import app.dialog.DialogHelper;
import prefs.AppPreferences;
import app.ui.DialogStyler;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.progress.ProgressDialog;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

import java.util.ArrayList;

public class SignInActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public EditText fourthInput;
    /**
     * visibilityToggled starts false, so the eye button first shows the open-eye icon.
     */
    public Boolean visibilityToggled = false;
    public AppPreferences prefsHolder;
    public ProgressDialog progressDialog;
    public StreamDatabase dnsRepository;
    public RecyclerView dnsRecyclerView;
    public StreamListAdapter dnsAdapter;
    public LinearLayout emptyStateLayout;
    /**
     * Defaults to true; only the "from" extra in onCreate changes it.
     */
    public Boolean isXuiLogin = true;

    /**
     * Passing false shows the loading view and hides the form, and on TV moves focus to the login
     * button; passing true restores the form and hides loading.
     */
    public final void setLoadingState(boolean formVisible) {
        if (!formVisible) {
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            findViewById(R.id.login_form).setVisibility(View.GONE);
            if (AppUtils.isTvDevice(this)) findViewById(R.id.btn_login).requestFocus();
        } else {
            findViewById(R.id.loading).setVisibility(View.GONE);
            findViewById(R.id.login_form).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_sign_in);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);
        AppUtils2.keepScreenOn(this);
        findViewById(R.id.back).setBackgroundResource(AppUtils.getBackgroundResource(this));
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // A missing extra keeps the xui login.
        if (from != null) {
            if (from.equals("stream")) {
                isXuiLogin = false;
            }
        }
        progressDialog = new ProgressDialog(this, true);
        prefsHolder = new AppPreferences(this, 3);
        dnsRepository = new StreamDatabase(this);
        emptyStateLayout = findViewById(R.id.empty_view);
        firstInput = findViewById(R.id.input_fragment_1);
        secondInput = findViewById(R.id.input_fragment_2);
        thirdInput = findViewById(R.id.input_fragment_3);
        fourthInput = findViewById(R.id.input_fragment_4);
        ImageView eyeButton = findViewById(R.id.btn_password_eye);
        eyeButton.setImageResource(visibilityToggled.equals(true) ? R.drawable.eye_close : R.drawable.eye);
        // The eye button is passed to its own listener along with the activity.
        eyeButton.setOnClickListener(new DispatchClickListener(5, this, eyeButton));
        findViewById(R.id.btn_login).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.btn_code_login).setOnClickListener(new SignInClickListener(this, 1));
        findViewById(R.id.btn_switch).setOnClickListener(new SignInClickListener(this, 2));
        // The switch button shows only when DialogStyler.prefEquals matches the is_oven preference
        // against Boolean.TRUE.
        findViewById(R.id.btn_switch).setVisibility(DialogStyler.prefEquals((SharedPreferences) prefsHolder.preferences, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);
        // The trial button stays visible only for xui login when the is_trial check does not match
        // Boolean.FALSE; its listener is set either way.
        if (Boolean.FALSE.equals(isXuiLogin) || DialogStyler.prefEquals((SharedPreferences) prefsHolder.preferences, "is_trial", true, Boolean.FALSE)) {
            findViewById(R.id.btn_trial).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_trial).setOnClickListener(new SignInClickListener(this, 3));
        if (AppUtils.isTvDevice(this)) {
            secondInput.requestFocus();
        }
        dnsRecyclerView = findViewById(R.id.dns_rv);
        dnsRecyclerView.setHasFixedSize(true);
        // Orientation 0 lays the DNS entries out in one horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        dnsRecyclerView.setLayoutManager(layoutManager);
        dnsRecyclerView.setNestedScrollingEnabled(false);
        ArrayList dnsList = new ArrayList<>();
        // A failure anywhere in this block leaves dnsList empty and onCreate continues.
        try {
            // The DNS table depends on the login type
            String tableName;
            boolean useDns;
            if (Boolean.TRUE.equals(isXuiLogin)) {
                useDns = Boolean.TRUE.equals(((SharedPreferences) prefsHolder.preferences).getBoolean("is_xui_dns", false));
                tableName = "tbl_dns_xui";
            } else {
                useDns = Boolean.TRUE.equals(((SharedPreferences) prefsHolder.preferences).getBoolean("is_stream_dns", false));
                tableName = "tbl_dns_stream";
            }
            // With the flag off the chooser is hidden and dnsList stays empty, so the empty-state
            // view shows below.
            if (useDns) {
                ArrayList dbList = new ArrayList<>(dnsRepository.getDnsEntries(tableName));
                if (!dbList.isEmpty()) dnsList.addAll(dbList);
            } else {
                dnsRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        dnsAdapter = new StreamListAdapter(this, dnsList, new ActivityCallback(this, 13));
        emptyStateLayout.setVisibility(dnsList.isEmpty() ? View.VISIBLE : View.GONE);
        dnsRecyclerView.setAdapter(dnsAdapter);
        // The first entry starts selected; notifyDataSetChanged redraws the rows with that
        // selection.
        dnsAdapter.selectedIndex = 0;
        dnsAdapter.notifyDataSetChanged();
        // With exactly one entry the chooser is hidden, while that entry stays selected at index
        // 0.
        if (dnsList.size() == 1) {
            dnsRecyclerView.setVisibility(View.GONE);
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 11));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN, so only the press opens the prompt, not the release; returning
        // true consumes the event.
        if (event.getAction() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showRegisterPrompt(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
