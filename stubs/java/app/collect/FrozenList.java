// Stand-in for a guava collection internal as merged: only the members the merged code calls.
package app.collect;

import java.util.ArrayList;
import java.util.Collection;

public class FrozenList extends ArrayList {
    public static FrozenList copyOf(Collection items) {
        FrozenList list = new FrozenList();
        list.addAll(items);
        return list;
    }
}
