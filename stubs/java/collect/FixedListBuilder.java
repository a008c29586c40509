// Stand-in for a guava immutable-collection internal as the shrunk build names it: only the members the merged code uses.
package collect;

public class FixedListBuilder {
    public final ArrayBackedList items = new ArrayBackedList();

    public FixedListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ArrayBackedList build() {
        ArrayBackedList list = new ArrayBackedList();
        list.addAll(items);
        return list;
    }
}
