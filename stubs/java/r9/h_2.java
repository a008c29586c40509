// Stand-in name for kotlin.jvm.internal.Intrinsics under the shrunk build's name: forwards to it.
package r9;

import kotlin.jvm.internal.Intrinsics;

public class h_2 {
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
