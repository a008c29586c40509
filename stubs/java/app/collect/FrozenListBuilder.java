// Stand-in for a guava collection internal as merged: only the members the merged code calls.
package app.collect;

public class FrozenListBuilder {
    public final ArrayFrozenList list = new ArrayFrozenList();

    public FrozenListBuilder(int capacity) {
    }

    public void add(Object item) {
        this.list.add(item);
    }

    public ArrayFrozenList build() {
        return this.list;
    }
}
