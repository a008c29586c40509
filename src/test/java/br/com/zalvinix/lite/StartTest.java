package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.database.StreamDatabase;
import br.com.zalvinix.lite.activity.DialogActivity;
import br.com.zalvinix.lite.activity.LauncherActivity;
import br.com.zalvinix.lite.activity.SelectPlayerActivity;
import br.com.zalvinix.lite.activity.SignInActivity;
import model.UserAccount;
import prefs.AppPreferences;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The manifest's MAIN/LAUNCHER activity, as the host starts it. */
    static Intent launcherIntent() {
        // Asks the package manager for this package's MAIN/LAUNCHER activities and takes the
        // first; an empty result throws IndexOutOfBoundsException.
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        // The explicit component makes the intent start exactly the resolved activity, as the
        // launcher icon would.
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    static Intent launch() {
        // setup runs create, start and resume; nextStarted then runs the main looper until the
        // launcher starts its next screen, returning null if 10 s pass first.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launcherIntent()).setup().get();
        return StandIns.nextStarted(launcher);
    }

    @Test
    public void freshInstallFetchesConfigAndLandsOnSourcePicker() throws Exception {
        StandInServer server = StandIns.start();
        Intent next = launch();

        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher must have sent the device's ANDROID_ID, which StandIns.online set, to the
        // server.
        assertTrue(server.devices.contains(Settings.Secure.getString(app.getContentResolver(), "android_id")));
        // The config fetched at launch is stored in the androidx.multidex_sp_helper preferences,
        // and its author must match the server's.
        assertEquals("Lite Team", app.getSharedPreferences("androidx.multidex_sp_helper", 0).getString("app_author", ""));

        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class, next).setup().get();
        RecyclerView grid = select.findViewById(R.id.selectPlayerOptionsList);
        // The RecyclerView binds holders on a later layout pass, so this waits for position 0
        // before the tiles are counted or clicked.
        StandIns.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // six source tiles allowed by the config, settings, switch accounts and (off TV) export
        assertEquals(9, grid.getAdapter().getItemCount());
        // Back on the picker opens an exit confirmation instead of closing the screen;
        // getLatestDialog returns it.
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());

        // The terms link opens a web screen whose web_url is the server base plus the provider's
        // terms path.
        select.findViewById(R.id.id_7f0b04c2).performClick(); // the terms link
        assertEquals(server.base + "/provider.example/terms", shadowOf(select).getNextStartedActivity().getStringExtra("web_url"));

        // Tile 0 is the xtream source, which reaches the sign-in screen as the from extra.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent signIn = shadowOf(select).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals("xtream", signIn.getStringExtra("from"));
    }

    @Test
    public void refusedOrExpiredStoredLoginSignsOutAndGoesToTheSourcePicker() throws Exception {
        // Signing in once starts the server and stores a first session; the loop then swaps in
        // logins the server refuses.
        StandIns.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        StreamDatabase db = new StreamDatabase(app);
        AppPreferences prefs = new AppPreferences(app, 3);
        // a password changed on the panel since the last sign-in, and an account that expired
        for (String[] login : new String[][] {{"alice", "changed"}, {"bob", "secret2"}}) {
            // Stores each login as a new database user and makes it the saved account.
            prefs.saveAccountData(db.insertUser(new UserAccount("", login[0], login[1], StandIns.server.base, login[0], "xui")));
            // commit writes synchronously, so the launcher started next reads both flags.
            prefs.editor.putBoolean("autologin", true).putBoolean("islogged", true).commit();
            assertEquals(SelectPlayerActivity.class.getName(), launch().getComponent().getClassName());
            // The default true makes a missing key fail as well, so the launcher must have
            // explicitly written false.
            assertFalse(prefs.preferences.getBoolean("autologin", true));
        }
    }

    @Test
    public void maintenanceShowsItsNotice() throws Exception {
        StandInServer server = StandIns.start();
        // Maintenance is read from the server's details object; finally restores it because the
        // server is shared with the later tests.
        server.details.addProperty("is_maintenance", "true");
        try {
            Intent next = launch();
            assertEquals(DialogActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("maintenance", next.getStringExtra("from"));
            // The notice only appears once DialogActivity is created from that intent.
            Robolectric.buildActivity(DialogActivity.class, next).setup();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.details.addProperty("is_maintenance", "false");
        }
    }

    @Test
    public void unreachableBackendShowsDataFailedToLoad() throws Exception {
        StandInServer server = StandIns.start();
        // With the backend down, no next screen opens, so launch would wait in vain; this test
        // waits for a dialog instead.
        server.backendDown = true;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launcherIntent()).setup().get();
        StandIns.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        // The expected text comes from the app's own string resource, so the check follows any
        // change to that text.
        assertEquals(launcher.getString(R.string.data_failed_to_load),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // StandIns.start also clears this flag, so a later test begins with the backend up even if
        // an assertion here fails.
        server.backendDown = false;
    }
}
