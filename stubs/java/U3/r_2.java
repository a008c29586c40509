// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package U3;

public class r_2 {
    public k C;
    public String E;
}
