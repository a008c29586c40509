// Stand-in for a guava immutable-collection internal as the shrunk build names it: only the members the merged code uses.
package collect;

public class ArrayBackedList extends FixedList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList();
}
