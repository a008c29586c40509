// Stand-in for a guava collection internal as merged: only the members the merged code calls.
package app.collect;

import java.util.HashMap;

public final class FrozenMap {
    public static Object create(int size, Object[] entries, Object builder) {
        return new HashMap();
    }
}
