// Stand-in for a guava collection internal as merged: only the members the merged code calls.
package app.collect;

public class ArrayFrozenList extends FrozenList {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList();
}
