/*
 * Collects a server, username and password for an OpenVPN connection and starts it through
 * OpenVpnApi. onCreate binds the three inputs and the status text, and wires click listeners with
 * codes 3, 2 and 0; the status text reuses code 3, the same as the browse button. A file-picker
 * result is routed to ActivityCallback with code 7. The two reader helpers turn a stream or a
 * content Uri into text, one line per newline.
 */
package br.com.zalvinix.lite.activity;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity;
import de.blinkt.openvpn.OpenVpnApi;
import br.com.zalvinix.lite.R;
import br.com.zalvinix.lite.utils.Toasty;
import androidx.activity.result.ActivityResultLauncher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OpenVPNActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public EditText serverInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public TextView statusText;
    public String configText = "";

    public final ActivityResultLauncher filePickerLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new ActivityCallback(this, 7)
    );

    /**
     * Each line gets a trailing newline, so "a\r\nb" becomes "a\nb\n" and non-empty input always
     * ends with a newline. An empty stream gives an empty string. Closing the reader also closes
     * the passed stream.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Opens the Uri through the content resolver and reads it line by line, the same way as
     * readStream. Both resources are closed even when reading throws, and the IOException goes to
     * the caller.
     */
    public final String readConfigFromUri(Uri uri) throws IOException {
        ContentResolver contentResolver = getContentResolver();
        StringBuilder builder = new StringBuilder();

        try (InputStream inputStream = contentResolver.openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
        }

        return builder.toString();
    }

    public final void startVpn(String name, String user, String pass) {
        // All three values must be non-empty; if any one is empty, a toast is shown and OpenVpnApi
        // is never called.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(user) || TextUtils.isEmpty(pass)) {
            Toasty.makeText(this, Boolean.TRUE, "Failed to fetch VPN configuration.", Toast.LENGTH_SHORT);
            return;
        }

        try {
            // The second argument is passed as an empty string. After a successful call the status
            // text shows OpenVpnApi.state as it reads at that moment; any exception only produces
            // a toast.
            OpenVpnApi.startVpn(this, name, "", user, pass);
            statusText.setText(OpenVpnApi.state);
        } catch (Exception e) {
            Toasty.makeText(this, Boolean.TRUE, "Failed to start VPN", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_open_vpn);

        serverInput = findViewById(R.id.serverInput);
        usernameInput = findViewById(R.id.usernameInput);
        passwordInput = findViewById(R.id.passwordInput);

        findViewById(R.id.btnBrowseFile).setOnClickListener(new VpnClickListener(this, 3));
        findViewById(R.id.btnConnect).setOnClickListener(new VpnClickListener(this, 2));
        findViewById(R.id.btnClear).setOnClickListener(new VpnClickListener(this, 0));

        statusText = findViewById(R.id.statusText);
        statusText.setOnClickListener(new VpnClickListener(this, 3));
    }
}
