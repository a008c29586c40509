// Stand-in for WindowInsetsCompat as the merged code reads it: only the members it uses.
package app.ui.helpers;

public class InsetsState {
    public final Impl impl = new Impl();

    public int topInset() {
        return 0;
    }

    public static class Impl {
        public boolean isConsumed() {
            return false;
        }
    }
}
