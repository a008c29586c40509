// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package K3;

public class p_2 {
    public static final p_2 f = new p_2();
    public final p_2 a = this;

    public Object g(Object signals) {
        return signals;
    }
}
