package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import br.com.zalvinix.lite.activity.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static void dump(View v, String ind, StringBuilder sb) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        sb.append(ind).append(v.getClass().getSimpleName()).append(' ').append(id).append(v.getVisibility() == 0 ? "" : " (hidden)");
        if (v instanceof android.widget.TextView) sb.append(" '").append(((android.widget.TextView) v).getText()).append("'");
        if (v instanceof android.widget.CompoundButton) sb.append(" checked=").append(((android.widget.CompoundButton) v).isChecked());
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ", sb);
    }
    @Test
    public void explore() throws Exception {
        StandIns.start();
        StandIns.homeSignIn();
        for (Class<? extends Activity> c : java.util.List.of(SettingPlayerActivity.class, SettingFormatActivity.class, SettingTimeFormatActivity.class, SettingGeneralActivity.class, SettingMultiScreenActivity.class, SettingUIActivity.class, SettingAutomationActivity.class, SettingClearDataActivity.class, AboutUsActivity.class, NetworkSpeedActivity.class, OpenVPNActivity.class)) {
            try {
                Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
                StandIns.until(() -> false);
                StringBuilder sb = new StringBuilder(c.getSimpleName() + "\n");
                dump(a.getWindow().getDecorView().findViewById(android.R.id.content), "", sb);
                System.out.println(sb);
                View save = a.findViewById(R.id.btn_save);
                if (save != null) {
                    save.performClick();
                    StandIns.until(() -> ShadowToast.getLatestToast() != null);
                    System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
                    ShadowToast.reset();
                }
            } catch (Throwable t) {
                System.out.println(c.getSimpleName() + " !! " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
