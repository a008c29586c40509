// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package E3;

public class e_2 {
    public Object a;
}
