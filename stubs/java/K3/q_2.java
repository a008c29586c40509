// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package K3;

public class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static class Flags {
        public boolean j;

        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
