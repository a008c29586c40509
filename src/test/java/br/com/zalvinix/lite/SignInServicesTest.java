package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.models.DeviceData;
import br.com.zalvinix.lite.activity.*;
import callbacks.ActivationCallback;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInServicesTest {
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** The panel account a look-up would hand back, if the service ever said yes. */
    static ArrayList<Object> account(StandInServer server) {
        return new ArrayList<>(List.of(new DeviceData("xui", "alice", "secret1", server.base)));
    }

    static String refused(Activity a) {
        return a.getString(2131951782);
    }

    @Test
    public void deviceIdLookupIsRefusedAndShowsTheEmptyList() throws Exception {
        StandInServer server = StandIns.start();
        SignInDeviceActivity device = open(SignInDeviceActivity.class);
        assertEquals("ID - a1b2c3d4e5f60718", ((TextView) device.findViewById(R.id.device_id)).getText().toString());
        assertTrue(StandIns.until(() -> device.emptyView.getVisibility() == View.VISIBLE && device.emptyView.getChildCount() == 1));
        assertTrue(device.devices.isEmpty());
        assertTrue(server.served.contains("/media-service.example/api"));
    }

    /** The home screen is open and the panel account is stored, as after a sign-in. */
    static void signedIn(Activity from) {
        Intent home = StandIns.nextStarted(from);
        assertTrue(home.getComponent().getClassName().contains(".ui."));
        assertEquals("alice", from.getSharedPreferences("androidx.multidex_sp_helper", 0).getString("username", ""));
    }

    @Test
    public void aDeviceAccountRowSignsInToThePanel() throws Exception {
        StandInServer server = StandIns.start();
        SignInDeviceActivity device = open(SignInDeviceActivity.class);
        StandIns.until(() -> device.emptyView.getVisibility() == View.VISIBLE);
        new CallbackDispatcher(4, device).onLoadFinished("1", account(server));
        RecyclerView list = device.deviceList;
        StandIns.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(2131428287).performClick();
        signedIn(device);
    }

    @Test
    public void activationCodeIsRequiredThenRefused() throws Exception {
        StandIns.start();
        SignInCodeActivity code = open(SignInCodeActivity.class);
        code.findViewById(R.id.btn_login).performClick();
        assertEquals(code.getString(R.string.err_sign_in_empty), code.codeField.getError().toString());
        code.codeField.setText("483920");
        code.findViewById(R.id.btn_login).performClick();
        assertTrue(StandIns.until(() -> refused(code).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anActivationAccountSignsInToThePanel() throws Exception {
        StandInServer server = StandIns.start();
        SignInCodeActivity code = open(SignInCodeActivity.class);
        new ActivationCallback(29, code).onLoadFinished("1", account(server));
        signedIn(code);
    }

    @Test
    public void trialStatusAndRequestAreRefused() throws Exception {
        StandIns.start();
        StandIns.nextStarted(Robolectric.buildActivity(LauncherActivity.class, StartTest.launcherIntent()).setup().get());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", "xtream")).setup().get();
        signIn.findViewById(R.id.btn_trial).performClick();
        TrialAccountActivity trial = Robolectric.buildActivity(TrialAccountActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
        assertEquals("WIXOSA1B2C3D4E5F60718", ((TextView) trial.findViewById(R.id.tv_user_id)).getText().toString());
        assertTrue(StandIns.until(() -> trial.statusText.getText().toString().equals("This service is not available.")));
        ShadowToast.reset();
        trial.addTrialButton.performClick();
        assertTrue(StandIns.until(() -> "This service is not available.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aGrantedTrialShowsItsStatusAndConfirmation() throws Exception {
        StandIns.start();
        TrialAccountActivity trial = open(TrialAccountActivity.class);
        new TrialResultCallback(0, trial).onStatusUpdate("1", "1", "Trial active: 3 days left");
        assertEquals("Trial active: 3 days left", trial.statusText.getText().toString());
        new CallbackDispatcher(5, trial).onStatusUpdate("1", "1", "Trial created");
        assertEquals("Trial created", ShadowToast.getTextOfLatestToast());
    }

    static DialogActivity notice(String from) {
        Intent next = StartTest.launch();
        assertEquals(from, next.getStringExtra("from"));
        return Robolectric.buildActivity(DialogActivity.class, next).setup().get();
    }

    @Test
    public void startupNoticesCloseTheAppOrCarryOn() throws Exception {
        StandInServer server = StandIns.start();
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        try {
            server.details.addProperty("is_apk", "true");
            android.provider.Settings.Global.putInt(resolver, "development_settings_enabled", 1);
            DialogActivity developer = notice("developer");
            app.dialog.DialogHelper.currentDialog.findViewById(R.id.dialog_update).performClick();
            assertTrue(developer.isFinishing());
            android.provider.Settings.Global.putInt(resolver, "development_settings_enabled", 0);

            server.details.addProperty("is_vpn", "true");
            android.net.NetworkCapabilities vpn = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(vpn).addTransportType(android.net.NetworkCapabilities.TRANSPORT_VPN);
            shadowOf(vpn).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
            DialogActivity onVpn = notice("vpn");
            app.dialog.DialogHelper.currentDialog.findViewById(R.id.dialog_ignore).performClick();
            assertTrue(onVpn.isFinishing());
            StandIns.online();

            server.details.addProperty("app_update_status", "true");
            DialogActivity upgrade = notice("upgrade");
            android.app.Dialog dialog = app.dialog.DialogHelper.currentDialog;
            dialog.findViewById(R.id.dialog_cut).performClick();
            assertEquals(server.base + "/app.example/vip", shadowOf(upgrade).getNextStartedActivity().getDataString());
            dialog.findViewById(R.id.dialog_ignore).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertEquals(SelectPlayerActivity.class.getName(), shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
        } finally {
            for (String k : List.of("is_apk", "is_vpn", "app_update_status")) server.details.addProperty(k, "false");
        }
    }
}
