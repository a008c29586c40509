// Stand-in name for androidx core's WindowInsetsCompat under the shrunk build's name: forwards to it.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper {
    public final WindowInsetsCompat compat;
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsCompat compat) {
        this.compat = compat;
        this.impl = new InsetsImpl(compat);
    }
}
