// Stand-in for a guava immutable-collection internal as the shrunk build names it: only the members the merged code uses.
package collect;

public class FixedListView extends FixedList {
}
