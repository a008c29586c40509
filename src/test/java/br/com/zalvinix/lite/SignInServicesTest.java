/*
 * Robolectric tests for the other ways in: device id lookup, activation code, trial account, and
 * the notices shown at launch. Each test calls StandIns.start first; notice launches the app
 * through StartTest.launch, checks which notice the "from" extra names, and builds DialogActivity
 * from that intent. Notices depend on flags in the server's details object, which
 * startupNoticesCloseTheAppOrCarryOn sets back to "false" in finally.
 */
package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import br.com.zalvinix.lite.activity.*;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInServicesTest {
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static String refused(Activity a) {
        // Reads the string resource the activation-code test expects in the refusal toast.
        return a.getString(2131951782);
    }

    @Test
    public void deviceIdLookupIsRefusedAndShowsTheEmptyList() throws Exception {
        StandInServer server = StandIns.start();
        SignInDeviceActivity device = open(SignInDeviceActivity.class);
        assertEquals("ID - a1b2c3d4e5f60718", ((TextView) device.findViewById(R.id.device_id)).getText().toString());
        // The lookup ends with the empty view shown holding one child and no devices in the list.
        assertTrue(StandIns.until(() -> device.emptyView.getVisibility() == View.VISIBLE && device.emptyView.getChildCount() == 1));
        assertTrue(device.devices.isEmpty());
        assertTrue(server.served.contains("/media-service.example/api"));
    }

    @Test
    public void activationCodeIsRequiredThenRefused() throws Exception {
        StandIns.start();
        SignInCodeActivity code = open(SignInCodeActivity.class);
        code.findViewById(R.id.btn_login).performClick();
        // An empty code is refused locally with the sign-in error before any request.
        assertEquals(code.getString(R.string.err_sign_in_empty), code.codeField.getError().toString());
        code.codeField.setText("483920");
        code.findViewById(R.id.btn_login).performClick();
        assertTrue(StandIns.until(() -> refused(code).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void trialStatusAndRequestAreRefused() throws Exception {
        StandIns.start();
        // The launcher runs first and its next started activity is consumed, before sign-in is
        // built.
        StandIns.nextStarted(Robolectric.buildActivity(LauncherActivity.class, StartTest.launcherIntent()).setup().get());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", "xtream")).setup().get();
        signIn.findViewById(R.id.btn_trial).performClick();
        TrialAccountActivity trial = Robolectric.buildActivity(TrialAccountActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
        // The trial user id is shown as a fixed prefix before the device id in upper case.
        assertEquals("WIXOSA1B2C3D4E5F60718", ((TextView) trial.findViewById(R.id.tv_user_id)).getText().toString());
        assertTrue(StandIns.until(() -> trial.statusText.getText().toString().equals("This service is not available.")));
        // Clears earlier toasts so only the one the trial request raises can satisfy the wait.
        ShadowToast.reset();
        trial.addTrialButton.performClick();
        assertTrue(StandIns.until(() -> "This service is not available.".equals(ShadowToast.getTextOfLatestToast())));
    }

    static DialogActivity notice(String from) {
        Intent next = StartTest.launch();
        // Fails at once when the launch routed to another notice.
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
            // Developer options on plus the is_apk flag make launch show the developer notice.
            android.provider.Settings.Global.putInt(resolver, "development_settings_enabled", 1);
            DialogActivity developer = notice("developer");
            app.dialog.DialogHelper.currentDialog.findViewById(R.id.dialog_update).performClick();
            assertTrue(developer.isFinishing());
            // Turned off again so the next launch does not stop at the developer notice.
            android.provider.Settings.Global.putInt(resolver, "development_settings_enabled", 0);

            server.details.addProperty("is_vpn", "true");
            android.net.NetworkCapabilities vpn = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(vpn).addTransportType(android.net.NetworkCapabilities.TRANSPORT_VPN);
            shadowOf(vpn).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            // The active network is given VPN transport and internet capability, which with is_vpn
            // gives the VPN notice.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
            DialogActivity onVpn = notice("vpn");
            app.dialog.DialogHelper.currentDialog.findViewById(R.id.dialog_ignore).performClick();
            assertTrue(onVpn.isFinishing());
            // Called before the upgrade case.
            StandIns.online();

            server.details.addProperty("app_update_status", "true");
            DialogActivity upgrade = notice("upgrade");
            android.app.Dialog dialog = app.dialog.DialogHelper.currentDialog;
            dialog.findViewById(R.id.dialog_cut).performClick();
            // Cut opens the VIP page of the server in a view intent.
            assertEquals(server.base + "/app.example/vip", shadowOf(upgrade).getNextStartedActivity().getDataString());
            dialog.findViewById(R.id.dialog_ignore).performClick();
            // Idles the main looper for two seconds so delayed work after Ignore runs and starts
            // the next screen.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            // The Cut intent was consumed above, so this reads the intent that followed Ignore.
            assertEquals(SelectPlayerActivity.class.getName(), shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
        } finally {
            for (String k : List.of("is_apk", "is_vpn", "app_update_status")) server.details.addProperty(k, "false");
        }
    }
}
