// Stand-in for a guava immutable-collection internal as the shrunk build names it: only the members the merged code uses.
package collect;

import java.util.Collection;

public class FixedList extends FixedCollection {
    public static final FixedListView EMPTY_VIEW = new FixedListView();

    public static FixedListBuilder builder() {
        return new FixedListBuilder();
    }

    public static FixedList copyOf(Collection items) {
        FixedList list = new FixedList();
        list.addAll(items);
        return list;
    }
}
