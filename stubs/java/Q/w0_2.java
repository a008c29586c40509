// Stand-in name for androidx core's WindowInsetsCompat under the shrunk build's name: forwards to it.
package Q;

import androidx.core.view.WindowInsetsCompat;

public class w0_2 {
    public final WindowInsetsCompat compat;
    public final u0_2 a;

    public w0_2(WindowInsetsCompat compat) {
        this.compat = compat;
        this.a = new u0_2(compat);
    }
}
