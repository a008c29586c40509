package br.com.zalvinix.lite;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        Activity home = StandIns.home();
        System.out.println("HOME " + home.getClass());
        for (int id : new int[] {R.id.vodLayout1, R.id.vodLayout4, R.id.streamlayout}) {
            android.view.View v = home.findViewById(id);
            System.out.println("V " + home.getResources().getResourceEntryName(id) + " " + v + " " + (v == null ? "" : v.getVisibility()));
            if (v != null) { v.performClick(); System.out.println(" -> " + StandIns.nextStarted(home)); }
        }
    }
}
