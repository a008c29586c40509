package br.com.zalvinix.lite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void allThemes() throws Exception {
        StandIns.start();
        for (int t = 0; t <= 8; t++) {
            StandIns.server.details.addProperty("is_theme", String.valueOf(t));
            try {
                Activity home = StandIns.home();
                SharedPreferences p = home.getSharedPreferences("androidx.multidex_sp_helper", 0);
                System.out.println("THEME " + t + " " + home.getClass().getSimpleName() + " tv=" + p.getString("date_tv", "") + " mov=" + p.getString("date_movies", "") + " ser=" + p.getString("date_series", ""));
                p.edit().putString("date_tv", "").putString("date_movies", "").putString("date_series", "").commit();
            } catch (Throwable e) {
                System.out.println("THEME " + t + " FAILED " + e);
                e.printStackTrace(System.out);
            }
        }
    }
}
