// Stand-in for a Google Mobile Ads internal class (not served): only the members the merged code calls.
package U3;

public class k {
    public v_2 b = new v_2();

    public static String a(String value) {
        return value;
    }

    public boolean b() {
        return true;
    }
}
