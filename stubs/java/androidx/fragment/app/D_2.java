// Stand-in for a fragment-library internal (menu provider entry): only the members the merged code calls.
package androidx.fragment.app;

public class D_2 {
    public Provider a;

    public static class Provider {
        public boolean o() {
            return false;
        }
    }
}
