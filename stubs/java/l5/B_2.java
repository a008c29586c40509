// Stand-in for a Guava futures internal class (R8 name): only the members the merged code calls.
package l5;

public class B_2 extends o_2 {
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    public void o(Object value) {
    }
}
