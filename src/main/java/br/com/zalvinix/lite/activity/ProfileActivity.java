/*
 * Displays the stored account details from AppPreferences: username, active versus maximum
 * connections, formatted expiry, message, and an active or inactive status badge. Every value is
 * read from the preferences' SharedPreferences once in onCreate, so the screen does not change
 * while it stays open. Back finishes the screen and home goes through AppUtils.goHome.
 */
package br.com.zalvinix.lite.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.AppUtils;
import br.com.zalvinix.lite.utils.AppUtils2;

public class ProfileActivity extends BaseActivity {

    public static final int initialState = 0;

    public prefs.AppPreferences accountManager;

    public TextView usernameView;
    public TextView connectionsView;
    public TextView expiryView;
    public TextView ownerView;
    public TextView messageView;
    public TextView activeStatusView;
    public TextView inactiveStatusView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_profile);
        AppUtils2.applyRtlLayout(this);
        AppUtils2.blockScreenshots(this);
        AppUtils2.hideSystemUi(this);

        accountManager = new prefs.AppPreferences(this, 3);

        findViewById(R.id.mainLayout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(this, 12));

        // On TV the on-screen back button is hidden and the back key closes the screen instead.
        if (AppUtils.isTvDevice(this))
            findViewById(R.id.btnBack).setVisibility(View.GONE);

        usernameView = findViewById(R.id.usernameView);
        connectionsView = findViewById(R.id.connectionsView);
        expiryView = findViewById(R.id.expiryView);
        ownerView = findViewById(R.id.ownerView);
        messageView = findViewById(R.id.messageView);
        activeStatusView = findViewById(R.id.activeStatusView);
        inactiveStatusView = findViewById(R.id.inactiveStatusView);

        usernameView.setText(accountManager.getUsername());
        // Missing keys read as empty strings, so with neither value stored the text is " / "; with
        // "2" and "5" it reads "2 / 5".
        connectionsView.setText(((SharedPreferences) accountManager.preferences).getString("active_cons", "") + " / "
                + ((SharedPreferences) accountManager.preferences).getString("max_connections", ""));
        // A missing exp_date is passed to AppUtils2.formatDate as "0".
        expiryView.setText(AppUtils2.formatDate(((SharedPreferences) accountManager.preferences).getString("exp_date", "0")));
        // The owner field also shows the username, the same value as usernameView.
        ownerView.setText(accountManager.getUsername());
        messageView.setText(((SharedPreferences) accountManager.preferences).getString("message", ""));

        // Only the exact, case-sensitive value "Active" shows the active badge. Any other value,
        // including a missing one read as "", shows the inactive badge with that raw status text,
        // which can then be empty.
        if (((SharedPreferences) accountManager.preferences).getString("status", "").equals("Active")) {
            activeStatusView.setVisibility(View.VISIBLE);
            inactiveStatusView.setVisibility(View.GONE);
        } else {
            activeStatusView.setVisibility(View.GONE);
            inactiveStatusView.setVisibility(View.VISIBLE);
            inactiveStatusView.setText(((SharedPreferences) accountManager.preferences).getString("status", ""));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events count: back finishes and home leaves the app; other keys go to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
