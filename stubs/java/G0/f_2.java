// Stand-in for a library-internal class (R8 name, library not identified): only the members the merged code calls.
package G0;

import C1.A_2;

public class f_2 {
    public A_2 E;
}
