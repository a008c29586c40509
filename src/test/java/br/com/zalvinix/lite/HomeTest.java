package br.com.zalvinix.lite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeDownloadsTheCatalogues() throws Exception {
        Activity home = StandIns.home();
        System.out.println("HOME " + home.getClass().getName() + " served " + StandIns.server.served);
        assertTrue(home.getSharedPreferences("androidx.multidex_sp_helper", 0).getString("date_series", "").length() > 0);
    }
}
