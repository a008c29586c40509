// Stand-in for a library-internal class (R8 name, library not identified): only the members the merged code calls.
package G0;

public class r_2 {
    public String c;
    public t_2 d;
}
