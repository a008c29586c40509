/*
 * Robolectric tests that drive the settings hub and its screens through real activity lifecycles
 * and view clicks. They check started intents, dialogs, toasts, stored preferences, database rows
 * and the request paths the server object records. Every test calls StandIns.start before building
 * any activity, and most then sign in, so later screens find a session. The static helpers open
 * screens, find a toggle to flip, pick rows in list dialogs, bring RecyclerView rows into
 * existence, and read the toast a click produces; the tests combine them.
 */
package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.database.StreamDatabase;
import app.models.SettingItem;
import br.com.zalvinix.lite.activity.*;
import config.AppConfig;
import model.Channel;
import prefs.AppPreferences;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Builds an explicit intent for the class so getIntent is never null, and setup runs the
     * lifecycle up to resumed; each call makes a new instance, which is how tests reopen a screen
     * and read back what was saved.
     */
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** The first shown check box, or the first radio button that is not the chosen one. */
    static CompoundButton firstChoice(View v) {
        // A checked radio button is skipped because clicking it again would not change anything; a
        // checked box is kept, since clicking it unchecks it. Hidden buttons never count. For a
        // group whose second button is checked, the first (unchecked, shown) button is returned.
        if (v instanceof CompoundButton) return v.isShown() && !(((CompoundButton) v).isChecked() && v.getParent() instanceof RadioGroup) ? (CompoundButton) v : null;
        // Depth-first, in child order; putting the instanceof test in the loop condition makes a
        // non-group view end the loop at once, so the method returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CompoundButton b = firstChoice(((ViewGroup) v).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    /** Picks a row of the list dialog the button opens, and confirms it. */
    static void pick(Activity a, int button, int row) {
        a.findViewById(button).performClick();
        // The button click is expected to have shown the list dialog, which is then the latest
        // dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) holder(d.findViewById(R.id.rv_grid), row).itemView).getChildAt(0).performClick();
        // The row click only selects; this view is clicked second to confirm the choice.
        d.findViewById(R.id.txt_select_grid).performClick();
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int row) {
        // Scrolling only asks for the row, and its holder exists after layout, so the lookup is
        // repeated after the wait.
        list.scrollToPosition(row);
        StandIns.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row);
    }

    static String toastAfter(View clicked) {
        // The toast record is cleared first so a toast left by an earlier click cannot satisfy the
        // wait.
        ShadowToast.reset();
        clicked.performClick();
        StandIns.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void save(Activity a) {
        // The automation screen uses its own save button id; every screen must answer with the
        // same toast text.
        assertEquals("Save Data", toastAfter(a.findViewById(a instanceof SettingAutomationActivity ? R.id.saveButton : R.id.btn_save)));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void everyHubTileReachesItsScreen() throws Exception {
        StandIns.start();
        StandIns.signIn("alice", "secret1");
        StreamDatabase db = new StreamDatabase(RuntimeEnvironment.getApplication());
        // A favourite is stored, and the next line proves it exists, so the empty list at the end
        // shows that clicking the tiles removed it.
        db.saveLive("fav_live", new Channel("1", "World News", "101", "", "1"), 0);
        assertEquals(1, db.getLiveStreams("fav_live", true).size());
        SettingActivity hub = open(SettingActivity.class);
        RecyclerView grid = hub.findViewById(R.id.resultList);
        TreeSet<String> reached = new TreeSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Remembers the current dialog so that only a newly shown dialog counts as the tile's
            // reaction.
            Dialog before = ShadowDialog.getLatestDialog();
            ShadowToast.reset();
            holder(grid, i).itemView.findViewById(2131428283).performClick();
            // getNextStartedActivity consumes the intent, so each tile's intent is read only once.
            Intent next = shadowOf(hub).getNextStartedActivity();
            // Each tile must do something visible: start an activity, show a new dialog or show a
            // toast.
            assertTrue("tile " + i, next != null || ShadowDialog.getLatestDialog() != before || ShadowToast.getTextOfLatestToast() != null);
            // The greedy pattern removes everything up to the last dot, leaving the simple class
            // name; the TreeSet drops duplicates and sorts, which fixes the order of the expected
            // string.
            if (next != null && next.getComponent() != null) reached.add(next.getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        assertEquals("[AboutUsActivity, NetworkSpeedActivity, NotificationsActivity, ProfileActivity, SettingAutomationActivity, SettingClearDataActivity, "
                + "SettingFormatActivity, SettingGeneralActivity, SettingMultiScreenActivity, SettingPlayerActivity, SettingTimeFormatActivity, SettingUIActivity, WebActivity]",
                reached.toString());
        assertTrue(db.getLiveStreams("fav_live", true).isEmpty());
    }

    @Test
    public void eachScreenSavesAndShowsTheSavedValueWhenReopened() throws Exception {
        StandIns.start();
        StandIns.signIn("alice", "secret1");
        // For each screen, the first usable toggle is flipped and saved, then a fresh instance
        // must show the flipped state.
        for (Class<? extends Activity> c : List.of(SettingPlayerActivity.class, SettingFormatActivity.class, SettingTimeFormatActivity.class,
                SettingGeneralActivity.class, SettingMultiScreenActivity.class, SettingUIActivity.class, SettingAutomationActivity.class)) {
            Activity a = open(c);
            CompoundButton b = firstChoice(a.findViewById(android.R.id.content));
            boolean was = b.isChecked();
            b.performClick();
            save(a);
            // The button is looked up in the new instance by the old button's id, so that id must
            // name the same control on every open.
            assertEquals(c.getSimpleName(), !was, ((CompoundButton) open(c).findViewById(b.getId())).isChecked());
        }
        SettingGeneralActivity general = open(SettingGeneralActivity.class);
        // Row 0 of the live list and row 4 of the movie list must read back as the labels "10" and
        // "50".
        pick(general, R.id.btn_live, 0);
        pick(general, R.id.btn_movie, 4);
        save(general);
        assertEquals("10 50", text(open(SettingGeneralActivity.class), R.id.live_limit) + " " + text(open(SettingGeneralActivity.class), R.id.movies_limit));
        SettingUIActivity ui = open(SettingUIActivity.class);
        // Theme row 3 reads back as a grid size of "70".
        pick(ui, R.id.btn_theme, 3);
        save(ui);
        assertEquals("70", text(open(SettingUIActivity.class), R.id.grid_size));
        SettingAutomationActivity auto = open(SettingAutomationActivity.class);
        // Row 0 of the list behind lessButton reads back as "1 Hours".
        pick(auto, R.id.lessButton, 0);
        save(auto);
        assertEquals("1 Hours", text(open(SettingAutomationActivity.class), R.id.hourQuantityLabel));
        SettingMultiScreenActivity multi = open(SettingMultiScreenActivity.class);
        // The view with this numeric id opens a dialog; its remove button must bring the stored
        // screen_data value to 4.
        multi.findViewById(2131427479).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remove_client).performClick();
        assertTrue(StandIns.until(() -> multi.getSharedPreferences("androidx.multidex_sp_helper", 0).getInt("screen_data", 0) == 4));
    }

    @Test
    public void parentalPasswordWithATrailingSpaceIsRefused() throws Exception {
        StandIns.start();
        StandIns.signIn("alice", "secret1");
        SettingActivity hub = open(SettingActivity.class);
        RecyclerView grid = hub.findViewById(R.id.resultList);
        Dialog d = null;
        // Clicks tiles in order and stops at the first one whose dialog holds the new-password
        // field.
        for (int i = 0; d == null || d.findViewById(R.id.core_new_password) == null; i++) {
            holder(grid, i).itemView.findViewById(2131428283).performClick();
            d = ShadowDialog.getLatestDialog();
        }
        EditText fresh = d.findViewById(R.id.core_new_password), confirm = d.findViewById(R.id.core_confirm_password);
        AppPreferences prefs = new AppPreferences(hub, 3);
        fresh.setText("1234 ");
        confirm.setText("1234 ");
        d.findViewById(R.id.core_btn_save_password).performClick();
        // A password ending in a space is refused with the error "App Uses Space", and the stored
        // value stays an empty string.
        assertEquals("App Uses Space|", fresh.getError() + "|" + prefs.getSavedValue());
        fresh.setText("1234");
        confirm.setText("1234");
        d.findViewById(R.id.core_btn_save_password).performClick();
        // The same digits without the space are accepted and saved as entered.
        assertEquals("1234", prefs.getSavedValue());
    }

    @Test
    public void savedLiveFormatPicksTheLiveUrl() throws Exception {
        StandInServer server = StandIns.start();
        StandIns.signIn("alice", "secret1");
        AppConfig.setChannels(new ArrayList<>(List.of(new Channel("1", "World News", "101", "", "1"))));
        // Position 0 selects the only channel in the list just set.
        AppConfig.currentPosition = 0;
        Robolectric.buildActivity(ExoPlayerLiveActivity.class, new Intent().putExtra("autoload", true)).setup();
        // With the default format, the first playback asks for the HLS path of stream 101.
        assertTrue(StandIns.until(() -> server.served.contains("/live/alice/secret1/101.m3u8")));
        SettingFormatActivity format = open(SettingFormatActivity.class);
        // This numeric-id option in the format screen is what switches the live format once saved.
        format.findViewById(2131428239).performClick();
        save(format);
        // The request log is cleared so the checks below see only the second playback.
        server.served.clear();
        Robolectric.buildActivity(ExoPlayerLiveActivity.class, new Intent().putExtra("autoload", true)).setup();
        assertTrue(StandIns.until(() -> server.served.contains("/live/alice/secret1/101.ts")));
        assertFalse(server.served.contains("/live/alice/secret1/101.m3u8"));
    }

    @Test
    public void clearDataEmptiesTheCacheAndTheRecentChannels() throws Exception {
        StandIns.start();
        StandIns.signIn("alice", "secret1");
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "poster.png");
        // 2048 bytes are written so the cache size label reads exactly "2 kB".
        Files.write(cached.toPath(), new byte[2048]);
        StreamDatabase db = new StreamDatabase(app);
        db.saveLive("recent_live", new Channel("1", "World News", "101", "", "1"), 20);
        SettingClearDataActivity clear = open(SettingClearDataActivity.class);
        RecyclerView rows = clear.findViewById(R.id.recyclerview);
        // The first row's title is a string resource followed by the size of the cache.
        assertEquals(clear.getString(2131951707) + " 2 kB", ((SettingItem) clear.items.get(0)).title);
        // Row 0 clears the cache; its toast ends in " Success" and the file must be gone.
        assertTrue(toastAfter(holder(rows, 0).itemView.findViewById(R.id.container)).endsWith(" Success"));
        assertFalse(cached.exists());
        // Row 5 clears the recent live channels, removing the channel saved above.
        assertEquals(clear.getString(R.string.hint_clear_recent_live) + " Success", toastAfter(holder(rows, 5).itemView.findViewById(R.id.container)));
        assertFalse(db.hasLiveStream("recent_live", "101"));
    }

    @Test
    public void aboutShowsTheBackendDetailsAndWebPagesLoad() throws Exception {
        StandInServer server = StandIns.start();
        StandIns.signIn("alice", "secret1");
        assertEquals("support@app.example", text(open(AboutUsActivity.class), R.id.email_text));
        SettingActivity hub = open(SettingActivity.class);
        RecyclerView grid = hub.findViewById(R.id.resultList);
        int credits = 0;
        while (!((SettingItem) ((app.adapters.SettingsAdapter) grid.getAdapter()).items.get(credits)).title.equals(hub.getString(R.string.nav_menu_settings_credits))) credits++;
        holder(grid, credits).itemView.findViewById(2131428283).performClick();
        // The WebActivity is built from the intent the hub started, so it loads the URL the tile
        // put in it.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals(server.base + "/app.example/privacy-policy", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void speedTestDownloadsTheTestFileAndShowsTheSpeed() throws Exception {
        StandInServer server = StandIns.start();
        NetworkSpeedActivity speed = open(NetworkSpeedActivity.class);
        // Only the download label is waited for; the total label is then checked once, so it must
        // already be set.
        assertTrue(StandIns.until(() -> speed.downloadSpeedText.getText().toString().matches("Download Speed: [0-9.]+ Mbps")));
        assertTrue(speed.totalSpeedText.getText().toString().matches("Total Speed: [0-9.]+ Mbps"));
        assertTrue(server.served.contains("/speedtest.example/files/1Mo.dat"));
    }

    @Test
    public void newerVersionPromptDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        StandInServer server = StandIns.start();
        server.details.addProperty("app_update_status", "true");
        server.details.addProperty("app_new_version", "99");
        // External storage is moved to the parent of the public Download folder, so the APK is
        // written under Download, as the expected URI shows.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("Download").getParentFile().toPath());
        // Registers space figures for that folder so a free-space check finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        // Lets the app request package installs, so the installer intent can be started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Expected content URI of the saved APK; the spaces in the folder and file names appear as
        // %20.
        String apk = "content://br.com.zalvinix.lite.provider/external/Download/App%20Name/Update/App%20Name99.apk";
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "com.android.packageinstaller";
        installer.activityInfo.name = "InstallStart";
        // Registers an activity for the view intent with this URI and APK type, so the intent
        // resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(apk), "application/vnd.android.package-archive"), installer);
        try {
            // With an update flagged, the first launch routes with "from" set to "upgrade".
            assertEquals("upgrade", StartTest.launch().getStringExtra("from"));
            server.details.addProperty("force_inappupdate", "true");
            server.details.addProperty("app_update_status_force", "true");
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartTest.launcherIntent()).setup().get();
            StandIns.until(() -> launcher.versionText != null);
            Dialog prompt = ShadowDialog.getLatestDialog();
            // With the forced-update flags on, the prompt hides its neutral button.
            assertEquals(View.GONE, prompt.findViewById(R.id.neutral_button).getVisibility());
            prompt.findViewById(R.id.positive_button).performClick();
            // Accepting downloads the APK, fills the bar to 100 and starts an intent carrying the
            // APK URI.
            assertEquals(apk, StandIns.nextStarted(launcher).getDataString());
            assertEquals(100, launcher.progressBar.getProgress());
            assertTrue(server.served.contains("/app.example/app-release.apk"));
        } finally {
            // The flags are set back to "false" even if an assertion failed, so they do not stay
            // true after this test.
            for (String k : List.of("app_update_status", "force_inappupdate", "app_update_status_force")) server.details.addProperty(k, "false");
        }
    }

    @Test
    public void vpnProfileIsDownloadedAndHandedToTheEngine() throws Exception {
        StandInServer server = StandIns.start();
        SignInActivity signIn = StandIns.signInScreen(0);
        // The switch button must be visible on the sign-in screen before it is clicked.
        assertTrue(signIn.findViewById(R.id.btn_switch).isShown());
        signIn.findViewById(R.id.btn_switch).performClick();
        OpenVPNActivity vpn = Robolectric.buildActivity(OpenVPNActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
        vpn.findViewById(R.id.btnConnect).performClick();
        // Connecting with empty fields sets an error on the username field.
        assertNotNull(vpn.usernameInput.getError());
        vpn.serverInput.setText(server.base + "/missing.ovpn");
        vpn.usernameInput.setText("alice");
        vpn.passwordInput.setText("secret1");
        vpn.findViewById(R.id.btnConnect).performClick();
        // A path the server lacks must produce the 404 toast.
        assertTrue(StandIns.until(() -> "Failed to download file. Response code: 404".equals(ShadowToast.getTextOfLatestToast())));
        // Clear must bring the connect button back into view.
        vpn.findViewById(R.id.btnClear).performClick();
        assertTrue(vpn.findViewById(R.id.btnConnect).isShown());
        vpn.serverInput.setText(server.base + "/app.example/vpn/client.ovpn");
        vpn.findViewById(R.id.btnConnect).performClick();
        // A downloaded profile plus credentials puts the status into CONNECTING with the address,
        // port and user name.
        assertTrue(StandIns.until(() -> text(vpn, R.id.statusText).equals("CONNECTING to 10.8.0.1 1194 as alice")));
        assertTrue(server.served.contains("/app.example/vpn/client.ovpn"));
    }
}
