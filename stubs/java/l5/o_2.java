// Stand-in for a Guava futures internal class (R8 name): only the members the merged code calls.
package l5;

import C1.J0_2;

public class o_2 {
    public Object C;

    public void m(J0_2 source) {
    }

    public void n(Throwable failure) {
    }
}
