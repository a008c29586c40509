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
}
