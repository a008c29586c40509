package br.com.zalvinix.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final String[] IDS = {"cardContainer", "vodLayout1", "vodLayout2", "vodLayout3", "vodLayout0", "vodLayout4", "settingsLayout", "exitLayout", "exitLayout2", "clientlayout", "streamlayout", "stokedlayout", "ovpnlayout", "xstreamlayout", "xtreamlayout"};

    static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    static int count(String action) {
        int n = 0;
        synchronized (StandIns.server.served) {
            for (String s : StandIns.server.served) if (s.endsWith("action=" + action)) n++;
        }
        return n;
    }

    static void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0)
            sb.append("\n   text ").append(v.getId() == View.NO_ID ? "?" : v.getResources().getResourceEntryName(v.getId())).append(" = ").append(((android.widget.TextView) v).getText());
        if (v instanceof android.view.ViewGroup) for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) dump(((android.view.ViewGroup) v).getChildAt(k), sb);
    }

    @Test
    public void allThemes() throws Exception {
        StandIns.start();
        int from = Integer.parseInt(System.getProperty("t0", "0")), to = Integer.parseInt(System.getProperty("t1", "8"));
        for (int t = from; t <= to; t++) {
            StandIns.server.details.addProperty("is_theme", String.valueOf(t));
            for (String f : new String[] {"androidx.multidex_sp_helper", "androidx.multidex_js_helper", "my_prefs"}) {
                org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(f, 0).edit().clear().commit();
            }
            try {
                Activity home = StandIns.home();
                StringBuilder sb = new StringBuilder("THEME " + t + " " + home.getClass().getSimpleName());
                android.content.SharedPreferences p = home.getSharedPreferences("androidx.multidex_sp_helper", 0);
                StandIns.until(() -> false);
                dump(home.getWindow().getDecorView(), sb);
                // movies re-sync
                int before = count("get_vod_streams");
                String mv = t == 4 ? "vodLayout2" : "exitLayout";
                View v = home.findViewById(id(home, mv));
                if (t == 4) v.performLongClick(); else v.performClick();
                Dialog d = ShadowDialog.getLatestDialog();
                d.findViewById(R.id.txt_btn_reload_mobile).performClick();
                StandIns.until(() -> count("get_vod_streams") > before);
                StandIns.until(() -> false);
                sb.append("\n   resync movies: ").append(count("get_vod_streams") - before).append(" date=").append(p.getString("date_movies", "")).append(" showing=").append(d.isShowing());
                // logout
                home.findViewById(id(home, "xtreamlayout")).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_reload_mobile).performClick();
                Intent i = shadowOf(home).getNextStartedActivity();
                sb.append("\n   logout: ").append(i == null ? "nothing" : i.getComponent().getShortClassName()).append(" logged=").append(p.getBoolean("islogged", false));
                // never downloaded
                p.edit().putString("date_tv", "").commit();
                home.findViewById(id(home, "vodLayout4")).performClick();
                Dialog pd = ShadowDialog.getLatestDialog();
                sb.append("\n   multi without tv: ").append(shadowOf(home).getNextStartedActivity()).append(" dialog ").append(((android.widget.TextView) pd.findViewById(R.id.dialog_title)).getText());
                int b2 = count("get_live_streams");
                home.findViewById(id(home, "vodLayout1")).performClick();
                StandIns.until(() -> count("get_live_streams") > b2);
                sb.append("\n   live without tv: ").append(shadowOf(home).getNextStartedActivity()).append(" reload=").append(count("get_live_streams") - b2);
                System.out.println(sb);
            } catch (Throwable e) {
                System.out.println("THEME " + t + " FAILED " + e);
                e.printStackTrace(System.out);
            }
        }
    }
}
