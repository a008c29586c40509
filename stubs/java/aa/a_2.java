// Stand-in for a library-internal file helper (R8 name): only the members the merged code calls.
package aa;

import java.io.File;

public final class a_2 {
    public static void a(File file) {
    }
}
