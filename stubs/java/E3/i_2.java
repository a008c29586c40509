// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package E3;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    public final Loader C = new Loader();

    public i_2(Context context) {
        super(context);
    }

    public static class Loader {
        public void q(Object request) {
        }
    }
}
