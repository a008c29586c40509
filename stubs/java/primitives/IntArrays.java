// Stand-in for guava's Ints.asList as the shrunk build names it.
package primitives;

import java.util.ArrayList;
import java.util.List;

public final class IntArrays {
    public static List asList(int[] values) {
        List list = new ArrayList();
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
