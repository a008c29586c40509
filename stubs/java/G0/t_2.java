// Stand-in for a library-internal class (R8 name, library not identified): only the members the merged code calls.
package G0;

public class t_2 {
    public n_2 F;
    public boolean X;

    public void g() {
    }
}
