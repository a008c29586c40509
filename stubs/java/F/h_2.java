// Stand-in for an appcompat ActivityRecreator internal (R8 name): only the members the merged code uses.
package F;

import java.lang.reflect.Method;

public final class h_2 {
    public static Method d;
    public static Method e;
}
