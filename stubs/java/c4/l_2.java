// Stand-in for a Play services service-connection internal (not served): only the members the merged code calls.
package c4;

public class l_2 {
    public int C;
    public o2.s_2 E;
    public Holder H = new Holder();

    public void a(String reason) {
    }

    public static class Holder {
        public Object d;
    }
}
