// Stand-in name for androidx core's WindowInsetsCompat.Impl under the shrunk build's name: forwards to it.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

import graphics.InsetValues;

public class InsetsImpl {
    public final WindowInsetsCompat compat;

    public InsetsImpl(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public InsetValues getInsets(int typeMask) {
        return new InsetValues(compat.getInsets(typeMask));
    }
}
