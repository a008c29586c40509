// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package U3;

public class q_2 {
    public Object a;
    public String c;
    public Object f;
}
