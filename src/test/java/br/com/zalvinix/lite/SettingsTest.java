package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import model.Channel;
import stubs.StandInServer;

import br.com.zalvinix.lite.activity.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static CompoundButton firstSwitch(View v) {
        if (v instanceof CompoundButton && v.isShown()) return (CompoundButton) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CompoundButton b = firstSwitch(((ViewGroup) v).getChildAt(i));
            if (b != null && !(b.isChecked() && b.getParent() instanceof android.widget.RadioGroup)) return b;
        }
        return null;
    }

    /** Picks row `row` of the grid dialog the button opens, and confirms it. */
    static void pick(Activity a, int button, int row) {
        a.findViewById(button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.rv_grid);
        StandIns.until(() -> grid.findViewHolderForAdapterPosition(row) != null);
        ((ViewGroup) grid.findViewHolderForAdapterPosition(row).itemView).getChildAt(0).performClick();
        d.findViewById(R.id.txt_select_grid).performClick();
    }

    static void save(Activity a, int button) {
        ShadowToast.reset();
        a.findViewById(button).performClick();
        assertTrue(StandIns.until(() -> "Save Data".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void eachScreenSavesAndShowsTheSavedValueWhenReopened() throws Exception {
        StandIns.start();
        StandIns.homeSignIn();
        for (Class<? extends Activity> c : List.of(SettingPlayerActivity.class, SettingFormatActivity.class, SettingTimeFormatActivity.class,
                SettingGeneralActivity.class, SettingMultiScreenActivity.class, SettingUIActivity.class, SettingAutomationActivity.class)) {
            Activity a = open(c);
            CompoundButton b = firstSwitch(a.findViewById(android.R.id.content));
            boolean was = b.isChecked();
            b.performClick();
            save(a, c == SettingAutomationActivity.class ? R.id.saveButton : R.id.btn_save);
            assertEquals(c.getSimpleName(), !was, ((CompoundButton) open(c).findViewById(b.getId())).isChecked());
        }
        SettingGeneralActivity general = open(SettingGeneralActivity.class);
        pick(general, R.id.btn_live, 0);
        pick(general, R.id.btn_movie, 4);
        save(general, R.id.btn_save);
        general = open(SettingGeneralActivity.class);
        assertEquals("10 50", general.liveLimitText.getText() + " " + general.movieLimitText.getText());
        SettingUIActivity ui = open(SettingUIActivity.class);
        pick(ui, R.id.btn_theme, 3);
        save(ui, R.id.btn_save);
        assertEquals("70", ((TextView) open(SettingUIActivity.class).findViewById(R.id.grid_size)).getText().toString());
        SettingAutomationActivity auto = open(SettingAutomationActivity.class);
        pick(auto, R.id.lessButton, 0);
        save(auto, R.id.saveButton);
        assertEquals("1 Hours", ((TextView) open(SettingAutomationActivity.class).findViewById(R.id.hourQuantityLabel)).getText().toString());
        SettingMultiScreenActivity multi = open(SettingMultiScreenActivity.class);
        multi.findViewById(2131427479).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remove_client).performClick();
        assertTrue(StandIns.until(() -> multi.getSharedPreferences("androidx.multidex_sp_helper", 0).getInt("screen_data", 0) == 4));
    }

    @Test
    public void savedLiveFormatPicksTheLiveUrl() throws Exception {
        StandInServer server = StandIns.start();
        StandIns.homeSignIn();
        AppConfig.setChannels(new ArrayList<>(List.of(new Channel("1", "World News", "101", "", "1"))));
        AppConfig.currentPosition = 0;
        Robolectric.buildActivity(ExoPlayerLiveActivity.class, new Intent().putExtra("autoload", true)).setup();
        assertTrue(StandIns.until(() -> server.served.contains("/live/alice/secret1/101.m3u8")));
        SettingFormatActivity format = open(SettingFormatActivity.class);
        format.findViewById(2131428239).performClick();
        save(format, R.id.btn_save);
        server.served.clear();
        Robolectric.buildActivity(ExoPlayerLiveActivity.class, new Intent().putExtra("autoload", true)).setup();
        assertTrue(StandIns.until(() -> server.served.contains("/live/alice/secret1/101.ts")));
        System.out.println(server.served);
    }

    static String clickRow(RecyclerView list, int row) {
        StandIns.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        ShadowToast.reset();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.container).performClick();
        StandIns.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void clearDataEmptiesTheCacheAndTheRecentChannels() throws Exception {
        StandIns.start();
        StandIns.homeSignIn();
        android.content.Context app = RuntimeEnvironment.getApplication();
        java.nio.file.Files.write(new java.io.File(app.getCacheDir(), "poster.png").toPath(), new byte[2048]);
        app.database.StreamDatabase db = new app.database.StreamDatabase(app);
        db.saveLive("recent_live", new Channel("1", "World News", "101", "", "1"), 20);
        SettingClearDataActivity clear = open(SettingClearDataActivity.class);
        RecyclerView rows = clear.findViewById(R.id.recyclerview);
        assertEquals(clear.getString(2131951707) + " 2 kB", ((app.models.SettingItem) clear.items.get(0)).title);
        assertTrue(clickRow(rows, 0).endsWith(" Success"));
        assertEquals(0, new java.io.File(app.getCacheDir(), "poster.png").length());
        assertEquals(clear.getString(R.string.hint_clear_recent_live) + " Success", clickRow(rows, 5));
        assertFalse(db.hasLiveStream("recent_live", "101"));
    }

    @Test
    public void everyHubTileReachesItsScreen() throws Exception {
        StandIns.start();
        StandIns.homeSignIn();
        SettingActivity hub = open(SettingActivity.class);
        RecyclerView grid = hub.findViewById(R.id.resultList);
        java.util.Set<String> reached = new java.util.TreeSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            int row = i;
            grid.scrollToPosition(i);
            StandIns.until(() -> grid.findViewHolderForAdapterPosition(row) != null);
            Dialog before = ShadowDialog.getLatestDialog();
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(2131428283).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertTrue("tile " + i, next != null || ShadowDialog.getLatestDialog() != before);
            if (next != null && next.getComponent() != null) reached.add(next.getComponent().getShortClassName());
        }
        assertEquals("[.activity.AboutUsActivity, .activity.NetworkSpeedActivity, .activity.NotificationsActivity, .activity.ProfileActivity, "
                + ".activity.SettingAutomationActivity, .activity.SettingClearDataActivity, .activity.SettingFormatActivity, .activity.SettingGeneralActivity, "
                + ".activity.SettingMultiScreenActivity, .activity.SettingPlayerActivity, .activity.SettingTimeFormatActivity, .activity.SettingUIActivity, .activity.WebActivity]", reached.toString());
    }

    @Test
    public void aboutShowsTheBackendDetailsAndWebPagesLoad() throws Exception {
        StandInServer server = StandIns.start();
        StandIns.homeSignIn();
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("support@app.example", ((TextView) about.findViewById(R.id.email_text)).getText().toString());
        SettingActivity hub = open(SettingActivity.class);
        new br.com.zalvinix.lite.activity.SettingItemRunnable(hub, 16).run();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals(server.base + "/app.example/privacy-policy", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void speedTestDownloadsTheTestFileAndShowsTheSpeed() throws Exception {
        StandInServer server = StandIns.start();
        NetworkSpeedActivity speed = open(NetworkSpeedActivity.class);
        assertTrue(StandIns.until(() -> speed.downloadSpeedText.getText().toString().matches("Download Speed: [0-9.]+ Mbps")));
        System.out.println(speed.downloadSpeedText.getText() + " / " + speed.totalSpeedText.getText() + " " + speed.speedNeedle.getRotation());
        assertTrue(server.served.contains("/speedtest.example/files/1Mo.dat"));
    }

    @Test
    public void newerVersionPromptDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        StandInServer server = StandIns.start();
        server.details.addProperty("app_update_status", "true");
        server.details.addProperty("app_new_version", "99");
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory("Download").getParentFile().toPath());
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        String apk = "content://br.com.zalvinix.lite.provider/external/Download/App%20Name/Update/App%20Name99.apk";
        android.content.pm.ResolveInfo installer = new android.content.pm.ResolveInfo();
        installer.activityInfo = new android.content.pm.ActivityInfo();
        installer.activityInfo.packageName = "com.android.packageinstaller";
        installer.activityInfo.name = "InstallStart";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.parse(apk), "application/vnd.android.package-archive"), installer);
        try {
            Intent next = StartTest.launch();
            assertEquals("upgrade", next.getStringExtra("from"));
            server.details.addProperty("force_inappupdate", "true");
            server.details.addProperty("app_update_status_force", "true");
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, StartTest.launcherIntent()).setup().get();
            StandIns.until(() -> launcher.versionText != null);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, prompt.findViewById(R.id.neutral_button).getVisibility());
            prompt.findViewById(R.id.positive_button).performClick();
            Intent install = StandIns.nextStarted(launcher);
            assertEquals(apk, install.getDataString());
            assertEquals(100, launcher.progressBar.getProgress());
            assertTrue(server.served.contains("/app.example/app-release.apk"));
        } finally {
            for (String k : List.of("app_update_status", "force_inappupdate", "app_update_status_force")) server.details.addProperty(k, "false");
        }
    }

    @Test
    public void vpnProfileIsDownloadedAndHandedToTheEngine() throws Exception {
        StandInServer server = StandIns.start();
        OpenVPNActivity vpn = open(OpenVPNActivity.class);
        vpn.findViewById(R.id.btnConnect).performClick();
        assertNotNull(vpn.usernameInput.getError());
        vpn.serverInput.setText(server.base + "/app.example/vpn/client.ovpn");
        vpn.usernameInput.setText("alice");
        vpn.passwordInput.setText("secret1");
        vpn.findViewById(R.id.btnConnect).performClick();
        assertTrue(StandIns.until(() -> vpn.statusText.getText().toString().equals("CONNECTING to 10.8.0.1 1194 as alice")));
        assertTrue(server.served.contains("/app.example/vpn/client.ovpn"));
    }
}
