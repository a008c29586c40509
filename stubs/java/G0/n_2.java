// Stand-in for a library-internal class (R8 name, library not identified): only the members the merged code calls.
package G0;

import java.util.HashMap;

public class n_2 {
    public n_2 K;
    public HashMap E = new HashMap();
}
