// Stand-in name for kotlin.jvm.internal.Intrinsics under the shrunk build's name (CommonUtils): forwards to it.
package util;

import kotlin.jvm.internal.Intrinsics;

public final class Util {
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
