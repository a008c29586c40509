// Stand-in name for androidx core's WindowInsetsCompat.Impl under the shrunk build's name: forwards to it.
package Q;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class u0_2 {
    public final WindowInsetsCompat compat;

    public u0_2(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public I.c_2 f(int typeMask) {
        Insets insets = compat.getInsets(typeMask);
        return new I.c_2(insets.left, insets.top, insets.right, insets.bottom);
    }
}
