// Stand-in for a guava immutable-collection internal as the shrunk build names it: only the members the merged code uses.
package collect;

import java.util.ArrayList;

public class FixedCollection extends ArrayList {
}
