// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package M3;

public class h_2 {
    public Object E;
}
