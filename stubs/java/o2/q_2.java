// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package o2;

public class q_2 {
    public Object k_2;
}
