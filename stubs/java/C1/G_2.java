// Stand-in for a media3-session internal class (R8 name): only the members the merged code calls.
package C1;

import android.view.KeyEvent;

public class G_2 {
    public Y_2 h;
    public C0_2 t;

    public boolean h(t_2 state) {
        return false;
    }

    public void a(KeyEvent event, boolean repeat, boolean longPress) {
    }

    public boolean i() {
        return false;
    }
}
